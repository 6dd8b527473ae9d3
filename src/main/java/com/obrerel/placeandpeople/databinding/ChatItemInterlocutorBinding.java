/*
 * Binds the chat_item_interlocutor layout, a LinearLayout row with message and time text views.
 * bind first takes the root itself as relativeLayout, then finds tv_interloc and tv_time in order.
 * It throws with the name of the first missing id, or builds the binding from all of them.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * A view binding for the chat_item_interlocutor XML layout.
 */
public final class ChatItemInterlocutorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as getRoot(), not a child; bind assigns the root view to it.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView tvInterloc;

  @NonNull
  public final TextView tvTime;

  private ChatItemInterlocutorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeLayout, @NonNull TextView tvInterloc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tvInterloc = tvInterloc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemInterlocutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemInterlocutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_interlocutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemInterlocutorBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if both text views exist.
    LinearLayout relativeLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_interloc;
      TextView tvInterloc = ViewBindings.findChildViewById(rootView, id);
      if (tvInterloc == null) {
        break missingId;
      }

      // tv_time is checked only once tv_interloc was found, so when both are missing the message
      // names tv_interloc.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ChatItemInterlocutorBinding((LinearLayout) rootView, relativeLayout, tvInterloc,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
