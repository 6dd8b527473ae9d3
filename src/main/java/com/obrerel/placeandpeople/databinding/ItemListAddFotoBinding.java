/*
 * Inflates or wraps the item_list_add_foto layout and keeps typed references to its FrameLayout
 * root and three image views. Both inflate overloads pass the inflated root to bind. bind looks up
 * each child by id in a fixed order and builds the binding, or throws with the first id it could
 * not find. Callers then reach the views through the public final fields and getRoot.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrerel.placeandpeople.R;

public final class ItemListAddFotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnDeletePhoto;

  /**
   * Not a separate child: bind fills this with the root view cast to FrameLayout, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout clItemPriority;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ShapeableImageView ivFoto;

  private ItemListAddFotoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnDeletePhoto, @NonNull FrameLayout clItemPriority,
      @NonNull AppCompatImageView ivBg, @NonNull ShapeableImageView ivFoto) {
    this.rootView = rootView;
    this.btnDeletePhoto = btnDeletePhoto;
    this.clItemPriority = clItemPriority;
    this.ivBg = ivBg;
    this.ivFoto = ivFoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAddFotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root itself rather than the parent. Attaching
    // happens next only when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_add_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddFotoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the shared error
    // path. For example, if iv_bg is absent, id still holds R.id.iv_bg when the break lands.
    missingId: {
      id = R.id.btn_delete_photo;
      AppCompatImageView btnDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, but a root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout clItemPriority = (FrameLayout) rootView;

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_foto;
      ShapeableImageView ivFoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoto == null) {
        break missingId;
      }

      return new ItemListAddFotoBinding((FrameLayout) rootView, btnDeletePhoto, clItemPriority,
          ivBg, ivFoto);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
