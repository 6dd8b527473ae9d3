/*
 * Builds a typed holder for the views of the my-profile layout. inflate turns
 * R.layout.fragment_my_profile into a view tree and hands it to bind. bind finds twelve required
 * children by id and passes them, with the root, to the private constructor. Because the
 * constructor is private, bind is the only way an instance comes into being, either directly or
 * through an inflate overload. Every field is final and set once, so later code reads the same
 * view objects for as long as the binding lives. A layout that lacks any of the ids makes bind
 * throw instead of returning a partly filled binding.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.myprofile.ui.expanded.PageIndicator;
import com.obrerel.placeandpeople.searchprofile.ui.UserShortInfoView;

/**
 * Implements ViewBinding, so callers reach the root through getRoot, while each named child is a
 * public final field.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows its type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView addPhoto;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final View clicker;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton edit;

  @NonNull
  public final AppCompatImageButton navChats;

  @NonNull
  public final AppCompatImageButton navHome;

  @NonNull
  public final TextView newChats;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 photos;

  @NonNull
  public final UserShortInfoView shortInfo;

  @NonNull
  public final FrameLayout topButtons;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so each
   * argument is already non-null.
   */
  private FragmentMyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView addPhoto, @NonNull FrameLayout bottomButtons,
      @NonNull View clicker, @NonNull FrameLayout container, @NonNull AppCompatButton edit,
      @NonNull AppCompatImageButton navChats, @NonNull AppCompatImageButton navHome,
      @NonNull TextView newChats, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager2 photos, @NonNull UserShortInfoView shortInfo,
      @NonNull FrameLayout topButtons) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.bottomButtons = bottomButtons;
    this.clicker = clicker;
    this.container = container;
    this.edit = edit;
    this.navChats = navChats;
    this.navHome = navHome;
    this.newChats = newChats;
    this.pageIndicator = pageIndicator;
    this.photos = photos;
    this.shortInfo = shortInfo;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attachment is done separately below, so bind always receives the
    // inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // failed id, without a separate flag.
    missingId: {
      id = R.id.add_photo;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // but another type throws ClassCastException rather than breaking out.
      AppCompatImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.nav_chats;
      AppCompatImageButton navChats = ViewBindings.findChildViewById(rootView, id);
      if (navChats == null) {
        break missingId;
      }

      id = R.id.nav_home;
      AppCompatImageButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.new_chats;
      TextView newChats = ViewBindings.findChildViewById(rootView, id);
      if (newChats == null) {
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

      id = R.id.short_info;
      UserShortInfoView shortInfo = ViewBindings.findChildViewById(rootView, id);
      if (shortInfo == null) {
        break missingId;
      }

      id = R.id.top_buttons;
      FrameLayout topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException after
      // all children were already found.
      return new FragmentMyProfileBinding((CoordinatorLayout) rootView, addPhoto, bottomButtons,
          clicker, container, edit, navChats, navHome, newChats, pageIndicator, photos, shortInfo,
          topButtons);
    }
    // getResourceName gives the full name, so a missing edit button yields a message ending in
    // com.obrerel.placeandpeople:id/edit. If both edit and nav_home were absent, only edit is
    // named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
