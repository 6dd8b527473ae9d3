/*
 * Holds references to the 12 views of the fragment_input_birthdate layout. inflate builds the tree
 * and passes its root to bind, which finds every required child by id, throws on the first one
 * absent, and otherwise builds an immutable instance through the private constructor.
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
import com.obrerel.placeandpeople.R;

/**
 * Instances come only from bind, and each one is tied to a single view tree for as long as it
 * lives.
 */
public final class FragmentInputBirthdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, since bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etDay;

  @NonNull
  public final AppCompatEditText etMount;

  @NonNull
  public final AppCompatEditText etYear;

  @NonNull
  public final AppCompatImageView icAttention;

  @NonNull
  public final AppCompatImageView ivZodiac;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Declared as a plain View, so whatever class sits under view_date is accepted. This lookup can
   * fail only by being absent, never by a ClassCastException.
   */
  @NonNull
  public final View viewDate;

  /**
   * Stores the views bind already checked, in the same order bind passes them; it adds no checks
   * of its own.
   */
  private FragmentInputBirthdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnNext,
      @NonNull AppCompatEditText etDay, @NonNull AppCompatEditText etMount,
      @NonNull AppCompatEditText etYear, @NonNull AppCompatImageView icAttention,
      @NonNull AppCompatImageView ivZodiac, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameHint, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvZodiac, @NonNull View viewDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etDay = etDay;
    this.etMount = etMount;
    this.etYear = etYear;
    this.icAttention = icAttention;
    this.ivZodiac = ivZodiac;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
    this.viewDate = viewDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentInputBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater hands back the layout's root rather than parent,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_input_birthdate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 12 ids in a fixed order under rootView and reports only the first one that is
   * missing. rootView must itself be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentInputBirthdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. For example, with
    // et_day present but et_mount absent, id ends as R.id.et_mount.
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

      id = R.id.et_day;
      AppCompatEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_mount;
      AppCompatEditText etMount = ViewBindings.findChildViewById(rootView, id);
      if (etMount == null) {
        break missingId;
      }

      id = R.id.et_year;
      AppCompatEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.ic_attention;
      AppCompatImageView icAttention = ViewBindings.findChildViewById(rootView, id);
      if (icAttention == null) {
        break missingId;
      }

      id = R.id.iv_zodiac;
      AppCompatImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiac == null) {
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

      id = R.id.view_date;
      View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      // Reached only after all 12 lookups return non-null.
      return new FragmentInputBirthdateBinding((CoordinatorLayout) rootView, btnBack, btnNext,
          etDay, etMount, etYear, icAttention, ivZodiac, tvName, tvNameHint, tvTitle, tvZodiac,
          viewDate);
    }
    // The resource name makes the exception message readable, rather than showing the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
