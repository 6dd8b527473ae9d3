/*
 * Keeps direct references to the views of the fragment_input_about_user layout, so callers reach
 * them without repeated lookups. The two static inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor. After that an
 * instance never changes: every field is final and is set only there, and getRoot returns the
 * CoordinatorLayout that bind received.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrerel.placeandpeople.R;

/**
 * The constructor is private, so instances come only from bind. Each instance ties one view tree
 * to its 24 child references, so a fresh inflation needs a fresh instance.
 */
public final class FragmentInputAboutUserBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view bind found under the matching R.id entry. bind has
   * already checked each one for null, so callers can use them without null checks.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatEditText etAbout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icOccupation;

  @NonNull
  public final AppCompatImageView ivZodiac;

  /**
   * Typed as the framework ScrollView, so bind accepts any view under scroll_view that is a
   * ScrollView or a subclass of it.
   */
  @NonNull
  public final ScrollView scrollView;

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

  @NonNull
  public final AppCompatTextView tvAgeHint;

  @NonNull
  public final AppCompatTextView tvCountSymbol;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOccupation;

  @NonNull
  public final AppCompatTextView tvSelectShowMe;

  @NonNull
  public final AppCompatTextView tvShowMe;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Receives views that bind has already found and checked, and performs no lookups or checks of
   * its own. The argument order must stay in step with the call at the end of bind.
   */
  private FragmentInputAboutUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clUserInfo,
      @NonNull AppCompatEditText etAbout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icOccupation, @NonNull AppCompatImageView ivZodiac,
      @NonNull ScrollView scrollView, @NonNull SwitchMaterial switchAge,
      @NonNull SwitchMaterial switchHeight, @NonNull SwitchMaterial switchOccupation,
      @NonNull SwitchMaterial switchZodiac, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvAgeHint, @NonNull AppCompatTextView tvCountSymbol,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvHeight,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOccupation,
      @NonNull AppCompatTextView tvSelectShowMe, @NonNull AppCompatTextView tvShowMe,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvZodiac) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clDistance = clDistance;
    this.clUserInfo = clUserInfo;
    this.etAbout = etAbout;
    this.guideline = guideline;
    this.icOccupation = icOccupation;
    this.ivZodiac = ivZodiac;
    this.scrollView = scrollView;
    this.switchAge = switchAge;
    this.switchHeight = switchHeight;
    this.switchOccupation = switchOccupation;
    this.switchZodiac = switchZodiac;
    this.tvAge = tvAge;
    this.tvAgeHint = tvAgeHint;
    this.tvCountSymbol = tvCountSymbol;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvSelectShowMe = tvSelectShowMe;
    this.tvShowMe = tvShowMe;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same outermost view on every call.
    return rootView;
  }

  @NonNull
  public static FragmentInputAboutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputAboutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so the inflater returns the layout's own root
    // rather than parent. That root is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_input_about_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree, not only on what inflate produced. It checks the 24 ids in the
   * fixed order below and reports only the first one that fails.
   */
  @NonNull
  public static FragmentInputAboutUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that
    // failed. For example, if btn_back and btn_next are found but cl_distance is not, the block
    // exits with id equal to R.id.cl_distance.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below rootView. If a view of another class sits under this id,
      // the typed assignment throws ClassCastException instead of taking the break.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.et_about;
      AppCompatEditText etAbout = ViewBindings.findChildViewById(rootView, id);
      if (etAbout == null) {
        break missingId;
      }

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

      id = R.id.iv_zodiac;
      AppCompatImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      AppCompatTextView tvAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_count_symbol;
      AppCompatTextView tvCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_select_show_me;
      AppCompatTextView tvSelectShowMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShowMe == null) {
        break missingId;
      }

      id = R.id.tv_show_me;
      AppCompatTextView tvShowMe = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMe == null) {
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

      // Reached only when all 24 lookups succeed. The cast also requires rootView itself to be a
      // CoordinatorLayout, or it throws ClassCastException.
      return new FragmentInputAboutUserBinding((CoordinatorLayout) rootView, btnBack, btnNext,
          clDistance, clUserInfo, etAbout, guideline, icOccupation, ivZodiac, scrollView,
          switchAge, switchHeight, switchOccupation, switchZodiac, tvAge, tvAgeHint, tvCountSymbol,
          tvDistance, tvHeight, tvName, tvOccupation, tvSelectShowMe, tvShowMe, tvTitle, tvZodiac);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message says
    // which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so no caller ever gets a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
