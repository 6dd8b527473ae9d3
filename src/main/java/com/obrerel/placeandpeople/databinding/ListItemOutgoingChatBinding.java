/*
 * Gives typed access to the four child views of the list_item_outgoing_chat layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and delegates to bind, which resolves
 * flip, icLike, tvInterlocutorName and userPhotoImage in that order and stops at the first one
 * that is absent.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrerel.placeandpeople.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * All fields are final and set once, in the private constructor that only bind calls.
 */
public final class ListItemOutgoingChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyFlipView flip;

  @NonNull
  public final ImageView icLike;

  @NonNull
  public final AppCompatTextView tvInterlocutorName;

  @NonNull
  public final ShapeableImageView userPhotoImage;

  private ListItemOutgoingChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyFlipView flip, @NonNull ImageView icLike,
      @NonNull AppCompatTextView tvInterlocutorName,
      @NonNull ShapeableImageView userPhotoImage) {
    this.rootView = rootView;
    this.flip = flip;
    this.icLike = icLike;
    this.tvInterlocutorName = tvInterlocutorName;
    this.userPhotoImage = userPhotoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutgoingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutgoingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_outgoing_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutgoingChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: with both flip and icLike
    // missing, the error names flip.
    missingId: {
      id = R.id.flip;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none carries the id, which triggers the break.
      EasyFlipView flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      id = R.id.icLike;
      ImageView icLike = ViewBindings.findChildViewById(rootView, id);
      if (icLike == null) {
        break missingId;
      }

      id = R.id.tvInterlocutorName;
      AppCompatTextView tvInterlocutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlocutorName == null) {
        break missingId;
      }

      id = R.id.userPhotoImage;
      ShapeableImageView userPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException here.
      return new ListItemOutgoingChatBinding((ConstraintLayout) rootView, flip, icLike,
          tvInterlocutorName, userPhotoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
