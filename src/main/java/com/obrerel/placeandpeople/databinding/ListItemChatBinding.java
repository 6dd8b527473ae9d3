/*
 * Holds typed references to the views of the list_item_chat layout, so callers skip repeated id
 * lookups. Both inflate overloads build the layout and hand it to bind. bind looks up each
 * required child by id, treats the root itself as rlMessage, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrerel.placeandpeople.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class ListItemChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView chatUnreadIn;

  @NonNull
  public final ImageView ivSentRead;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvInterlocutorName;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvReplyReminder;

  @NonNull
  public final ShapeableImageView userPhotoImage;

  private ListItemChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView chatUnreadIn,
      @NonNull ImageView ivSentRead, @NonNull RelativeLayout rlMessage,
      @NonNull TextView tvInterlocutorName, @NonNull TextView tvLastMessage,
      @NonNull TextView tvReplyReminder, @NonNull ShapeableImageView userPhotoImage) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.chatUnreadIn = chatUnreadIn;
    this.ivSentRead = ivSentRead;
    this.rlMessage = rlMessage;
    this.tvInterlocutorName = tvInterlocutorName;
    this.tvLastMessage = tvLastMessage;
    this.tvReplyReminder = tvReplyReminder;
    this.userPhotoImage = userPhotoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is attached
    // nowhere until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout parameters from
    // parent but leaves attaching to the step below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; the block ends in a
    // return, so the error path runs only after a break.
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.chat_unread_in;
      ImageView chatUnreadIn = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadIn == null) {
        break missingId;
      }

      id = R.id.ivSentRead;
      ImageView ivSentRead = ViewBindings.findChildViewById(rootView, id);
      if (ivSentRead == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view error.
      RelativeLayout rlMessage = (RelativeLayout) rootView;

      id = R.id.tvInterlocutorName;
      TextView tvInterlocutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlocutorName == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvReplyReminder;
      TextView tvReplyReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyReminder == null) {
        break missingId;
      }

      id = R.id.userPhotoImage;
      ShapeableImageView userPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImage == null) {
        break missingId;
      }

      return new ListItemChatBinding((RelativeLayout) rootView, avatarContainer, chatUnreadIn,
          ivSentRead, rlMessage, tvInterlocutorName, tvLastMessage, tvReplyReminder,
          userPhotoImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message, e.g. a
    // missing avatar_container gives a name ending in "id/avatar_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
