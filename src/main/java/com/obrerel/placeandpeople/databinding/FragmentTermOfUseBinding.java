/*
 * Binds the terms-of-use layout, fragment_term_of_use, to typed fields for an accept button, a
 * back image, a logo, a lottieProgress view and two text views. inflate builds the tree
 * unattached, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * child by ID in a fixed order. It either returns a fully populated instance or throws
 * NullPointerException naming the first missing ID.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

public final class FragmentTermOfUseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPlace;

  /**
   * Private; only bind calls it, once every argument is known to be non-null.
   */
  private FragmentTermOfUseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView ivLogo, @NonNull LottieProgress lottieProgress,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvPlace) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.ivLogo = ivLogo;
    this.lottieProgress = lottieProgress;
    this.tvHint = tvHint;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The addView below does the attaching and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermOfUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the one ID that
    // failed. If tv_hint and tv_place are both missing, only tv_hint is reported.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_place;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // The cast here is the only type check on the root, and it comes last. A root of another
      // type therefore throws ClassCastException only after all six lookups have succeeded.
      return new FragmentTermOfUseBinding((CoordinatorLayout) rootView, btnAccept, btnBack, ivLogo,
          lottieProgress, tvHint, tvPlace);
    }
    // For a missing btn_accept, the message ends in the package:type/entry name of that ID, i.e.
    // with id/btn_accept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
