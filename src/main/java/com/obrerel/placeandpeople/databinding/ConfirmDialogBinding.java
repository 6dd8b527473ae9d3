/*
 * Binds the confirm_dialog layout, a LinearLayout with a title, a description, an icon, three text
 * buttons (ok, neutral, cancel) and three divider views. inflate builds the tree and passes its
 * root to bind. bind looks up nine child ids in a fixed order and also records the root as
 * rootConstraint. If every lookup succeeds the private constructor stores all views; otherwise an
 * exception names the first id not found.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * A view binding for the confirm_dialog XML layout.
 */
public final class ConfirmDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Declared as plain View, so any view class carrying cancel_divider satisfies the lookup; the
   * same holds for neutralDivider and positiveDivider.
   */
  @NonNull
  public final View cancelDivider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView icSimple;

  @NonNull
  public final TextView neutralButton;

  @NonNull
  public final View neutralDivider;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final View positiveDivider;

  /**
   * The same object as rootView, not a child; getRoot() and this field return one instance.
   */
  @NonNull
  public final LinearLayout rootConstraint;

  @NonNull
  public final TextView titleText;

  private ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull View cancelDivider, @NonNull TextView descriptionText, @NonNull ImageView icSimple,
      @NonNull TextView neutralButton, @NonNull View neutralDivider, @NonNull TextView okButton,
      @NonNull View positiveDivider, @NonNull LinearLayout rootConstraint,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelDivider = cancelDivider;
    this.descriptionText = descriptionText;
    this.icSimple = icSimple;
    this.neutralButton = neutralButton;
    this.neutralDivider = neutralDivider;
    this.okButton = okButton;
    this.positiveDivider = positiveDivider;
    this.rootConstraint = rootConstraint;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the dialog's root as the return value for bind; the parent, when
    // given, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it on the failing view. Because
      // cancel_button is checked first, a layout missing it is reported as cancel_button whatever
      // else is absent.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_divider;
      View cancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelDivider == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ic_simple;
      ImageView icSimple = ViewBindings.findChildViewById(rootView, id);
      if (icSimple == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      TextView neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.neutral_divider;
      View neutralDivider = ViewBindings.findChildViewById(rootView, id);
      if (neutralDivider == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.positive_divider;
      View positiveDivider = ViewBindings.findChildViewById(rootView, id);
      if (positiveDivider == null) {
        break missingId;
      }

      // Taken between the positive_divider and title_text lookups, this cast throws
      // ClassCastException for a non-LinearLayout root only after the first eight children were
      // found.
      LinearLayout rootConstraint = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is passed twice in effect: once as the root and once as rootConstraint.
      return new ConfirmDialogBinding((LinearLayout) rootView, cancelButton, cancelDivider,
          descriptionText, icSimple, neutralButton, neutralDivider, okButton, positiveDivider,
          rootConstraint, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
