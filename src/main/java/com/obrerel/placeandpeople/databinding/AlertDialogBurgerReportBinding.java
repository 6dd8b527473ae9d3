/*
 * Binds the alert_dialog_burger_report layout, rooted at a LinearLayout, to typed fields: a title
 * text, an edit field etReason, the text views tvCountSymbol and tvTitleReason, a nested
 * LinearLayout resonCl, and ok and cancel text buttons. inflate builds the tree from the layout
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind throws on
 * the first required id it cannot find, so a returned instance never holds a null view.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AlertDialogBurgerReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout resonCl;

  /**
   * Points at the same LinearLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout rootConstraint;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView tvCountSymbol;

  @NonNull
  public final AppCompatTextView tvTitleReason;

  /**
   * Reachable only from bind, once every view has been found.
   */
  private AlertDialogBurgerReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull AppCompatEditText etReason,
      @NonNull TextView okButton, @NonNull LinearLayout resonCl,
      @NonNull LinearLayout rootConstraint, @NonNull TextView titleText,
      @NonNull AppCompatTextView tvCountSymbol, @NonNull AppCompatTextView tvTitleReason) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.etReason = etReason;
    this.okButton = okButton;
    this.resonCl = resonCl;
    this.rootConstraint = rootConstraint;
    this.titleText = titleText;
    this.tvCountSymbol = tvCountSymbol;
    this.tvTitleReason = tvTitleReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBurgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBurgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually below keeps the parent's layout
    // parameters and adds the view at most once.
    View root = inflater.inflate(R.layout.alert_dialog_burger_report, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBurgerReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, not for the purpose of initializing final fields.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view, and
    // the lookups after that one never run.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reson_cl;
      LinearLayout resonCl = ViewBindings.findChildViewById(rootView, id);
      if (resonCl == null) {
        break missingId;
      }

      // This cast can fail only with ClassCastException, when the root is some other type. It sits
      // between lookups but does not change id.
      LinearLayout rootConstraint = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count_symbol;
      AppCompatTextView tvCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title_reason;
      AppCompatTextView tvTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReason == null) {
        break missingId;
      }

      return new AlertDialogBurgerReportBinding((LinearLayout) rootView, cancelButton, etReason,
          okButton, resonCl, rootConstraint, titleText, tvCountSymbol, tvTitleReason);
    }
    // Example: if et_reason is missing, the search stops right after cancel_button is found, and
    // the message carries the resource name of R.id.et_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
