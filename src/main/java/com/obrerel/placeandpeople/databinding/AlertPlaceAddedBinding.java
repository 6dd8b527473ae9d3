/*
 * Gives typed access to the alert_place_added layout, whose root is a LinearLayout. Both inflate
 * overloads build the view tree and hand it to bind. bind only checks for null and casts the root,
 * because this layout exposes no child views by id.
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

public final class AlertPlaceAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootConstraint;

  private AlertPlaceAddedBinding(@NonNull LinearLayout rootView,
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
  public static AlertPlaceAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPlaceAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent can still supply layout
    // params. The view is added to parent by the explicit addView below, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.alert_place_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPlaceAddedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootConstraint = (LinearLayout) rootView;

    return new AlertPlaceAddedBinding((LinearLayout) rootView, rootConstraint);
  }
}
