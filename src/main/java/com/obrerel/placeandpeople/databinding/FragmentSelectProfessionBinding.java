/*
 * Gives typed, non-null handles to the thirteen views of the fragment_select_profession layout.
 * These are a back image, a next button, a profession text field, three SwitchMaterial toggles for
 * age, height and zodiac with their text views, a zodiac image, and the name, title and hint
 * texts. Inflating through either inflate overload ends in bind, which resolves every view by id
 * in a fixed order and returns a holder only when all are present. The holder has no state beyond
 * these final references to one view tree.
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

public final class FragmentSelectProfessionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etProfession;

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
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProfessionHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZodiac;

  /**
   * Private, so every instance comes from bind after all thirteen lookups succeed.
   */
  private FragmentSelectProfessionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnNext,
      @NonNull AppCompatEditText etProfession, @NonNull AppCompatImageView ivZodiac,
      @NonNull SwitchMaterial switchAge, @NonNull SwitchMaterial switchHeight,
      @NonNull SwitchMaterial switchZodiac, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvHeight, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvProfessionHint, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvZodiac) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etProfession = etProfession;
    this.ivZodiac = ivZodiac;
    this.switchAge = switchAge;
    this.switchHeight = switchHeight;
    this.switchZodiac = switchZodiac;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvProfessionHint = tvProfessionHint;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back the layout root itself for bind, instead of
    // the parent. The parent only shapes the root's layout params, and the manual addView below
    // needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProfessionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces thirteen separate throws. Each step writes its id first, and a
    // missing view breaks out with id still set to it, so the error names the first absent view in
    // this order. For example, switch_height is reported before tv_zodiac.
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

      id = R.id.et_profession;
      AppCompatEditText etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.iv_zodiac;
      AppCompatImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.switch_age;
      // Each lookup's result is cast to the declared type. A view of another class under
      // switch_age, such as a plain Switch, fails with ClassCastException rather than the
      // missing-id error.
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

      id = R.id.tv_profession_hint;
      AppCompatTextView tvProfessionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionHint == null) {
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

      // The root is cast to CoordinatorLayout only after every child was found, so a wrong root
      // type is reported as ClassCastException, not as a missing id.
      return new FragmentSelectProfessionBinding((CoordinatorLayout) rootView, btnBack, btnNext,
          etProfession, ivZodiac, switchAge, switchHeight, switchZodiac, tvAge, tvHeight, tvName,
          tvProfessionHint, tvTitle, tvZodiac);
    }
    // getResourceName turns the raw int id into a readable package:id/name string for the message,
    // for example one ending in id/tv_zodiac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
