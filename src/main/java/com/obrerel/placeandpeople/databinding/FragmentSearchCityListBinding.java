/*
 * Binds the fragment_search_city_list layout, rooted in a ConstraintLayout, to six typed children:
 * two text views, an edit text, two linear layouts and a RecyclerView. Inflation and binding are
 * split, so a caller can bind a tree it already has. bind looks the ids up in a fixed order and
 * throws on the first one missing, so a partly valid layout never yields an instance.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class FragmentSearchCityListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout after all child lookups pass, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final LinearLayout llHintSearchCity;

  @NonNull
  public final LinearLayout llHintSearchEmptyResult;

  /**
   * Only found here. No layout manager or adapter is set, so the caller must supply both before
   * any items can show.
   */
  @NonNull
  public final RecyclerView rvListCity;

  @NonNull
  public final TextView tvSelectCity;

  private FragmentSearchCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull EditText etInputText,
      @NonNull LinearLayout llHintSearchCity, @NonNull LinearLayout llHintSearchEmptyResult,
      @NonNull RecyclerView rvListCity, @NonNull TextView tvSelectCity) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etInputText = etInputText;
    this.llHintSearchCity = llHintSearchCity;
    this.llHintSearchEmptyResult = llHintSearchEmptyResult;
    this.rvListCity = rvListCity;
    this.tvSelectCity = tvSelectCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from the container without the
    // inflater attaching it; attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the lookup being tried. For example, a layout lacking
    // ll_hint_search_empty_result passes the first three lookups, breaks on the fourth, and the
    // message names that id while rv_list_city and tv_select_city go unchecked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.ll_hint_search_city;
      LinearLayout llHintSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (llHintSearchCity == null) {
        break missingId;
      }

      id = R.id.ll_hint_search_empty_result;
      LinearLayout llHintSearchEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (llHintSearchEmptyResult == null) {
        break missingId;
      }

      id = R.id.rv_list_city;
      RecyclerView rvListCity = ViewBindings.findChildViewById(rootView, id);
      if (rvListCity == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      // Reached only when all six locals are non-null. The two LinearLayout and the two TextView
      // arguments share types, so their order must match the constructor or they will be silently
      // swapped.
      return new FragmentSearchCityListBinding((ConstraintLayout) rootView, btnCancel, etInputText,
          llHintSearchCity, llHintSearchEmptyResult, rvListCity, tvSelectCity);
    }
    // Resolves the integer id to its package:type/entry name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
