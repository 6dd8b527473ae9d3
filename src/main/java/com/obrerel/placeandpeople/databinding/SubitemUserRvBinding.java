/*
 * Binds the subitem_user_rv layout: an AppCompatImageView and a ProgressBar inside a FrameLayout
 * root. Both inflate overloads build the tree and call bind, which requires both children and
 * reports the first missing one by its resource name.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * Holds only final view references and owns no other state.
 */
public final class SubitemUserRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  private SubitemUserRvBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView photo,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.photo = photo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemUserRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubitemUserRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means the parent gains the view only
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.subitem_user_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubitemUserRvBinding bind(@NonNull View rootView) {
    int id;
    // photo is resolved before progress_bar, so a tree missing both reports photo.
    missingId: {
      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new SubitemUserRvBinding((FrameLayout) rootView, photo, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
