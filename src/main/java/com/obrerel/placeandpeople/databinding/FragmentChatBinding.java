/*
 * Binds the fragment_chat layout: a CoordinatorLayout root containing an input row, a send icon, a
 * progress bar, a RecyclerView, a LinearLayout and an included toolbar. bind resolves each child
 * by id in order. For the toolbar it does not keep the raw view but passes it to
 * FragmentChatToolbarBinding.bind, so the toolbar's own children are checked as part of the same
 * call. A failure at either level throws a NullPointerException naming the missing id, and no
 * partial binding is returned.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as getRoot(); bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etInputMsg;

  @NonNull
  public final ImageView imSend;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final LinearLayout rlRoot;

  /**
   * Holds a nested binding, not a View; the toolbar's layout root is reached through
   * toolbar.getRoot().
   */
  @NonNull
  public final FragmentChatToolbarBinding toolbar;

  @NonNull
  public final TextView tvActions;

  private FragmentChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatEditText etInputMsg,
      @NonNull ImageView imSend, @NonNull ContentLoadingProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlInput,
      @NonNull LinearLayout rlRoot, @NonNull FragmentChatToolbarBinding toolbar,
      @NonNull TextView tvActions) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.etInputMsg = etInputMsg;
    this.imSend = imSend;
    this.progress = progress;
    this.recycler = recycler;
    this.rlInput = rlInput;
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
    this.tvActions = tvActions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etInputMsg;
      AppCompatEditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.imSend;
      ImageView imSend = ViewBindings.findChildViewById(rootView, id);
      if (imSend == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its child binding is kept, not the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the tv_actions lookup. If a child inside the toolbar is
      // missing, the exception comes from FragmentChatToolbarBinding and names that child, even
      // when tv_actions is also absent.
      FragmentChatToolbarBinding binding_toolbar = FragmentChatToolbarBinding.bind(toolbar);

      id = R.id.tv_actions;
      TextView tvActions = ViewBindings.findChildViewById(rootView, id);
      if (tvActions == null) {
        break missingId;
      }

      return new FragmentChatBinding((CoordinatorLayout) rootView, coordinatorLayout, etInputMsg,
          imSend, progress, recycler, rlInput, rlRoot, binding_toolbar, tvActions);
    }
    // id is the id whose lookup returned null, for example R.id.rlInput if etInputMsg through
    // recycler were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
