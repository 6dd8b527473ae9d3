/*
 * Inflates or wraps the item_support_chat layout and keeps its ConstraintLayout root plus six
 * child views built from plain android.widget types. Both inflate overloads end in bind. bind
 * fetches avatar_container, rl_support_chat, tv_count_unread_support_message, tvInterlocutorName,
 * tv_support_message and userPhotoImage in that order. The first lookup returning null stops
 * binding and throws NullPointerException with that id's resource name, so a returned binding
 * always has all six fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class ItemSupportChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final RelativeLayout rlSupportChat;

  @NonNull
  public final TextView tvCountUnreadSupportMessage;

  @NonNull
  public final TextView tvInterlocutorName;

  @NonNull
  public final TextView tvSupportMessage;

  @NonNull
  public final ImageView userPhotoImage;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemSupportChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull RelativeLayout rlSupportChat,
      @NonNull TextView tvCountUnreadSupportMessage, @NonNull TextView tvInterlocutorName,
      @NonNull TextView tvSupportMessage, @NonNull ImageView userPhotoImage) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.rlSupportChat = rlSupportChat;
    this.tvCountUnreadSupportMessage = tvCountUnreadSupportMessage;
    this.tvInterlocutorName = tvInterlocutorName;
    this.tvSupportMessage = tvSupportMessage;
    this.userPhotoImage = userPhotoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. Adding to it is a separate step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportChatBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Every lookup sets id before searching, so the error path below always names the view that
    // failed. For example, with the first three present and tvInterlocutorName missing, the
    // message names tvInterlocutorName and the last two are not searched.
    missingId: {
      id = R.id.avatar_container;
      // Each lookup searches only under rootView, and a view of a different class under the same
      // id would fail the assignment with ClassCastException rather than break.
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.rl_support_chat;
      RelativeLayout rlSupportChat = ViewBindings.findChildViewById(rootView, id);
      if (rlSupportChat == null) {
        break missingId;
      }

      id = R.id.tv_count_unread_support_message;
      TextView tvCountUnreadSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnreadSupportMessage == null) {
        break missingId;
      }

      id = R.id.tvInterlocutorName;
      TextView tvInterlocutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlocutorName == null) {
        break missingId;
      }

      id = R.id.tv_support_message;
      TextView tvSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMessage == null) {
        break missingId;
      }

      id = R.id.userPhotoImage;
      ImageView userPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImage == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups have succeeded. A root that is not
      // a ConstraintLayout therefore fails at the end with ClassCastException.
      return new ItemSupportChatBinding((ConstraintLayout) rootView, avatarContainer, rlSupportChat,
          tvCountUnreadSupportMessage, tvInterlocutorName, tvSupportMessage, userPhotoImage);
    }
    // Converts the last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
