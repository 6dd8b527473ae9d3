/*
 * Provides typed references for the reset_password_fragment layout under a FrameLayout root. Its
 * children are a back image, a MaterialButton, an email edit field, a LottieProgress view from the
 * app's common package and two text views. inflate creates the tree and passes it to bind, which
 * resolves the six children in order and fails with a NullPointerException naming the first
 * missing id.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

/**
 * Every field is final and non-null once bind returns, so callers can use them without checks.
 */
public final class ResetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnResetPass;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPlace;

  private ResetPasswordFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnResetPass,
      @NonNull AppCompatEditText etEmail, @NonNull LottieProgress lottieProgress,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvPlace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResetPass = btnResetPass;
    this.etEmail = etEmail;
    this.lottieProgress = lottieProgress;
    this.tvHint = tvHint;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching waits for addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below skips the constructor and lands on the error path, with id
    // naming the view that failed.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset_pass;
      MaterialButton btnResetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPass == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      // findChildViewById is generic, so if the view found under lottie_progress is not a
      // LottieProgress, this assignment throws ClassCastException instead of breaking.
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_place;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all six children have been found.
      return new ResetPasswordFragmentBinding((FrameLayout) rootView, btnBack, btnResetPass,
          etEmail, lottieProgress, tvHint, tvPlace);
    }
    // For example, a missing etEmail yields a message ending in "id/etEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
