/*
 * Binds the bottom_sheet_dialog_all_categories layout, which has a ConstraintLayout root, to a
 * typed reference for its single RecyclerView. inflate builds the tree and passes it to bind. bind
 * finds the list by id and throws with that id's resource name if it is missing.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class BottomSheetDialogAllCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilterCategory;

  private BottomSheetDialogAllCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilterCategory) {
    this.rootView = rootView;
    this.rvFilterCategory = rvFilterCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false regardless of the argument; the addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_all_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAllCategoriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // There is only one lookup here, so a break always leaves id at R.id.rv_filter_category.
    missingId: {
      id = R.id.rv_filter_category;
      RecyclerView rvFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterCategory == null) {
        break missingId;
      }

      // The cast happens only after the list is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new BottomSheetDialogAllCategoriesBinding((ConstraintLayout) rootView,
          rvFilterCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
