/*
 * Turns the fragment_input_search_filter layout into a holder of 35 typed view references under a
 * CoordinatorLayout root. Either inflate overload builds the tree from
 * R.layout.fragment_input_search_filter, optionally adds it to a parent, and hands it to bind.
 * bind looks up 34 required children one by one in field order and stops at the first missing one.
 * When every lookup succeeds, bind passes the views to the private constructor, so each public
 * field holds a found view. Callers install getRoot in the screen and reach the sliders, switches,
 * buttons and labels through the fields.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrerel.placeandpeople.R;

public final class FragmentInputSearchFilterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView ageRange;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatButton btnSelectAll;

  @NonNull
  public final AppCompatButton btnSelectFemale;

  @NonNull
  public final AppCompatButton btnSelectMale;

  @NonNull
  public final ConstraintLayout clDistanceSlider;

  @NonNull
  public final TextView distance150;

  /**
   * The field names distance150, distance30 and distance90 share one pattern, but the ids do not:
   * bind looks up R.id.distance_150 yet R.id.distance30 and R.id.distance90, so a layout rename
   * must keep each spelling.
   */
  @NonNull
  public final TextView distance30;

  @NonNull
  public final TextView distance90;

  @NonNull
  public final TextView distanceHint;

  @NonNull
  public final Slider distanceSlider;

  @NonNull
  public final ImageView dot150;

  @NonNull
  public final ImageView dot30;

  @NonNull
  public final ImageView dot90;

  @NonNull
  public final FrameLayout flSelectDistance;

  /**
   * A ConstraintLayout Guideline only positions other children, yet it is still a required lookup.
   * Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icOccupation;

  @NonNull
  public final AppCompatImageView icPerson;

  @NonNull
  public final AppCompatImageView ivZodiac;

  /**
   * A material RangeSlider holds a list of thumb values, unlike the single-value Slider held in
   * distanceSlider. Only the reference is kept here; no values are read or set.
   */
  @NonNull
  public final RangeSlider rangeSlideBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectDistance;

  /**
   * Each of the four SwitchMaterial fields is a separate required lookup. This class never reads
   * their checked state.
   */
  @NonNull
  public final SwitchMaterial switchAge;

  @NonNull
  public final SwitchMaterial switchHeight;

  @NonNull
  public final SwitchMaterial switchOccupation;

  @NonNull
  public final SwitchMaterial switchZodiac;

  @NonNull
  public final AppCompatTextView tvAge;

  /**
   * Declared as plain TextView while its neighbours are AppCompatTextView. Each declared type only
   * has to be a supertype of the view in the layout; a narrower type fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final TextView tvAgeHint;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOccupation;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Private, so bind is the sole caller, and it reaches this only after all 34 lookups returned
   * non-null; the arguments must keep the same order as the fields.
   */
  private FragmentInputSearchFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView ageRange, @NonNull AppCompatImageView btnBack,
      @NonNull MaterialButton btnNext, @NonNull AppCompatButton btnSelectAll,
      @NonNull AppCompatButton btnSelectFemale, @NonNull AppCompatButton btnSelectMale,
      @NonNull ConstraintLayout clDistanceSlider, @NonNull TextView distance150,
      @NonNull TextView distance30, @NonNull TextView distance90, @NonNull TextView distanceHint,
      @NonNull Slider distanceSlider, @NonNull ImageView dot150, @NonNull ImageView dot30,
      @NonNull ImageView dot90, @NonNull FrameLayout flSelectDistance,
      @NonNull Guideline guideline, @NonNull AppCompatImageView icOccupation,
      @NonNull AppCompatImageView icPerson, @NonNull AppCompatImageView ivZodiac,
      @NonNull RangeSlider rangeSlideBar, @NonNull ScrollView scrollView,
      @NonNull TextView selectDistance, @NonNull SwitchMaterial switchAge,
      @NonNull SwitchMaterial switchHeight, @NonNull SwitchMaterial switchOccupation,
      @NonNull SwitchMaterial switchZodiac, @NonNull AppCompatTextView tvAge,
      @NonNull TextView tvAgeHint, @NonNull AppCompatTextView tvHeight,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOccupation,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvZodiac) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSelectAll = btnSelectAll;
    this.btnSelectFemale = btnSelectFemale;
    this.btnSelectMale = btnSelectMale;
    this.clDistanceSlider = clDistanceSlider;
    this.distance150 = distance150;
    this.distance30 = distance30;
    this.distance90 = distance90;
    this.distanceHint = distanceHint;
    this.distanceSlider = distanceSlider;
    this.dot150 = dot150;
    this.dot30 = dot30;
    this.dot90 = dot90;
    this.flSelectDistance = flSelectDistance;
    this.guideline = guideline;
    this.icOccupation = icOccupation;
    this.icPerson = icPerson;
    this.ivZodiac = ivZodiac;
    this.rangeSlideBar = rangeSlideBar;
    this.scrollView = scrollView;
    this.selectDistance = selectDistance;
    this.switchAge = switchAge;
    this.switchHeight = switchHeight;
    this.switchOccupation = switchOccupation;
    this.switchZodiac = switchZodiac;
    this.tvAge = tvAge;
    this.tvAgeHint = tvAgeHint;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_input_search_filter, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted whenever
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputSearchFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    // The ids are checked in field order, and the first null ends the block. For example, if
    // scroll_view and tv_zodiac are both absent, only scroll_view is reported, because the later
    // lookups never run.
    missingId: {
      id = R.id.age_range;
      // findChildViewById searches the children of rootView and their descendants. A view nested
      // inside scrollView or clDistanceSlider is still found, but an id on rootView itself is not
      // matched.
      TextView ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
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

      id = R.id.btn_select_all;
      AppCompatButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_select_female;
      AppCompatButton btnSelectFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFemale == null) {
        break missingId;
      }

      id = R.id.btn_select_male;
      AppCompatButton btnSelectMale = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMale == null) {
        break missingId;
      }

      id = R.id.cl_distance_slider;
      ConstraintLayout clDistanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (clDistanceSlider == null) {
        break missingId;
      }

      id = R.id.distance_150;
      TextView distance150 = ViewBindings.findChildViewById(rootView, id);
      if (distance150 == null) {
        break missingId;
      }

      // This id has no underscore, unlike R.id.distance_150 above. Each lookup uses the constant
      // exactly as R declares it.
      id = R.id.distance30;
      TextView distance30 = ViewBindings.findChildViewById(rootView, id);
      if (distance30 == null) {
        break missingId;
      }

      id = R.id.distance90;
      TextView distance90 = ViewBindings.findChildViewById(rootView, id);
      if (distance90 == null) {
        break missingId;
      }

      id = R.id.distance_hint;
      TextView distanceHint = ViewBindings.findChildViewById(rootView, id);
      if (distanceHint == null) {
        break missingId;
      }

      id = R.id.distance_slider;
      Slider distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.dot_150;
      ImageView dot150 = ViewBindings.findChildViewById(rootView, id);
      if (dot150 == null) {
        break missingId;
      }

      id = R.id.dot_30;
      ImageView dot30 = ViewBindings.findChildViewById(rootView, id);
      if (dot30 == null) {
        break missingId;
      }

      id = R.id.dot_90;
      ImageView dot90 = ViewBindings.findChildViewById(rootView, id);
      if (dot90 == null) {
        break missingId;
      }

      id = R.id.fl_select_distance;
      FrameLayout flSelectDistance = ViewBindings.findChildViewById(rootView, id);
      if (flSelectDistance == null) {
        break missingId;
      }

      // Required even though a Guideline draws nothing. A layout variant without it cannot be
      // bound.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_occupation;
      AppCompatImageView icOccupation = ViewBindings.findChildViewById(rootView, id);
      if (icOccupation == null) {
        break missingId;
      }

      id = R.id.ic_person;
      AppCompatImageView icPerson = ViewBindings.findChildViewById(rootView, id);
      if (icPerson == null) {
        break missingId;
      }

      id = R.id.iv_zodiac;
      AppCompatImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.range_slide_bar;
      RangeSlider rangeSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlideBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_distance;
      TextView selectDistance = ViewBindings.findChildViewById(rootView, id);
      if (selectDistance == null) {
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

      id = R.id.switch_occupation;
      SwitchMaterial switchOccupation = ViewBindings.findChildViewById(rootView, id);
      if (switchOccupation == null) {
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

      id = R.id.tv_age_hint;
      TextView tvAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeHint == null) {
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

      id = R.id.tv_occupation;
      AppCompatTextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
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

      // The root is cast only here, after every child was found. A layout whose root is not a
      // CoordinatorLayout passes all lookups and then fails with ClassCastException instead of the
      // missing-view error.
      return new FragmentInputSearchFilterBinding((CoordinatorLayout) rootView, ageRange, btnBack,
          btnNext, btnSelectAll, btnSelectFemale, btnSelectMale, clDistanceSlider, distance150,
          distance30, distance90, distanceHint, distanceSlider, dot150, dot30, dot90,
          flSelectDistance, guideline, icOccupation, icPerson, ivZodiac, rangeSlideBar, scrollView,
          selectDistance, switchAge, switchHeight, switchOccupation, switchZodiac, tvAge, tvAgeHint,
          tvHeight, tvName, tvOccupation, tvTitle, tvZodiac);
    }
    // getResourceName turns the int id back into its package:id/entry form for a readable message,
    // and it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
