/*
 * Gives typed, non-null handles to the parts of the fragment_simple_dialog layout under its
 * LinearLayout root. These are title and description texts, an icon, ok, cancel and neitral text
 * buttons, and the plain View dividers between them. Both inflate overloads end in bind, which
 * looks up ten children by id and returns the holder only when each one exists.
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

public final class FragmentSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View cancelDivider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView icSimple;

  @NonNull
  public final TextView neitralButton;

  @NonNull
  public final View neitralDivider;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final View positiveDivider;

  /**
   * Holds the same LinearLayout as the private rootView, reachable as a public field.
   */
  @NonNull
  public final LinearLayout rootConstraint;

  @NonNull
  public final View singleButtonDivider;

  @NonNull
  public final TextView titleText;

  private FragmentSimpleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull View cancelDivider,
      @NonNull TextView descriptionText, @NonNull ImageView icSimple,
      @NonNull TextView neitralButton, @NonNull View neitralDivider, @NonNull TextView okButton,
      @NonNull View positiveDivider, @NonNull LinearLayout rootConstraint,
      @NonNull View singleButtonDivider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelDivider = cancelDivider;
    this.descriptionText = descriptionText;
    this.icSimple = icSimple;
    this.neitralButton = neitralButton;
    this.neitralDivider = neitralDivider;
    this.okButton = okButton;
    this.positiveDivider = positiveDivider;
    this.rootConstraint = rootConstraint;
    this.singleButtonDivider = singleButtonDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the dialog's LinearLayout root, which bind casts,
    // instead of the parent. The parent still decides the root's layout params, and when
    // attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so the block exits with id set to the first
    // missing view in this order. For example, cancel_button is reported before title_text if both
    // are gone.
    missingId: {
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

      id = R.id.neitral_button;
      TextView neitralButton = ViewBindings.findChildViewById(rootView, id);
      if (neitralButton == null) {
        break missingId;
      }

      id = R.id.neitral_divider;
      View neitralDivider = ViewBindings.findChildViewById(rootView, id);
      if (neitralDivider == null) {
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

      // No lookup happens here: the root itself fills rootConstraint, and id is not updated, so
      // this step can neither break nor change the reported id. A root that is not a LinearLayout
      // throws ClassCastException at this cast, before single_button_divider and title_text are
      // searched.
      LinearLayout rootConstraint = (LinearLayout) rootView;

      id = R.id.single_button_divider;
      View singleButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (singleButtonDivider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentSimpleDialogBinding((LinearLayout) rootView, cancelButton, cancelDivider,
          descriptionText, icSimple, neitralButton, neitralDivider, okButton, positiveDivider,
          rootConstraint, singleButtonDivider, titleText);
    }
    // getResourceName turns the int id into package:id/name text, for example one ending in
    // id/neitral_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
