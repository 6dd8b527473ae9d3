/*
 * Wraps the main_screen_bottom_buttons layout and exposes its three LottieAnimationView buttons,
 * its three ImageView buttons and its root as typed fields. A caller either inflates through one
 * of the overloads or binds an existing tree. bind casts the root first, then resolves each button
 * by id in declaration order, and raises a NullPointerException that carries the resource name of
 * the first id it cannot resolve.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrerel.placeandpeople.R;

/**
 * Constructed only by bind; every field refers to a view inside the same tree.
 */
public final class MainScreenBottomButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly because getRoot is otherwise the only way to reach
   * it.
   */
  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final LottieAnimationView btnBoost;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final LottieAnimationView btnReturn;

  @NonNull
  public final LottieAnimationView btnStartChat;

  private MainScreenBottomButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtons, @NonNull LottieAnimationView btnBoost,
      @NonNull ImageView btnDislike, @NonNull ImageView btnLike, @NonNull ImageView btnMap,
      @NonNull LottieAnimationView btnReturn, @NonNull LottieAnimationView btnStartChat) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnBoost = btnBoost;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnMap = btnMap;
    this.btnReturn = btnReturn;
    this.btnStartChat = btnStartChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout parameters here; attachment is the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_screen_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBottomButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is assigned or checked, so a root of another type fails with
      // ClassCastException before any lookup; no break can occur before the first assignment to
      // id.
      ConstraintLayout bottomButtons = (ConstraintLayout) rootView;

      id = R.id.btn_boost;
      LottieAnimationView btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      ImageView btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_return;
      LottieAnimationView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      LottieAnimationView btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      return new MainScreenBottomButtonsBinding((ConstraintLayout) rootView, bottomButtons,
          btnBoost, btnDislike, btnLike, btnMap, btnReturn, btnStartChat);
    }
    // Reached only through a break, so id holds the missing view's id, and getResourceName gives a
    // readable name such as one ending in "id/btn_like".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
