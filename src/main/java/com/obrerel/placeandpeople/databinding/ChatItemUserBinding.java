/*
 * Binds the chat_item_user layout, a FrameLayout holding the message text, the time text and a
 * status row with four state icons: done, error, read and sending. inflate builds the tree and
 * hands its root to bind. bind resolves all seven child ids in a fixed order and either constructs
 * the binding or throws naming the first one missing. Callers then reach each view directly
 * through the final public fields.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * A view binding for the chat_item_user XML layout.
 */
public final class ChatItemUserBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icDone;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView icRead;

  @NonNull
  public final ImageView icSending;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way an instance gets made, and every field is filled with a
   * non-null view found there.
   */
  private ChatItemUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView icDone,
      @NonNull ImageView icError, @NonNull ImageView icRead, @NonNull ImageView icSending,
      @NonNull LinearLayout llStatus, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icDone = icDone;
    this.icError = icError;
    this.icRead = icRead;
    this.icSending = icSending;
    this.llStatus = llStatus;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the FrameLayout root for bind; when
    // attachToParent is true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.chat_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ic_done, ic_error, ic_read, ic_sending, ll_status, tv_message,
      // tv_time. A layout missing ic_read and tv_time reports ic_read, because the block exits at
      // the first null.
      id = R.id.ic_done;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.ic_error;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.ic_read;
      ImageView icRead = ViewBindings.findChildViewById(rootView, id);
      if (icRead == null) {
        break missingId;
      }

      id = R.id.ic_sending;
      ImageView icSending = ViewBindings.findChildViewById(rootView, id);
      if (icSending == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ChatItemUserBinding((FrameLayout) rootView, icDone, icError, icRead, icSending,
          llStatus, tvMessage, tvTime);
    }
    // Turns the stored numeric id into its package:id/name text so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
