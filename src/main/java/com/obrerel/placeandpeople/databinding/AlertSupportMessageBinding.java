/*
 * Binds the alert_support_message layout: an ok text view, a message text view, a plain View with
 * id view_line1, and the ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind resolves each child by id in order and throws with the resource name of the first one that
 * is absent.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AlertSupportMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View viewLine1;

  private AlertSupportMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView okButton, @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView tvMessage, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.rootConstraint = rootConstraint;
    this.tvMessage = tvMessage;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSupportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params, and the view is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_support_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSupportMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the id last searched for, so a break leaves it naming the absent view. For
    // example, if tv_message is missing, the error names tv_message and view_line1 is never
    // checked.
    missingId: {
      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after ok_button is found but before tv_message is checked.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new AlertSupportMessageBinding((ConstraintLayout) rootView, okButton,
          rootConstraint, tvMessage, viewLine1);
    }
    // This is reached only through a break from the block above, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
