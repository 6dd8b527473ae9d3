/*
 * Binds the alert_hide_distance layout, whose root is a LinearLayout, to an AppCompatImageView
 * icon and an ok text button. inflate builds the tree from the layout and then calls bind, which
 * can also take a tree inflated elsewhere. bind throws if either id is missing beneath the root,
 * so a returned instance always holds both views.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AlertHideDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView okButton;

  /**
   * The same LinearLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout rootConstraint;

  /**
   * Private, so an instance is made only after both lookups in bind succeed.
   */
  private AlertHideDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView okButton,
      @NonNull LinearLayout rootConstraint) {
    this.rootView = rootView;
    this.icon = icon;
    this.okButton = okButton;
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertHideDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHideDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout parameters, and the
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.alert_hide_distance, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertHideDistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // id tracks the view being searched for, so a break leaves it naming whichever of the two ids
    // was missing first.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootConstraint = (LinearLayout) rootView;

      return new AlertHideDistanceBinding((LinearLayout) rootView, icon, okButton, rootConstraint);
    }
    // Example: if ok_button is absent, icon is found first, id is R.id.ok_button, and that full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
