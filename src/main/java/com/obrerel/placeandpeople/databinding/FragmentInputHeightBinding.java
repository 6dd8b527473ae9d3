/*
 * Keeps references to the 12 views of the fragment_input_height layout. inflate creates the tree
 * from the layout and hands its root to bind, which looks up each required child by id in a fixed
 * order. bind throws on the first absent child and otherwise builds an instance whose final fields
 * never change afterward.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrerel.placeandpeople.R;

/**
 * Instances are made only by bind, since the constructor is private, and each one stays bound to
 * the one tree it was built from.
 */
public final class FragmentInputHeightBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind has checked each public field below for null before construction, so they can be used
   * directly.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatImageView ivZodiac;

  /**
   * Two SwitchMaterial fields live here. If a view under switch_age or switch_zodiac is not a
   * SwitchMaterial, bind fails with ClassCastException rather than taking its missing-view path.
   */
  @NonNull
  public final SwitchMaterial switchAge;

  @NonNull
  public final SwitchMaterial switchZodiac;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvHeightHint;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Only stores the views bind has already checked. Its argument order must match the call at the
   * end of bind.
   */
  private FragmentInputHeightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnNext,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatImageView ivZodiac,
      @NonNull SwitchMaterial switchAge, @NonNull SwitchMaterial switchZodiac,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvHeightHint,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameHint,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvZodiac) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etHeight = etHeight;
    this.ivZodiac = ivZodiac;
    this.switchAge = switchAge;
    this.switchZodiac = switchZodiac;
    this.tvAge = tvAge;
    this.tvHeightHint = tvHeightHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed in at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentInputHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is the layout's own root,
    // which bind expects, and not parent.
    View root = inflater.inflate(R.layout.fragment_input_height, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any existing tree whose root is a CoordinatorLayout holding these ids. It looks up
   * all 12 in order and stops at the first one missing.
   */
  @NonNull
  public static FragmentInputHeightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is updated ahead of each lookup, it holds the failing id once a break exits the
    // block. For example, if btn_back, btn_next and et_height are found but iv_zodiac is not, id
    // is R.id.iv_zodiac.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_height;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.iv_zodiac;
      AppCompatImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.switch_age;
      SwitchMaterial switchAge = ViewBindings.findChildViewById(rootView, id);
      if (switchAge == null) {
        break missingId;
      }

      id = R.id.switch_zodiac;
      SwitchMaterial switchZodiac = ViewBindings.findChildViewById(rootView, id);
      if (switchZodiac == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height_hint;
      AppCompatTextView tvHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      AppCompatTextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      AppCompatTextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new FragmentInputHeightBinding((CoordinatorLayout) rootView, btnBack, btnNext, etHeight,
          ivZodiac, switchAge, switchZodiac, tvAge, tvHeightHint, tvName, tvNameHint, tvTitle,
          tvZodiac);
    }
    // Resolves the failing id to its resource name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here with an exception, so callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
