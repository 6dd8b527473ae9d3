/*
 * Holds typed references to the views of the fragment_select_gender layout under its
 * CoordinatorLayout root. inflate inflates the layout and passes the root to bind, and bind may
 * also be called on a root that is already inflated. bind searches for eleven required ids in
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrerel.placeandpeople.R;

/**
 * Instances exist only through bind, so once a binding is returned the root and all eleven view
 * fields are non-null.
 */
public final class FragmentSelectGenderBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the given root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnGenderFemale;

  @NonNull
  public final AppCompatButton btnGenderMale;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView ivZodiac;

  @NonNull
  public final SwitchMaterial switchAge;

  @NonNull
  public final SwitchMaterial switchZodiac;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Private; it only stores its arguments, so the guarantee that none is null comes from the
   * lookups in bind.
   */
  private FragmentSelectGenderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatButton btnGenderFemale,
      @NonNull AppCompatButton btnGenderMale, @NonNull MaterialButton btnNext,
      @NonNull AppCompatImageView ivZodiac, @NonNull SwitchMaterial switchAge,
      @NonNull SwitchMaterial switchZodiac, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvZodiac) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnNext = btnNext;
    this.ivZodiac = ivZodiac;
    this.switchAge = switchAge;
    this.switchZodiac = switchZodiac;
    this.tvAge = tvAge;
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
   * Inflates with a null parent and no attaching; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that bind gets the layout root rather than the parent. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss in the order below, so only one id is reported. For example,
   * with btn_gender_male and tv_age both absent, the message names btn_gender_male.
   */
  @NonNull
  public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gender_female;
      AppCompatButton btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btn_gender_male;
      AppCompatButton btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentSelectGenderBinding((CoordinatorLayout) rootView, btnBack,
          btnGenderFemale, btnGenderMale, btnNext, ivZodiac, switchAge, switchZodiac, tvAge, tvName,
          tvTitle, tvZodiac);
    }
    // Turns the numeric id of the failed lookup into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
