/*
 * Binds the list-item layout item_city, a ConstraintLayout root holding city and country text
 * views. bind casts the root first and exposes it both through getRoot and as clCity. It then
 * finds tv_city and tv_country and throws NullPointerException naming the first one missing.
 * inflate feeds a freshly inflated root into the same path.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: taken from the root by a cast, not searched for.
   */
  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  /**
   * Private; bind is the only caller, so every argument is non-null.
   */
  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCity,
      @NonNull TextView tvCity, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.clCity = clCity;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it. The addView below adds it only when the flag is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Runs before any lookup, so a wrongly typed root throws ClassCastException before tv_city
      // is checked.
      ConstraintLayout clCity = (ConstraintLayout) rootView;

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // rootView and clCity refer to the same view, passed as two arguments.
      return new ItemCityBinding((ConstraintLayout) rootView, clCity, tvCity, tvCountry);
    }
    // Reached only through a break; id is whichever of tv_city or tv_country was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
