/*
 * Binds the profile-view layout, fragment_view_profile, to typed fields for eleven child views.
 * They include a photo pager with its page indicator and container, a scroll view, a user-details
 * view, top and bottom button frames, back and start-chat images, a lottieProgress view and a
 * plain View named clicker. bind is the single path to an instance: it finds each view by ID under
 * the given root in declared order. At the first one missing it stops and throws
 * NullPointerException with that ID's resource name. inflate creates the tree from the layout and
 * feeds its root to bind, so the same checks apply either way.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.GrandParentLayout;
import com.obrerel.placeandpeople.common.LottieProgress;
import com.obrerel.placeandpeople.myprofile.ui.expanded.PageIndicator;
import com.obrerel.placeandpeople.searchprofile.ui.UserDetailsView;

public final class FragmentViewProfileBinding implements ViewBinding {
  /**
   * Not looked up by ID; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final ImageView btnStartChat;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View clicker;

  @NonNull
  public final UserDetailsView details;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 photos;

  @NonNull
  public final GrandParentLayout photosContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final FrameLayout topButtons;

  /**
   * Private; bind is the only caller, so no field can hold null.
   */
  private FragmentViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomButtons, @NonNull ImageView btnStartChat, @NonNull View clicker,
      @NonNull UserDetailsView details, @NonNull LottieProgress lottieProgress,
      @NonNull ImageView navBack, @NonNull PageIndicator pageIndicator, @NonNull ViewPager2 photos,
      @NonNull GrandParentLayout photosContainer, @NonNull ScrollView scroll,
      @NonNull FrameLayout topButtons) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnStartChat = btnStartChat;
    this.clicker = clicker;
    this.details = details;
    this.lottieProgress = lottieProgress;
    this.navBack = navBack;
    this.pageIndicator = pageIndicator;
    this.photos = photos;
    this.photosContainer = photosContainer;
    this.scroll = scroll;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the root to it is done
    // separately below and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order, and id tracks the current one. If both nav_back and photos are
    // missing, id is R.id.nav_back when the break fires and only nav_back is named.
    missingId: {
      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      ImageView btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      id = R.id.details;
      // findChildViewById is generic, so the variable's declared type sets the cast. A view with
      // this ID but of another type throws ClassCastException here, not the missing-view error.
      UserDetailsView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.photos;
      ViewPager2 photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photos_container;
      GrandParentLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.top_buttons;
      FrameLayout topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after every lookup passed; a root of another
      // type fails here.
      return new FragmentViewProfileBinding((ConstraintLayout) rootView, bottomButtons, btnStartChat,
          clicker, details, lottieProgress, navBack, pageIndicator, photos, photosContainer, scroll,
          topButtons);
    }
    // Only a break reaches this; id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
