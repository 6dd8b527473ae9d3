/*
 * Gives typed access to the alert_user_blocked layout, whose only bound view is its LinearLayout
 * root. The inflate overloads lead to bind, which rejects a null root and casts it, so a root of
 * any other type throws ClassCastException.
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

public final class AlertUserBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootConstraint;

  private AlertUserBlockedBinding(@NonNull LinearLayout rootView,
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
  public static AlertUserBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUserBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, but parent, if given, still provides its layout
    // params; addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.alert_user_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUserBlockedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootConstraint = (LinearLayout) rootView;

    return new AlertUserBlockedBinding((LinearLayout) rootView, rootConstraint);
  }
}
