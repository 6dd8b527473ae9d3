/*
 * Wraps the item_map_cluster layout, whose root is itself the only text view, so the binding holds
 * one AppCompatTextView under two names. Both inflate overloads hand the inflated root to bind,
 * which casts it instead of searching for children.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obrerel.placeandpeople.R;

public final class ItemMapClusterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as the root, because bind assigns the one cast view to both fields.
   */
  @NonNull
  public final AppCompatTextView label;

  private ItemMapClusterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapClusterBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no id lookup runs that could report a bad root. A root
    // that is not an AppCompatTextView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView label = (AppCompatTextView) rootView;
    return new ItemMapClusterBinding((AppCompatTextView) rootView, label);
  }
}
