/*
 * Ties the support chat layout, fragment_support_chat, to typed references to its views. inflate
 * builds the view tree and hands its root to bind. bind finds each required child by ID in a fixed
 * order and builds the holder through the private constructor. At the first ID not found it throws
 * NullPointerException with that ID's resource name instead, so a returned object has every field
 * set. The root must be a CoordinatorLayout and is exposed twice, by getRoot and as
 * coordinatorLayout. The toolbar child is wrapped in its own FragmentChatToolbarBinding rather
 * than stored as a raw view.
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
import com.obrerel.placeandpeople.common.LottieProgress;

public final class FragmentSupportChatBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout below; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled by casting the root itself rather than by an ID lookup, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatEditText etInputMsg;

  @NonNull
  public final TextView hintEmptyChat;

  @NonNull
  public final ImageView imSend;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final LinearLayout rlRoot;

  /**
   * Built by FragmentChatToolbarBinding.bind from the child with ID toolbar, so the toolbar's
   * inner views are reached through this object, not through the outer one.
   */
  @NonNull
  public final FragmentChatToolbarBinding toolbar;

  @NonNull
  public final TextView tvActions;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check
   * before it arrives here.
   */
  private FragmentSupportChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatEditText etInputMsg,
      @NonNull TextView hintEmptyChat, @NonNull ImageView imSend,
      @NonNull LottieProgress lottieProgress, @NonNull ContentLoadingProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlInput,
      @NonNull LinearLayout rlRoot, @NonNull FragmentChatToolbarBinding toolbar,
      @NonNull TextView tvActions) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.etInputMsg = etInputMsg;
    this.hintEmptyChat = hintEmptyChat;
    this.imSend = imSend;
    this.lottieProgress = lottieProgress;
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
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params. Attaching happens in the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. For example, if both etInputMsg and imSend are absent, the break at etInputMsg fires
    // first and only that name is reported.
    missingId: {
      // This cast is unchecked and runs before any lookup, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.etInputMsg;
      // findChildViewById searches the root's descendants for the ID and returns null when nothing
      // matches. The null checks rely on that result.
      AppCompatEditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.hint_empty_chat;
      TextView hintEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (hintEmptyChat == null) {
        break missingId;
      }

      id = R.id.imSend;
      ImageView imSend = ViewBindings.findChildViewById(rootView, id);
      if (imSend == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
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
      // Typed as a plain View because only its presence matters here; the typed children are
      // resolved by the toolbar's own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside the toolbar's bind propagates from this call and bypasses this
      // block's break.
      FragmentChatToolbarBinding binding_toolbar = FragmentChatToolbarBinding.bind(toolbar);

      id = R.id.tv_actions;
      TextView tvActions = ViewBindings.findChildViewById(rootView, id);
      if (tvActions == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is passed twice, once as the root
      // and once as coordinatorLayout.
      return new FragmentSupportChatBinding((CoordinatorLayout) rootView, coordinatorLayout,
          etInputMsg, hintEmptyChat, imSend, lottieProgress, progress, recycler, rlInput, rlRoot,
          binding_toolbar, tvActions);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
