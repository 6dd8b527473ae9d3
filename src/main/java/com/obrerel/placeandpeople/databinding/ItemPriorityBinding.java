/*
 * Inflates or wraps the item_priority layout and keeps its ConstraintLayout root, two image views,
 * a plain View and a text view. Both inflate overloads hand the inflated root to bind. bind casts
 * the root first, then looks up icon_priority, iv_dating, iv_shadow and tv_name_priority in that
 * order. A missing child ends binding with a NullPointerException naming its id.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class ItemPriorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself: bind assigns the cast root here, so this and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clItemPriority;

  @NonNull
  public final AppCompatImageView iconPriority;

  /**
   * Declared as plain View, so any widget under iv_dating satisfies the lookup.
   */
  @NonNull
  public final View ivDating;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final AppCompatTextView tvNamePriority;

  private ItemPriorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemPriority, @NonNull AppCompatImageView iconPriority,
      @NonNull View ivDating, @NonNull AppCompatImageView ivShadow,
      @NonNull AppCompatTextView tvNamePriority) {
    this.rootView = rootView;
    this.clItemPriority = clItemPriority;
    this.iconPriority = iconPriority;
    this.ivDating = ivDating;
    this.ivShadow = ivShadow;
    this.tvNamePriority = tvNamePriority;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriorityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Java allows id to be unassigned at block entry because every break below comes after an
    // assignment.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check can report anything.
      ConstraintLayout clItemPriority = (ConstraintLayout) rootView;

      id = R.id.icon_priority;
      AppCompatImageView iconPriority = ViewBindings.findChildViewById(rootView, id);
      if (iconPriority == null) {
        break missingId;
      }

      id = R.id.iv_dating;
      View ivDating = ViewBindings.findChildViewById(rootView, id);
      if (ivDating == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      // The last check: if only tv_name_priority is absent, the first three lookups succeed and
      // the message names tv_name_priority.
      id = R.id.tv_name_priority;
      AppCompatTextView tvNamePriority = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePriority == null) {
        break missingId;
      }

      return new ItemPriorityBinding((ConstraintLayout) rootView, clItemPriority, iconPriority,
          ivDating, ivShadow, tvNamePriority);
    }
    // Only a break reaches this line, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
