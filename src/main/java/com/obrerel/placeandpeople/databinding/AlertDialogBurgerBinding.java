/*
 * Holds direct references to the views of the alert_dialog_burger layout: title, description and
 * hint texts, an icon, ok, neutral and cancel text buttons, and a divider view for each button.
 * Both inflate overloads inflate that layout and pass the result to bind, and callers may also
 * call bind on a view tree they inflated themselves. bind looks up every required id beneath the
 * root and throws if one is absent, so each instance holds only non-null views. The root is a
 * ConstraintLayout, and getRoot returns it for attaching to the screen.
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

public final class AlertDialogBurgerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View lineCancel;

  @NonNull
  public final View lineNeutral;

  @NonNull
  public final View lineOk;

  @NonNull
  public final TextView neutralButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that bind is the only way to build an instance, and only after all lookups have
   * succeeded.
   */
  private AlertDialogBurgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView descriptionText,
      @NonNull TextView hintText, @NonNull ImageView icon, @NonNull View lineCancel,
      @NonNull View lineNeutral, @NonNull View lineOk, @NonNull TextView neutralButton,
      @NonNull TextView okButton, @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.icon = icon;
    this.lineCancel = lineCancel;
    this.lineNeutral = lineNeutral;
    this.lineOk = lineOk;
    this.neutralButton = neutralButton;
    this.okButton = okButton;
    this.rootConstraint = rootConstraint;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBurgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBurgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it. Attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.alert_dialog_burger, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBurgerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first required view that was not found, in the order listed here.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_cancel;
      View lineCancel = ViewBindings.findChildViewById(rootView, id);
      if (lineCancel == null) {
        break missingId;
      }

      id = R.id.line_neutral;
      View lineNeutral = ViewBindings.findChildViewById(rootView, id);
      if (lineNeutral == null) {
        break missingId;
      }

      id = R.id.line_ok;
      View lineOk = ViewBindings.findChildViewById(rootView, id);
      if (lineOk == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      TextView neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root itself doubles as rootConstraint. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException instead of the missing-view exception.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AlertDialogBurgerBinding((ConstraintLayout) rootView, cancelButton,
          descriptionText, hintText, icon, lineCancel, lineNeutral, lineOk, neutralButton, okButton,
          rootConstraint, titleText);
    }
    // Example: if description_text is absent, id still holds R.id.description_text, the later
    // lookups never run, and the message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
