/*
 * Wraps the item_mini_photo layout, whose root is the ShapeableImageView itself, so the binding
 * has no children to search. inflate feeds the inflated root to bind, and bind only null-checks
 * and casts it.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrerel.placeandpeople.R;

public final class ItemMiniPhotoBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * The same object as the root: bind stores the single cast view in both fields.
   */
  @NonNull
  public final ShapeableImageView image;

  private ItemMiniPhotoBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mini_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniPhotoBinding bind(@NonNull View rootView) {
    // Needed because nothing else here would reject a null root before the cast. A root of another
    // view type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView image = (ShapeableImageView) rootView;
    return new ItemMiniPhotoBinding((ShapeableImageView) rootView, image);
  }
}
