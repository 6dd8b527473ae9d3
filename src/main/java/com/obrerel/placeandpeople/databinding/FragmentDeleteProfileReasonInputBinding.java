/*
 * Binds the fragment_delete_profile_reason_input layout: a ConstraintLayout root holding an
 * EditText for the reason, an icon, and text views for cancel, remove, a symbol count, a hint and
 * a title. The inflate overloads create the view tree and pass it to bind. bind resolves all seven
 * children by id and returns a fully populated binding, or throws naming the first child it could
 * not find. Every field is final, so the references stay fixed to the tree they were bound from.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class FragmentDeleteProfileReasonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView tvCountSymbol;

  @NonNull
  public final TextView tvHintReason;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeleteProfileReasonInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull EditText etReason, @NonNull ImageView icon,
      @NonNull TextView remove, @NonNull TextView tvCountSymbol, @NonNull TextView tvHintReason,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etReason = etReason;
    this.icon = icon;
    this.remove = remove;
    this.tvCountSymbol = tvCountSymbol;
    this.tvHintReason = tvHintReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileReasonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_profile_reason_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileReasonInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in this order: cancel, et_reason, icon, remove, tv_count_symbol,
      // tv_hint_reason, tv_title. Each lookup writes id first, so a break always leaves id
      // pointing at the missing view.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tv_count_symbol;
      TextView tvCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_hint_reason;
      TextView tvHintReason = ViewBindings.findChildViewById(rootView, id);
      if (tvHintReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentDeleteProfileReasonInputBinding((ConstraintLayout) rootView, cancel,
          etReason, icon, remove, tvCountSymbol, tvHintReason, tvTitle);
    }
    // Reached only by break. If et_reason and tv_title are both absent, cancel is found, the check
    // on et_reason breaks first, and only et_reason is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
