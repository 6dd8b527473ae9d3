/*
 * Holds typed references to the views of the fragment_search_profile layout, so callers reach them
 * without their own findViewById lookups. Callers either use inflate, which inflates the layout
 * and passes its root to bind, or call bind directly on a root that is already inflated. bind
 * looks up each required id under that root in a fixed order and returns a binding only when every
 * one is found. The first id with no view ends the lookups and becomes a NullPointerException
 * naming that resource. Three of the fields are nested bindings built from subtrees, not plain
 * views.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.obrerel.placeandpeople.searchprofile.ui.UserShortInfoView;

/**
 * Instances come only from bind through the private constructor, so each public field is set once
 * to a view or nested binding that was actually found, and none is null.
 */
public final class FragmentSearchProfileBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arrowDown;

  @NonNull
  public final ImageView arrowUp;

  /**
   * A nested binding over the bottom_buttons subtree rather than a view; that subtree's own
   * children are reached through this object.
   */
  @NonNull
  public final MainScreenBottomButtonsBinding bottomButtons;

  @NonNull
  public final View clicker;

  @NonNull
  public final UserDetailsView details;

  @NonNull
  public final ImageView detailsBottomScrim;

  @NonNull
  public final FrameLayout flNextUser;

  @NonNull
  public final GrandParentLayout gpl;

  @NonNull
  public final ImageView heartGreen;

  @NonNull
  public final ImageView heartRed;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final FrameLayout movable;

  @NonNull
  public final FrameLayout noResults;

  @NonNull
  public final TextView noResultsDescription;

  @NonNull
  public final View noResultsDivider;

  @NonNull
  public final TextView noResultsHint;

  /**
   * Built with the same binding class as topButtons but over the no_results_top_buttons subtree,
   * so the two are separate objects of one type.
   */
  @NonNull
  public final MainScreenTopButtonsBinding noResultsTopButtons;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ImageView photoNextUser;

  @NonNull
  public final ViewPager2 photos;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final UserShortInfoView shortInfo;

  @NonNull
  public final MainScreenTopButtonsBinding topButtons;

  /**
   * Private, so no binding can hold views that bind has not found; it stores its arguments
   * unchanged and checks nothing itself.
   */
  private FragmentSearchProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arrowDown, @NonNull ImageView arrowUp,
      @NonNull MainScreenBottomButtonsBinding bottomButtons, @NonNull View clicker,
      @NonNull UserDetailsView details, @NonNull ImageView detailsBottomScrim,
      @NonNull FrameLayout flNextUser, @NonNull GrandParentLayout gpl, @NonNull ImageView heartGreen,
      @NonNull ImageView heartRed, @NonNull LottieProgress lottieProgress,
      @NonNull FrameLayout movable, @NonNull FrameLayout noResults,
      @NonNull TextView noResultsDescription, @NonNull View noResultsDivider,
      @NonNull TextView noResultsHint, @NonNull MainScreenTopButtonsBinding noResultsTopButtons,
      @NonNull PageIndicator pageIndicator, @NonNull ImageView photoNextUser,
      @NonNull ViewPager2 photos, @NonNull ScrollView scroll, @NonNull UserShortInfoView shortInfo,
      @NonNull MainScreenTopButtonsBinding topButtons) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.bottomButtons = bottomButtons;
    this.clicker = clicker;
    this.details = details;
    this.detailsBottomScrim = detailsBottomScrim;
    this.flNextUser = flNextUser;
    this.gpl = gpl;
    this.heartGreen = heartGreen;
    this.heartRed = heartRed;
    this.lottieProgress = lottieProgress;
    this.movable = movable;
    this.noResults = noResults;
    this.noResultsDescription = noResultsDescription;
    this.noResultsDivider = noResultsDivider;
    this.noResultsHint = noResultsHint;
    this.noResultsTopButtons = noResultsTopButtons;
    this.pageIndicator = pageIndicator;
    this.photoNextUser = photoNextUser;
    this.photos = photos;
    this.scroll = scroll;
    this.shortInfo = shortInfo;
    this.topButtons = topButtons;
  }

  /**
   * Returns exactly the root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_ attributes have no container to
   * produce layout parameters from until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentSearchProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attaching is forced off.
    // LayoutInflater returns the parent when it attaches, so doing the attach separately below
    // keeps the layout's own root as the value given to bind.
    View root = inflater.inflate(R.layout.fragment_search_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so a layout missing a required id fails with the same exception
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss, so only one missing id is ever
   * reported. For example, if both heart_red and photos were absent, the message names heart_red
   * and photos is never searched. findChildViewById searches the root's child views, so the root's
   * own id does not satisfy any lookup.
   */
  @NonNull
  public static FragmentSearchProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_down;
      FrameLayout arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The found subtree is handed to MainScreenBottomButtonsBinding.bind, and the constructor
      // receives that nested binding instead of the raw view; this call runs before any of the
      // lookups that follow.
      MainScreenBottomButtonsBinding bindingBottomButtons = MainScreenBottomButtonsBinding.bind(bottomButtons);

      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      id = R.id.details;
      UserDetailsView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_bottom_scrim;
      ImageView detailsBottomScrim = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomScrim == null) {
        break missingId;
      }

      id = R.id.fl_next_user;
      FrameLayout flNextUser = ViewBindings.findChildViewById(rootView, id);
      if (flNextUser == null) {
        break missingId;
      }

      id = R.id.gpl;
      GrandParentLayout gpl = ViewBindings.findChildViewById(rootView, id);
      if (gpl == null) {
        break missingId;
      }

      id = R.id.heart_green;
      ImageView heartGreen = ViewBindings.findChildViewById(rootView, id);
      if (heartGreen == null) {
        break missingId;
      }

      id = R.id.heart_red;
      ImageView heartRed = ViewBindings.findChildViewById(rootView, id);
      if (heartRed == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.movable;
      FrameLayout movable = ViewBindings.findChildViewById(rootView, id);
      if (movable == null) {
        break missingId;
      }

      id = R.id.no_results;
      FrameLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.no_results_description;
      TextView noResultsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResultsDescription == null) {
        break missingId;
      }

      id = R.id.no_results_divider;
      View noResultsDivider = ViewBindings.findChildViewById(rootView, id);
      if (noResultsDivider == null) {
        break missingId;
      }

      id = R.id.no_results_hint;
      TextView noResultsHint = ViewBindings.findChildViewById(rootView, id);
      if (noResultsHint == null) {
        break missingId;
      }

      id = R.id.no_results_top_buttons;
      View noResultsTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTopButtons == null) {
        break missingId;
      }
      // The same step for no_results_top_buttons; it and top_buttons further down each get their
      // own MainScreenTopButtonsBinding.
      MainScreenTopButtonsBinding bindingNoResultsTopButtons = MainScreenTopButtonsBinding.bind(noResultsTopButtons);

      id = R.id.page_indicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.photo_next_user;
      ImageView photoNextUser = ViewBindings.findChildViewById(rootView, id);
      if (photoNextUser == null) {
        break missingId;
      }

      id = R.id.photos;
      ViewPager2 photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.short_info;
      UserShortInfoView shortInfo = ViewBindings.findChildViewById(rootView, id);
      if (shortInfo == null) {
        break missingId;
      }

      id = R.id.top_buttons;
      View topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }
      MainScreenTopButtonsBinding bindingTopButtons = MainScreenTopButtonsBinding.bind(topButtons);

      // Reached only after all lookups succeed. The cast requires the root to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException rather than the
      // missing-view exception.
      return new FragmentSearchProfileBinding((ConstraintLayout) rootView, arrowDown, arrowUp,
          bindingBottomButtons, clicker, details, detailsBottomScrim, flNextUser, gpl, heartGreen,
          heartRed, lottieProgress, movable, noResults, noResultsDescription, noResultsDivider,
          noResultsHint, bindingNoResultsTopButtons, pageIndicator, photoNextUser, photos, scroll,
          shortInfo, bindingTopButtons);
    }
    // getResourceName turns the numeric id left by the failed lookup into a name of the form
    // package:id/entry, for example ending in id/arrow_down when that view is missing, and that
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
