/*
 * Binds the dialog_remove_account layout, a LinearLayout with cancel and remove text views.
 * inflate builds the tree and delegates to bind. bind finds cancel and then remove by id, and
 * either returns a binding holding both or throws naming the first one missing.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * A view binding for the dialog_remove_account XML layout.
 */
public final class DialogRemoveAccountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView remove;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * checked for null.
   */
  private DialogRemoveAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView remove) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because cancel is looked up first, a layout lacking both ids reports cancel; remove is
      // searched only after cancel was found.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new DialogRemoveAccountBinding((LinearLayout) rootView, cancel, remove);
    }
    // Reached only by a break, when id still holds the failing lookup's value; getResourceName
    // renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
