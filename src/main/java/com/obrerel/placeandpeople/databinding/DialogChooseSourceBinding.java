/*
 * Binds the dialog_choose_source layout, a ConstraintLayout offering camera and gallery
 * MaterialButtons, a title text and a plain view. inflate builds the tree and passes its root to
 * bind. bind resolves btnCamera, btnGallery, tvChooseSource and view in that order and returns the
 * binding only if all four exist; otherwise it throws naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.obrerel.placeandpeople.R;

/**
 * A view binding for the dialog_choose_source XML layout.
 */
public final class DialogChooseSourceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final TextView tvChooseSource;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying the id view.
   */
  @NonNull
  public final View view;

  private DialogChooseSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnGallery,
      @NonNull TextView tvChooseSource, @NonNull View view) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.tvChooseSource = tvChooseSource;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ConstraintLayout root rather than parent; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_choose_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase in the layout, so the resource names reported on failure keep that
      // spelling, such as com.obrerel.placeandpeople:id/btnCamera.
      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.tvChooseSource;
      TextView tvChooseSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSource == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four lookups, so a root of another class is only
      // caught once every child was found.
      return new DialogChooseSourceBinding((ConstraintLayout) rootView, btnCamera, btnGallery,
          tvChooseSource, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
