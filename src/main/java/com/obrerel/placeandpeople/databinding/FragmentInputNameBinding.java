/*
 * Turns the fragment_input_name layout into a holder of typed view references. Either inflate
 * overload builds the tree and passes it to bind. bind finds five required children by id and
 * either wraps them with the CoordinatorLayout root or throws, naming the first id it could not
 * find. Callers install getRoot and then use the public fields directly.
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

public final class FragmentInputNameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView icAttention;

  @NonNull
  public final AppCompatTextView tvNameHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentInputNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView icAttention, @NonNull AppCompatTextView tvNameHint,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etName = etName;
    this.icAttention = icAttention;
    this.tvNameHint = tvNameHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater makes no layout params for the root, so the root's layout_
    // attributes in the XML are dropped; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than parent, while parent still
    // supplies layout params; attaching is done separately so bind always gets that root.
    View root = inflater.inflate(R.layout.fragment_input_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ic_attention;
      AppCompatImageView icAttention = ViewBindings.findChildViewById(rootView, id);
      if (icAttention == null) {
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

      return new FragmentInputNameBinding((CoordinatorLayout) rootView, btnNext, etName, icAttention,
          tvNameHint, tvTitle);
    }
    // If btn_next is found but et_name is not, id still holds R.id.et_name, and getResourceName
    // yields its full package:id/et_name name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
