/*
 * Holds typed references to the views of the diaog_retake_or_set_avatar_photo layout: a
 * ConstraintLayout root with two MaterialButtons, a TextView and a plain View. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child by id in a fixed order and fails on the
 * first id it cannot find. Every field is final and set once in the constructor, so one instance
 * always describes one inflated view tree.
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

public final class DiaogRetakeOrSetAvatarPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetake;

  @NonNull
  public final MaterialButton btnSetAvatarPhoto;

  @NonNull
  public final TextView tvChooseSource;

  @NonNull
  public final View view;

  private DiaogRetakeOrSetAvatarPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRetake, @NonNull MaterialButton btnSetAvatarPhoto,
      @NonNull TextView tvChooseSource, @NonNull View view) {
    this.rootView = rootView;
    this.btnRetake = btnRetake;
    this.btnSetAvatarPhoto = btnSetAvatarPhoto;
    this.tvChooseSource = tvChooseSource;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaogRetakeOrSetAvatarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaogRetakeOrSetAvatarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. Because of that, attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.diaog_retake_or_set_avatar_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaogRetakeOrSetAvatarPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. If btn_set_avatar_photo is absent, id
      // still holds R.id.btn_set_avatar_photo at the break, so the exception names that view and
      // the btnRetake already found is dropped.
      id = R.id.btn_retake;
      MaterialButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_set_avatar_photo;
      MaterialButton btnSetAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAvatarPhoto == null) {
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

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four children were found.
      return new DiaogRetakeOrSetAvatarPhotoBinding((ConstraintLayout) rootView, btnRetake,
          btnSetAvatarPhoto, tvChooseSource, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
