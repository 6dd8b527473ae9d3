/*
 * Binds the avatar_exist_current_place_alert layout: an ok text view, a title text view and the
 * LinearLayout root. inflate produces the tree and passes it to bind. bind finds the two children
 * by id and throws with the first missing one's resource name, so callers never get a binding with
 * an absent view.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class AvatarExistCurrentPlaceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout rootConstraint;

  @NonNull
  public final AppCompatTextView tvExistAvatarTitle;

  private AvatarExistCurrentPlaceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okButton, @NonNull LinearLayout rootConstraint,
      @NonNull AppCompatTextView tvExistAvatarTitle) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.rootConstraint = rootConstraint;
    this.tvExistAvatarTitle = tvExistAvatarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarExistCurrentPlaceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarExistCurrentPlaceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller passed, and the explicit addView below
    // attaches the view instead.
    View root = inflater.inflate(R.layout.avatar_exist_current_place_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarExistCurrentPlaceAlertBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before every lookup, so if ok_button is found but tv_exist_avatar_title is not,
    // the break leaves id at R.id.tv_exist_avatar_title for the message.
    missingId: {
      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast runs after the first lookup. A root that is not a LinearLayout fails with
      // ClassCastException before the title view is searched for.
      LinearLayout rootConstraint = (LinearLayout) rootView;

      id = R.id.tv_exist_avatar_title;
      AppCompatTextView tvExistAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExistAvatarTitle == null) {
        break missingId;
      }

      return new AvatarExistCurrentPlaceAlertBinding((LinearLayout) rootView, okButton,
          rootConstraint, tvExistAvatarTitle);
    }
    // This is reached only by breaking out of the lookup block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
