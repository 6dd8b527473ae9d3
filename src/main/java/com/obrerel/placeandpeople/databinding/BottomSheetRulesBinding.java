/*
 * Binds the bottom_sheet_rules layout, giving typed access to the close button, rules RecyclerView
 * and title text under its ConstraintLayout root. inflate builds the tree and delegates to bind.
 * bind resolves btn_close, rv_item_rules and tv_title in that order and constructs the binding
 * only when all three are found.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * A view binding for the bottom_sheet_rules XML layout.
 */
public final class BottomSheetRulesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView rvItemRules;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView rvItemRules,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvItemRules = rvItemRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes in the XML get no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_rules, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      // A view with this id but of another class fails here with ClassCastException, because the
      // generic lookup result is cast on assignment.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_item_rules;
      RecyclerView rvItemRules = ViewBindings.findChildViewById(rootView, id);
      if (rvItemRules == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class makes this cast throw
      // even when every child was found.
      return new BottomSheetRulesBinding((ConstraintLayout) rootView, btnClose, rvItemRules,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
