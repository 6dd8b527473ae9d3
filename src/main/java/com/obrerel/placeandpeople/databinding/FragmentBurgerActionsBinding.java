/*
 * Binds the fragment_burger_actions layout: a ConstraintLayout root holding a background view, a
 * close icon, four text actions, an inner menu container and a LottieProgress. inflate creates the
 * view tree and hands it to bind. bind resolves each child by id in declaration order and returns
 * a binding only when every one is present; otherwise it throws naming the first missing id. The
 * root is exposed twice, through getRoot() and through clPlace, so callers may use either for the
 * same view.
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

public final class FragmentBurgerActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatTextView btnBan;

  @NonNull
  public final AppCompatImageView btnCloseMenu;

  @NonNull
  public final AppCompatTextView btnDeleteChat;

  @NonNull
  public final AppCompatTextView btnReport;

  @NonNull
  public final AppCompatTextView btnShareProfile;

  /**
   * Refers to the same object as getRoot(), because bind takes it from the root rather than
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout clPlace;

  @NonNull
  public final ConstraintLayout clPlaceMenu;

  @NonNull
  public final LottieProgress lottieProgress;

  private FragmentBurgerActionsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatTextView btnBan, @NonNull AppCompatImageView btnCloseMenu,
      @NonNull AppCompatTextView btnDeleteChat, @NonNull AppCompatTextView btnReport,
      @NonNull AppCompatTextView btnShareProfile, @NonNull ConstraintLayout clPlace,
      @NonNull ConstraintLayout clPlaceMenu, @NonNull LottieProgress lottieProgress) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBan = btnBan;
    this.btnCloseMenu = btnCloseMenu;
    this.btnDeleteChat = btnDeleteChat;
    this.btnReport = btnReport;
    this.btnShareProfile = btnShareProfile;
    this.clPlace = clPlace;
    this.clPlaceMenu = clPlaceMenu;
    this.lottieProgress = lottieProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBurgerActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBurgerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent. The explicit addView then requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_burger_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurgerActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order: bg_view, btn_ban, btn_close_menu, btn_delete_chat,
      // btn_report, btn_share_profile, cl_place_menu, lottie_progress. The first null ends the
      // block, so only one missing view is ever reported.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_ban;
      AppCompatTextView btnBan = ViewBindings.findChildViewById(rootView, id);
      if (btnBan == null) {
        break missingId;
      }

      id = R.id.btn_close_menu;
      AppCompatImageView btnCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMenu == null) {
        break missingId;
      }

      id = R.id.btn_delete_chat;
      AppCompatTextView btnDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteChat == null) {
        break missingId;
      }

      id = R.id.btn_report;
      AppCompatTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_share_profile;
      AppCompatTextView btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      // No id lookup is made for clPlace: it is the root cast to ConstraintLayout, so this step
      // cannot break out. A root of another type throws ClassCastException here instead of the
      // NullPointerException below.
      ConstraintLayout clPlace = (ConstraintLayout) rootView;

      id = R.id.cl_place_menu;
      ConstraintLayout clPlaceMenu = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceMenu == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as clPlace.
      return new FragmentBurgerActionsBinding((ConstraintLayout) rootView, bgView, btnBan,
          btnCloseMenu, btnDeleteChat, btnReport, btnShareProfile, clPlace, clPlaceMenu,
          lottieProgress);
    }
    // Reached only through a break. id holds the last id assigned, which is the one whose lookup
    // returned null. For example, if btn_report is missing, bg_view through btn_delete_chat were
    // found and the message names btn_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
