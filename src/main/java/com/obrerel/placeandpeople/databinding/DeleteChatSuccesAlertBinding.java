/*
 * Binds the delete_chat_succes_alert layout, which has no child views to look up. Both inflate
 * overloads end in bind. bind rejects a null view with a NullPointerException whose message is
 * rootView, then wraps the LinearLayout root as both rootView and rootConstraint.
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
 * A view binding for the delete_chat_succes_alert XML layout.
 */
public final class DeleteChatSuccesAlertBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootConstraint;

  private DeleteChatSuccesAlertBinding(@NonNull LinearLayout rootView,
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
  public static DeleteChatSuccesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no LayoutParams; the
    // three-argument overload takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteChatSuccesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_chat_succes_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteChatSuccesAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is cast for both fields, so getRoot() and rootConstraint are one object.
    LinearLayout rootConstraint = (LinearLayout) rootView;

    return new DeleteChatSuccesAlertBinding((LinearLayout) rootView, rootConstraint);
  }
}
