/*
 * Gives typed, non-null handles to the five views of the fragment_select_type_register layout: a
 * back image, buttons for registering by email or with Google, a LottieProgress view and a place
 * text. All creation runs through bind, whether it is called from the inflate overloads or by a
 * caller holding an already inflated root. The private constructor only stores what bind found.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

public final class FragmentSelectTypeRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnRegByEmail;

  @NonNull
  public final MaterialButton btnRegWithGoogle;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final AppCompatTextView tvPlace;

  private FragmentSelectTypeRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnRegByEmail,
      @NonNull MaterialButton btnRegWithGoogle, @NonNull LottieProgress lottieProgress,
      @NonNull AppCompatTextView tvPlace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRegByEmail = btnRegByEmail;
    this.btnRegWithGoogle = btnRegWithGoogle;
    this.lottieProgress = lottieProgress;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, typed more narrowly than the View
    // that ViewBinding's getRoot declares.
    return rootView;
  }

  @NonNull
  public static FragmentSelectTypeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTypeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the layout root itself, together with
    // layout params fit for that parent. addView then attaches on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_type_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTypeRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btn_back first and tv_place last. The first null breaks out with
    // id still naming that view, so a layout lacking both btn_reg_by_email and tv_place reports
    // btn_reg_by_email.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reg_by_email;
      MaterialButton btnRegByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnRegByEmail == null) {
        break missingId;
      }

      id = R.id.btn_reg_with_google;
      MaterialButton btnRegWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnRegWithGoogle == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tv_place;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must also be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentSelectTypeRegisterBinding((CoordinatorLayout) rootView, btnBack,
          btnRegByEmail, btnRegWithGoogle, lottieProgress, tvPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
