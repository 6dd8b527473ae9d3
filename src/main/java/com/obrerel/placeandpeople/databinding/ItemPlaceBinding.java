/*
 * Inflates or wraps the item_place layout and holds its ConstraintLayout root plus three text
 * views and one plain View. Both inflate overloads pass the inflated root to bind. bind resolves
 * the children by id in the order address, iv_category_color, tv_place_category, tv_place_name. It
 * stops at the first missing one and throws NullPointerException naming it, so the binding exists
 * only when all four are found.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * Not looked up by id: bind assigns the root cast to ConstraintLayout, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemPlace;

  /**
   * Typed as a plain View, so any widget type under that id is accepted without a cast failure.
   */
  @NonNull
  public final View ivCategoryColor;

  @NonNull
  public final AppCompatTextView tvPlaceCategory;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  private ItemPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView address,
      @NonNull ConstraintLayout itemPlace, @NonNull View ivCategoryColor,
      @NonNull AppCompatTextView tvPlaceCategory, @NonNull AppCompatTextView tvPlaceName) {
    this.rootView = rootView;
    this.address = address;
    this.itemPlace = itemPlace;
    this.ivCategoryColor = ivCategoryColor;
    this.tvPlaceCategory = tvPlaceCategory;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Each lookup sets id first, so a break always carries the id that failed. For example, if
    // address and iv_category_color exist but tv_place_category does not, the message names
    // tv_place_category and tv_place_name is never checked.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The cast sits between lookups but does no search, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout itemPlace = (ConstraintLayout) rootView;

      id = R.id.iv_category_color;
      View ivCategoryColor = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryColor == null) {
        break missingId;
      }

      id = R.id.tv_place_category;
      AppCompatTextView tvPlaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCategory == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemPlaceBinding((ConstraintLayout) rootView, address, itemPlace, ivCategoryColor,
          tvPlaceCategory, tvPlaceName);
    }
    // Reached only through one of the four breaks, and it converts the stored id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
