/*
 * Binds the alert_dialog_moderate layout, whose root is a ConstraintLayout, to typed fields: a
 * title and a description title, an icon, a single ok button with its divider view, a TableLayout,
 * four tvDot text views and tvHintRules. inflate builds the view tree from the layout and always
 * finishes in bind, which may also be called on a tree inflated elsewhere. bind requires every
 * listed id to exist beneath the root and throws on the first absent one, so every field of a
 * returned instance is non-null. getRoot gives back the root for placing on screen.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AlertDialogModerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View lineOk;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ConstraintLayout rootConstraint;

  /**
   * Only the table view itself is bound; views inside it that bind does not list get no field
   * here.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvDot4;

  @NonNull
  public final TextView tvHintRules;

  /**
   * Private, so the only instances are those bind creates after every lookup has returned a view.
   */
  private AlertDialogModerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextTitle, @NonNull ImageView icon, @NonNull View lineOk,
      @NonNull TextView okButton, @NonNull ConstraintLayout rootConstraint,
      @NonNull TableLayout tableLayout, @NonNull TextView titleText, @NonNull TextView tvDot1,
      @NonNull TextView tvDot2, @NonNull TextView tvDot3, @NonNull TextView tvDot4,
      @NonNull TextView tvHintRules) {
    this.rootView = rootView;
    this.descriptionTextTitle = descriptionTextTitle;
    this.icon = icon;
    this.lineOk = lineOk;
    this.okButton = okButton;
    this.rootConstraint = rootConstraint;
    this.tableLayout = tableLayout;
    this.titleText = titleText;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvDot4 = tvDot4;
    this.tvHintRules = tvHintRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogModerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogModerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. attachToRoot is always
    // false here, so the single addView below is the only attachment.
    View root = inflater.inflate(R.layout.alert_dialog_moderate, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogModerateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // Each step writes its id before searching. On a miss, the break leaves id naming that view,
    // and no later lookup runs.
    missingId: {
      id = R.id.description_text_title;
      TextView descriptionTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_ok;
      View lineOk = ViewBindings.findChildViewById(rootView, id);
      if (lineOk == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is reused as rootConstraint. If the root is not a ConstraintLayout, this throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The four dot views are checked in order. For example, a layout lacking tv_dot3 passes
      // tv_dot1 and tv_dot2, then breaks with id set to R.id.tv_dot3, so tv_dot4 and tv_hint_rules
      // are never checked.
      id = R.id.tv_dot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_dot3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tv_dot4;
      TextView tvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot4 == null) {
        break missingId;
      }

      id = R.id.tv_hint_rules;
      TextView tvHintRules = ViewBindings.findChildViewById(rootView, id);
      if (tvHintRules == null) {
        break missingId;
      }

      return new AlertDialogModerateBinding((ConstraintLayout) rootView, descriptionTextTitle, icon,
          lineOk, okButton, rootConstraint, tableLayout, titleText, tvDot1, tvDot2, tvDot3, tvDot4,
          tvHintRules);
    }
    // Turns the remembered id into its full resource name, so the message shows which view was
    // missing and not only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
