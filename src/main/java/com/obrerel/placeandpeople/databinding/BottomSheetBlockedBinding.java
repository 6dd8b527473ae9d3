/*
 * Binds the bottom_sheet_blocked layout, with a ConstraintLayout root, to typed references for a
 * back image, an icon, a title text and a hint text. inflate builds the tree and hands it to bind.
 * bind resolves the four children by id in a fixed order, and the first one not found decides the
 * error, so a binding is created only when every view is present.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class BottomSheetBlockedBinding implements ViewBinding {
  /**
   * This layout exposes no rootConstraint-style field, so the root is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvHint;

  private BottomSheetBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ImageView ivIcon,
      @NonNull TextView tvBlockTitle, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.tvBlockTitle = tvBlockTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent can give layout params, and it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in the order btn_back, iv_icon, tv_block_title, tv_hint, and id keeps the
    // last one tried. For example, if the first three are found but tv_hint is not, the break
    // leaves id at R.id.tv_hint.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new BottomSheetBlockedBinding((ConstraintLayout) rootView, btnBack, ivIcon,
          tvBlockTitle, tvHint);
    }
    // The resource name of the last id tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
