/*
 * Inflates the item_map_markers layout and keeps its ConstraintLayout root together with the
 * CircleAvatarsLayout child under id avatars. Both inflate overloads inflate detached, optionally
 * add the root to the parent, and then call bind. bind fails with a NullPointerException naming
 * the id when the avatars child cannot be found.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.map.ui.CircleAvatarsLayout;

public final class ItemMapMarkersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleAvatarsLayout avatars;

  private ItemMapMarkersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleAvatarsLayout avatars) {
    this.rootView = rootView;
    this.avatars = avatars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The real attach happens just below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_markers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMarkersBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // The lookup failure jumps past the return with id holding R.id.avatars, so the message below
    // names that resource.
    missingId: {
      id = R.id.avatars;
      CircleAvatarsLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      // The child lookup runs before this cast, so a wrong root type that lacks the child reports
      // a missing view rather than a ClassCastException.
      return new ItemMapMarkersBinding((ConstraintLayout) rootView, avatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
