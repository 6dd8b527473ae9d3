/*
 * Builds a typed holder for the views of the place screen. inflate turns R.layout.fragment_place
 * into a view tree, and bind collects its required children by id and passes them, with the root,
 * to the private constructor. Unlike the other children, clPlace is not searched for. It is the
 * root view itself, cast to ConstraintLayout, so clPlace and getRoot return the same object. The
 * constructor is private, so a binding exists only after every lookup and cast in bind has passed.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

/**
 * The root and clPlace share one object, so code may use either to reach the top-level
 * ConstraintLayout.
 */
public final class FragmentPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnCheckin;

  @NonNull
  public final AppCompatImageView btnCloseMenu;

  @NonNull
  public final AppCompatTextView btnMap;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatTextView btnPlaceAvatar;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnShowProfiles;

  /**
   * Same reference as rootView. bind assigns it from the root rather than finding it among the
   * root's children.
   */
  @NonNull
  public final ConstraintLayout clPlace;

  @NonNull
  public final ConstraintLayout clPlaceMenu;

  @NonNull
  public final AppCompatImageView imageCategory;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final AppCompatTextView tvCountCheckins;

  @NonNull
  public final AppCompatTextView tvCountCheckinsOnline;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  @NonNull
  public final View viewShadow;

  /**
   * Stores positional arguments in the order bind supplies them. clPlace sits between
   * btnShowProfiles and clPlaceMenu, matching the alphabetical order of the ids.
   */
  private FragmentPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnCheckin,
      @NonNull AppCompatImageView btnCloseMenu, @NonNull AppCompatTextView btnMap,
      @NonNull AppCompatImageView btnMenu, @NonNull AppCompatTextView btnPlaceAvatar,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnShowProfiles,
      @NonNull ConstraintLayout clPlace, @NonNull ConstraintLayout clPlaceMenu,
      @NonNull AppCompatImageView imageCategory, @NonNull LottieProgress lottieProgress,
      @NonNull AppCompatTextView tvCountCheckins,
      @NonNull AppCompatTextView tvCountCheckinsOnline, @NonNull AppCompatTextView tvPlaceName,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckin = btnCheckin;
    this.btnCloseMenu = btnCloseMenu;
    this.btnMap = btnMap;
    this.btnMenu = btnMenu;
    this.btnPlaceAvatar = btnPlaceAvatar;
    this.btnShare = btnShare;
    this.btnShowProfiles = btnShowProfiles;
    this.clPlace = clPlace;
    this.clPlaceMenu = clPlaceMenu;
    this.imageCategory = imageCategory;
    this.lottieProgress = lottieProgress;
    this.tvCountCheckins = tvCountCheckins;
    this.tvCountCheckinsOnline = tvCountCheckinsOnline;
    this.tvPlaceName = tvPlaceName;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the root passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from.
   */
  @NonNull
  public static FragmentPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root rather than parent, which
    // is what bind and the clPlace cast need.
    View root = inflater.inflate(R.layout.fragment_place, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind checks
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException if the
   * root or a found child has the wrong type.
   */
  @NonNull
  public static FragmentPlaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_checkin;
      AppCompatTextView btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.btn_close_menu;
      AppCompatImageView btnCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMenu == null) {
        break missingId;
      }

      id = R.id.btn_map;
      AppCompatTextView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_place_avatar;
      AppCompatTextView btnPlaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceAvatar == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_profiles;
      AppCompatTextView btnShowProfiles = ViewBindings.findChildViewById(rootView, id);
      if (btnShowProfiles == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before cl_place_menu and the later ids are looked up.
      ConstraintLayout clPlace = (ConstraintLayout) rootView;

      id = R.id.cl_place_menu;
      ConstraintLayout clPlaceMenu = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceMenu == null) {
        break missingId;
      }

      id = R.id.image_category;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      // LottieProgress is a type from this app's common package. bind only checks that the view at
      // lottie_progress is of that type.
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tv_count_checkins;
      AppCompatTextView tvCountCheckins = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCheckins == null) {
        break missingId;
      }

      id = R.id.tv_count_checkins_online;
      AppCompatTextView tvCountCheckinsOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCheckinsOnline == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It already passed the cast
      // above, so this one cannot fail.
      return new FragmentPlaceBinding((ConstraintLayout) rootView, btnBack, btnCheckin,
          btnCloseMenu, btnMap, btnMenu, btnPlaceAvatar, btnShare, btnShowProfiles, clPlace,
          clPlaceMenu, imageCategory, lottieProgress, tvCountCheckins, tvCountCheckinsOnline,
          tvPlaceName, viewShadow);
    }
    // For example, a layout without view_shadow yields a message ending in
    // com.obrerel.placeandpeople:id/view_shadow. Since view_shadow is checked last, that happens
    // only when every other id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
