/*
 * Turns the fragment_list_chats layout into a holder of twelve typed view references under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind looks
 * up each child by id in field order and stops at the first missing one. The references include
 * three RecyclerViews, the app's LottieProgress and a ToolbarView from the menu_v2 package.
 * Callers install getRoot and drive those views through the public fields.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

import ru.calrorix.obrerel.menu_v2.ui.common.menu_toolbar.ToolbarView;

public final class FragmentListChatsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final TextView labelDialogs;

  /**
   * LottieProgress and ToolbarView are custom views. The layout must declare views assignable to
   * these types, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final LinearLayout messageToolbar;

  @NonNull
  public final TextView noDialogs;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final FrameLayout rlIncoming;

  @NonNull
  public final FrameLayout rlOutgoing;

  @NonNull
  public final RecyclerView rvIncoming;

  @NonNull
  public final RecyclerView rvOutgoing;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private, so bind is the only creator, and it calls this only once all twelve lookups are
   * non-null.
   */
  private FragmentListChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull TextView labelDialogs,
      @NonNull LottieProgress lottieProgress, @NonNull LinearLayout messageToolbar,
      @NonNull TextView noDialogs, @NonNull RecyclerView recycler, @NonNull RelativeLayout rl,
      @NonNull FrameLayout rlIncoming, @NonNull FrameLayout rlOutgoing,
      @NonNull RecyclerView rvIncoming, @NonNull RecyclerView rvOutgoing,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.labelDialogs = labelDialogs;
    this.lottieProgress = lottieProgress;
    this.messageToolbar = messageToolbar;
    this.noDialogs = noDialogs;
    this.recycler = recycler;
    this.rl = rl;
    this.rlIncoming = rlIncoming;
    this.rlOutgoing = rlOutgoing;
    this.rvIncoming = rvIncoming;
    this.rvOutgoing = rvOutgoing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root, so the XML's root layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; attaching is done below, so
    // bind always gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_list_chats, parent, false);
    // parent is used only when attaching, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListChatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    // The order of lookups decides what gets reported. If both rl and toolbar are missing, the
    // message names rl, since the block exits before toolbar is tried.
    missingId: {
      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.label_dialogs;
      TextView labelDialogs = ViewBindings.findChildViewById(rootView, id);
      if (labelDialogs == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.message_toolbar;
      LinearLayout messageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageToolbar == null) {
        break missingId;
      }

      id = R.id.no_dialogs;
      TextView noDialogs = ViewBindings.findChildViewById(rootView, id);
      if (noDialogs == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_incoming;
      FrameLayout rlIncoming = ViewBindings.findChildViewById(rootView, id);
      if (rlIncoming == null) {
        break missingId;
      }

      id = R.id.rl_outgoing;
      FrameLayout rlOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (rlOutgoing == null) {
        break missingId;
      }

      id = R.id.rv_incoming;
      RecyclerView rvIncoming = ViewBindings.findChildViewById(rootView, id);
      if (rvIncoming == null) {
        break missingId;
      }

      id = R.id.rv_outgoing;
      RecyclerView rvOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (rvOutgoing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException here.
      return new FragmentListChatsBinding((ConstraintLayout) rootView, clMessage, labelDialogs,
          lottieProgress, messageToolbar, noDialogs, recycler, rl, rlIncoming, rlOutgoing,
          rvIncoming, rvOutgoing, toolbar);
    }
    // Converts the int id held at the break into its package:id/entry name. For example, a missing
    // rv_outgoing is reported with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
