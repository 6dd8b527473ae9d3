/*
 * Binds the delete_chat_fail_alert layout, which exposes no child views: bind only checks its
 * argument for null and casts it to LinearLayout. The same root object is stored twice, as
 * rootView and as rootConstraint.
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

/**
 * A view binding for the delete_chat_fail_alert XML layout.
 */
public final class DeleteChatFailAlertBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootConstraint;

  private DeleteChatFailAlertBinding(@NonNull LinearLayout rootView,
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
  public static DeleteChatFailAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteChatFailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the alert's root itself, which bind then wraps. A given parent
    // supplies layout parameters, and addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_chat_fail_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteChatFailAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException; there are no id lookups
    // that could fail.
    LinearLayout rootConstraint = (LinearLayout) rootView;

    return new DeleteChatFailAlertBinding((LinearLayout) rootView, rootConstraint);
  }
}
