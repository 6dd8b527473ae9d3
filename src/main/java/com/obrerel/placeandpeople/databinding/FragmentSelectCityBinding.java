/*
 * Holds typed references to the views of the fragment_select_city layout, whose root is a
 * CoordinatorLayout. inflate inflates that layout and passes its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind searches for fifteen required ids in order and
 * builds the binding only if every one is present. Otherwise it reports the first missing id
 * through a NullPointerException that names the resource.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrerel.placeandpeople.R;

/**
 * Only bind creates instances, so every field refers to a view that was found under the root;
 * unlike the search profile binding, none of these fields is a nested binding.
 */
public final class FragmentSelectCityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btbSelectCity;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * A ConstraintLayout found by id below the root, and a different view from the root, which here
   * is a CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout clSelectCity;

  @NonNull
  public final AppCompatImageView ivZodiac;

  @NonNull
  public final SwitchMaterial switchAge;

  @NonNull
  public final SwitchMaterial switchHeight;

  @NonNull
  public final SwitchMaterial switchZodiac;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCityHint;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Private; it stores its arguments without any checks of its own, relying on bind to have found
   * each view.
   */
  private FragmentSelectCityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btbSelectCity, @NonNull AppCompatImageView btnBack,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clSelectCity,
      @NonNull AppCompatImageView ivZodiac, @NonNull SwitchMaterial switchAge,
      @NonNull SwitchMaterial switchHeight, @NonNull SwitchMaterial switchZodiac,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCityHint, @NonNull AppCompatTextView tvHeight,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvZodiac) {
    this.rootView = rootView;
    this.btbSelectCity = btbSelectCity;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clSelectCity = clSelectCity;
    this.ivZodiac = ivZodiac;
    this.switchAge = switchAge;
    this.switchHeight = switchHeight;
    this.switchZodiac = switchZodiac;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCityHint = tvCityHint;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call, so the returned view is the layout root that bind
    // needs. The optional addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss: with both tv_city and tv_name
   * absent, the message names tv_city. A view of a different class under one of these ids is not
   * caught by the null checks; it fails with a ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btb_select_city;
      ImageView btbSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (btbSelectCity == null) {
        break missingId;
      }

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

      id = R.id.cl_select_city;
      ConstraintLayout clSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (clSelectCity == null) {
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

      id = R.id.switch_height;
      SwitchMaterial switchHeight = ViewBindings.findChildViewById(rootView, id);
      if (switchHeight == null) {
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

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_hint;
      AppCompatTextView tvCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCityHint == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentSelectCityBinding((CoordinatorLayout) rootView, btbSelectCity, btnBack,
          btnNext, clSelectCity, ivZodiac, switchAge, switchHeight, switchZodiac, tvAge, tvCity,
          tvCityHint, tvHeight, tvName, tvTitle, tvZodiac);
    }
    // Converts the id left by the failed lookup into its package:id/entry name, so the message
    // shows, for example, the tv_city entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
