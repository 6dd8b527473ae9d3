/*
 * Binds the alert_enable_permission_location layout, rooted at a ConstraintLayout, to typed fields
 * for a go-settings text button, an attention icon, a title text and a divider view. Callers
 * inflate it through inflate, which always ends in bind, or pass an existing tree straight to
 * bind. bind throws on the first required id missing beneath the root, so an instance exists only
 * when every view was found. getRoot returns the root for attaching.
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

public final class AlertEnablePermissionLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goSettingsButton;

  @NonNull
  public final ImageView icAttention;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so the only instances are those bind builds after all four lookups succeed.
   */
  private AlertEnablePermissionLocationBinding(@NonNull ConstraintLayout rootView,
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
  public static AlertEnablePermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEnablePermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters. attachToRoot is false here, so the addView
    // below is the only attachment.
    View root = inflater.inflate(R.layout.alert_enable_permission_location, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEnablePermissionLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // id is set before each lookup. After a break it names the first view that was not found, and
    // the remaining lookups are skipped.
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

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException instead of
      // the missing-view exception.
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

      return new AlertEnablePermissionLocationBinding((ConstraintLayout) rootView, goSettingsButton,
          icAttention, rootConstraint, tvTitle, viewLine1);
    }
    // Example: if ic_attention is missing, id is R.id.ic_attention when the block exits, and the
    // message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
