/*
 * Binds the alert_need_occupation layout, rooted at a ConstraintLayout, to typed fields for an
 * attention icon, an ok text button, a title text and a divider view. inflate inflates the layout
 * and always passes the result to bind, and bind can also be used on a tree inflated elsewhere.
 * bind throws on the first id it cannot find beneath the root, so every field of a returned
 * instance is non-null.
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

public final class AlertNeedOccupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAttention;

  @NonNull
  public final TextView okButton;

  /**
   * Refers to the same object as rootView, because both are set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind alone creates instances, once all four views have been found.
   */
  private AlertNeedOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAttention, @NonNull TextView okButton,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView tvTitle,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.icAttention = icAttention;
    this.okButton = okButton;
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
  public static AlertNeedOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNeedOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attaching is decided by the
    // flag below, so the view is added at most once.
    View root = inflater.inflate(R.layout.alert_need_occupation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNeedOccupationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // Each lookup first records its id, so on a miss the break leaves id naming that view, and
    // later lookups do not run.
    missingId: {
      id = R.id.ic_attention;
      ImageView icAttention = ViewBindings.findChildViewById(rootView, id);
      if (icAttention == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout; no id is looked up
      // here.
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

      return new AlertNeedOccupationBinding((ConstraintLayout) rootView, icAttention, okButton,
          rootConstraint, tvTitle, viewLine1);
    }
    // Example: without tv_title, the icon and ok button are found, id is R.id.tv_title, and its
    // full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
