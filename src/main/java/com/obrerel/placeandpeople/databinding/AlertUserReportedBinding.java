/*
 * Gives typed access to the alert_user_reported layout, which has only its LinearLayout root to
 * bind. Each inflate overload ends in bind. bind throws NullPointerException for a null root and
 * otherwise casts it into both fields.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrerel.placeandpeople.R;

public final class AlertUserReportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootConstraint;

  private AlertUserReportedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootConstraint) {
    this.rootView = rootView;
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUserReportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUserReportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so that the inflater only uses parent to
    // resolve layout params.
    View root = inflater.inflate(R.layout.alert_user_reported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUserReportedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootConstraint = (LinearLayout) rootView;

    return new AlertUserReportedBinding((LinearLayout) rootView, rootConstraint);
  }
}
