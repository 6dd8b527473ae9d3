/*
 * Binds the alert_remove_checkin layout to typed references: a cancel text view, an ok text view,
 * a place-name text view and the LinearLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find,
 * so a binding exists only when every view is present.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AlertRemoveCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final AppCompatTextView placeName;

  @NonNull
  public final LinearLayout rootConstraint;

  private AlertRemoveCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView okButton,
      @NonNull AppCompatTextView placeName, @NonNull LinearLayout rootConstraint) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.placeName = placeName;
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRemoveCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRemoveCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does that only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_remove_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRemoveCheckinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Before each lookup, id is set to the id being searched for. After a break it therefore names
    // the view that was absent. For example, if cancel_button and ok_button are found but
    // place_name is not, id is left at R.id.place_name.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.place_name;
      AppCompatTextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      LinearLayout rootConstraint = (LinearLayout) rootView;

      return new AlertRemoveCheckinBinding((LinearLayout) rootView, cancelButton, okButton,
          placeName, rootConstraint);
    }
    // This point is reached only by a break. The id is turned into its resource name so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
