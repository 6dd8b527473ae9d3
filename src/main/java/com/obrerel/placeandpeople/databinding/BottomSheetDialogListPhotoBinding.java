/*
 * Binds the bottom_sheet_dialog_list_photo layout to typed references under a ConstraintLayout
 * root. These are a close image, a MaterialButton save button, a Guideline, a LottieProgress view,
 * a CameraX PreviewView and a RecyclerView. inflate builds the tree and hands it to bind. bind
 * looks up all six children by id in a fixed order and throws with the resource name of the first
 * one it cannot find, so a binding is only created when every view exists.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

public final class BottomSheetDialogListPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieProgress lottieProgress;

  /**
   * This is a CameraX PreviewView, found as a child of the root by the id previewView.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView rvItem;

  private BottomSheetDialogListPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnSave,
      @NonNull Guideline guideline, @NonNull LottieProgress lottieProgress,
      @NonNull PreviewView previewView, @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.guideline = guideline;
    this.lottieProgress = lottieProgress;
    this.previewView = previewView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogListPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogListPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The addView below adds the view to parent only when
    // attachToParent is true, after parent has been used for layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_list_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogListPhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookups run in the order btn_close, btn_save, guideline, lottie_progress, previewView,
    // rv_item, and id keeps the last one tried. Order decides which view is reported: if both
    // guideline and rv_item are absent, the message names guideline, because the search stops
    // there.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // This resource id is camel case, unlike the others, so any change to the view's id in the
      // layout must keep this name in step.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new BottomSheetDialogListPhotoBinding((ConstraintLayout) rootView, btnClose, btnSave,
          guideline, lottieProgress, previewView, rvItem);
    }
    // This is reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
