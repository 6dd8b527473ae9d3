/*
 * Binds the item_image layout: a FrameLayout root with two ImageViews, image and error, and a
 * CircularProgressIndicator named loading. inflate builds the tree and passes its root to bind.
 * bind looks up the three children by ID in the order error, image, loading. It either returns an
 * instance holding all three or throws NullPointerException naming the first missing one.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obrerel.placeandpeople.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressIndicator loading;

  /**
   * Private; bind is the only caller, after each view passed its null check.
   */
  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView error,
      @NonNull ImageView image, @NonNull CircularProgressIndicator loading) {
    this.rootView = rootView;
    this.error = error;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // error is checked first, so if both error and loading are missing, id is R.id.error at the
    // break and only error is named.
    missingId: {
      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The FrameLayout cast comes last; a root of another type throws ClassCastException only
      // after all three lookups succeed.
      return new ItemImageBinding((FrameLayout) rootView, error, image, loading);
    }
    // Only reachable by a break; getResourceName gives the package:type/entry name of the failed
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
