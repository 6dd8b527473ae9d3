/*
 * Binds the fragment_chat_toolbar layout: a LinearLayout root with back and more icons, a
 * ShapeableImageView avatar, a ShimmerFrameLayout and a name TextView. FragmentChatBinding.bind
 * calls bind on its toolbar view, and the layout can also be inflated on its own through inflate.
 * bind resolves children in order and throws naming the first missing id. The root is exposed both
 * through getRoot() and through the toolbar field.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.obrerel.placeandpeople.R;

public final class FragmentChatToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bntBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ShapeableImageView imUserAvatar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Same object as getRoot(), because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvUserName;

  private FragmentChatToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView bntBack,
      @NonNull ImageView btnMore, @NonNull ShapeableImageView imUserAvatar,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LinearLayout toolbar,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bntBack = bntBack;
    this.btnMore = btnMore;
    this.imUserAvatar = imUserAvatar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order of checks: bntBack, btn_more, imUserAvatar, shimmer_view_container, then tvUserName;
      // the first null breaks out with its id still in id.
      id = R.id.bntBack;
      ImageView bntBack = ViewBindings.findChildViewById(rootView, id);
      if (bntBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imUserAvatar;
      ShapeableImageView imUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imUserAvatar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. A root of another type throws
      // ClassCastException, after the first four children were already found.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast is passed as both rootView and toolbar.
      return new FragmentChatToolbarBinding((LinearLayout) rootView, bntBack, btnMore, imUserAvatar,
          shimmerViewContainer, toolbar, tvUserName);
    }
    // For example, with only tvUserName absent, id holds R.id.tvUserName and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
