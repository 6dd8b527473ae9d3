/*
 * Exposes the views of main_screen_top_buttons: four ImageView buttons, one TextView and the
 * ConstraintLayout root. bind resolves btn_chats, btn_place, btn_profile, nav_back and new_chats
 * in that order, then uses the root itself as topButtons. Both inflate overloads end in bind.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class MainScreenTopButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChats;

  @NonNull
  public final ImageView btnPlace;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView newChats;

  /**
   * Same instance as rootView; bind does not search for it.
   */
  @NonNull
  public final ConstraintLayout topButtons;

  private MainScreenTopButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChats, @NonNull ImageView btnPlace, @NonNull ImageView btnProfile,
      @NonNull ImageView navBack, @NonNull TextView newChats,
      @NonNull ConstraintLayout topButtons) {
    this.rootView = rootView;
    this.btnChats = btnChats;
    this.btnPlace = btnPlace;
    this.btnProfile = btnProfile;
    this.navBack = navBack;
    this.newChats = newChats;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenTopButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view is attached only by the
    // explicit addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_screen_top_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenTopButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before testing its result, so the exit path always sees the id that
    // failed; e.g. if only nav_back is missing, the first three lookups succeed and the message
    // names nav_back.
    missingId: {
      id = R.id.btn_chats;
      ImageView btnChats = ViewBindings.findChildViewById(rootView, id);
      if (btnChats == null) {
        break missingId;
      }

      id = R.id.btn_place;
      ImageView btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.new_chats;
      TextView newChats = ViewBindings.findChildViewById(rootView, id);
      if (newChats == null) {
        break missingId;
      }

      // The cast is deferred until all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout topButtons = (ConstraintLayout) rootView;

      return new MainScreenTopButtonsBinding((ConstraintLayout) rootView, btnChats, btnPlace,
          btnProfile, navBack, newChats, topButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
