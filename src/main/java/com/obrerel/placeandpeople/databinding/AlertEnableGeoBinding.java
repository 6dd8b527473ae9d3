/*
 * Binds the alert_enable_geo layout, rooted at a ConstraintLayout, to typed fields for a
 * go-settings text button, an attention icon, a title text and a divider view. inflate inflates
 * the layout and then calls bind, which may also be used on an already inflated tree. bind throws
 * on the first id it cannot find beneath the root, so a returned binding always holds non-null
 * views.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AlertEnableGeoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goSettingsButton;

  @NonNull
  public final ImageView icAttention;

  /**
   * The same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private AlertEnableGeoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goSettingsButton, @NonNull ImageView icAttention,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView tvTitle,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.goSettingsButton = goSettingsButton;
    this.icAttention = icAttention;
    this.rootConstraint = rootConstraint;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEnableGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root keeps no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEnableGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root fitting layout parameters, and
    // attaching stays under this method's own flag.
    View root = inflater.inflate(R.layout.alert_enable_geo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEnableGeoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // id always holds the id being searched for, so a break leaves it naming the first missing
    // view.
    missingId: {
      id = R.id.go_settings_button;
      TextView goSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goSettingsButton == null) {
        break missingId;
      }

      id = R.id.ic_attention;
      ImageView icAttention = ViewBindings.findChildViewById(rootView, id);
      if (icAttention == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. No id is involved.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new AlertEnableGeoBinding((ConstraintLayout) rootView, goSettingsButton, icAttention,
          rootConstraint, tvTitle, viewLine1);
    }
    // Example: with view_line1 absent, the first three checks pass, id is R.id.view_line1, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
