/*
 * Binds the fragment_search_place layout, rooted in a CoordinatorLayout, to eighteen typed
 * children: five AppCompatButtons, three text views, two image views, three ConstraintLayouts, a
 * LinearLayout, a ProgressBar, a LottieProgress, a RecyclerView and an edit text. Callers inflate
 * through either overload or pass an existing tree to bind. bind resolves all eighteen ids in the
 * same order as the fields and constructs the binding only after each lookup returns non-null. A
 * missing id stops the sequence and raises NullPointerException with the resource name, so the
 * first absent view in that order is the one reported.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

public final class FragmentSearchPlaceBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower CoordinatorLayout type. bind casts to it only after
   * every child is found, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddPlace;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnMap;

  /**
   * The five AppCompatButton fields up to buttonSelectCategories are independent references.
   * Nothing in the binding groups them or tracks which is selected, so any exclusive selection
   * must be kept by the caller.
   */
  @NonNull
  public final AppCompatButton buttonAll;

  @NonNull
  public final AppCompatImageView buttonBackToAllCategories;

  @NonNull
  public final AppCompatButton buttonBar;

  @NonNull
  public final AppCompatButton buttonCinema;

  @NonNull
  public final AppCompatButton buttonRestaurant;

  @NonNull
  public final AppCompatButton buttonSelectCategories;

  /**
   * The three ConstraintLayout containers are bound as plain views. Nothing here shows or hides
   * them, so their starting visibility is whatever the layout declares.
   */
  @NonNull
  public final ConstraintLayout clFilterCategory;

  @NonNull
  public final ConstraintLayout clFilterCategorySelected;

  @NonNull
  public final ConstraintLayout clVisibleBtnCategories;

  /**
   * One of two progress indicators bound here, the other being progressLoading. The binding
   * touches the visibility of neither.
   */
  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final LinearLayout noResults;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvPlace;

  /**
   * The only edit text in this binding, and the only field without a type prefix in its name.
   */
  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after all eighteen null checks. Several parameters
   * share a type, for example the five AppCompatButtons and the three ConstraintLayouts, so a
   * change in argument order would still compile but bind the wrong views.
   */
  private FragmentSearchPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView btnAddPlace, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView btnMap, @NonNull AppCompatButton buttonAll,
      @NonNull AppCompatImageView buttonBackToAllCategories, @NonNull AppCompatButton buttonBar,
      @NonNull AppCompatButton buttonCinema, @NonNull AppCompatButton buttonRestaurant,
      @NonNull AppCompatButton buttonSelectCategories,
      @NonNull ConstraintLayout clFilterCategory,
      @NonNull ConstraintLayout clFilterCategorySelected,
      @NonNull ConstraintLayout clVisibleBtnCategories, @NonNull LottieProgress lottieProgress,
      @NonNull LinearLayout noResults, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvPlace, @NonNull AppCompatEditText search,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPlace = btnAddPlace;
    this.btnClose = btnClose;
    this.btnMap = btnMap;
    this.buttonAll = buttonAll;
    this.buttonBackToAllCategories = buttonBackToAllCategories;
    this.buttonBar = buttonBar;
    this.buttonCinema = buttonCinema;
    this.buttonRestaurant = buttonRestaurant;
    this.buttonSelectCategories = buttonSelectCategories;
    this.clFilterCategory = clFilterCategory;
    this.clFilterCategorySelected = clFilterCategorySelected;
    this.clVisibleBtnCategories = clVisibleBtnCategories;
    this.lottieProgress = lottieProgress;
    this.noResults = noResults;
    this.progressLoading = progressLoading;
    this.rvPlace = rvPlace;
    this.search = search;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only resolves the root's layout params,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, a layout lacking button_cinema passes the first six lookups and breaks on the
    // seventh with id set to R.id.button_cinema. The remaining eleven ids are never checked, so
    // adding one missing view can expose the next on the following run.
    missingId: {
      id = R.id.btn_add_place;
      AppCompatTextView btnAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlace == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_map;
      AppCompatTextView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.button_all;
      AppCompatButton buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_back_to_all_categories;
      AppCompatImageView buttonBackToAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToAllCategories == null) {
        break missingId;
      }

      id = R.id.button_bar;
      AppCompatButton buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.button_cinema;
      AppCompatButton buttonCinema = ViewBindings.findChildViewById(rootView, id);
      if (buttonCinema == null) {
        break missingId;
      }

      id = R.id.button_restaurant;
      AppCompatButton buttonRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestaurant == null) {
        break missingId;
      }

      id = R.id.button_select_categories;
      AppCompatButton buttonSelectCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCategories == null) {
        break missingId;
      }

      id = R.id.cl_filter_category;
      ConstraintLayout clFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (clFilterCategory == null) {
        break missingId;
      }

      id = R.id.cl_filter_category_selected;
      ConstraintLayout clFilterCategorySelected = ViewBindings.findChildViewById(rootView, id);
      if (clFilterCategorySelected == null) {
        break missingId;
      }

      id = R.id.cl_visible_btn_categories;
      ConstraintLayout clVisibleBtnCategories = ViewBindings.findChildViewById(rootView, id);
      if (clVisibleBtnCategories == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.no_results;
      LinearLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // The only camelCase id among snake_case ones here. The field name does not show which
      // spelling the layout uses, so check R.id when renaming.
      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rv_place;
      RecyclerView rvPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvPlace == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once every local is non-null. The root cast happens here, after the lookups,
      // so a wrong root type is reported as ClassCastException rather than as a missing view.
      return new FragmentSearchPlaceBinding((CoordinatorLayout) rootView, btnAddPlace, btnClose,
          btnMap, buttonAll, buttonBackToAllCategories, buttonBar, buttonCinema, buttonRestaurant,
          buttonSelectCategories, clFilterCategory, clFilterCategorySelected, clVisibleBtnCategories,
          lottieProgress, noResults, progressLoading, rvPlace, search, tvTitle);
    }
    // getResourceName turns the integer id of the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
