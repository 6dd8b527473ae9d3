/*
 * Holds typed references to every view this binding needs from the profile-edit layout, whose root
 * is a CoordinatorLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already-inflated root to bind. Both paths end in bind, which looks up each
 * child id in a fixed order and passes the results to the private constructor. The constructor
 * stores them in final fields that never change afterwards. If any required child is absent, bind
 * throws before an instance exists, so a returned binding always has all of its fields set.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;
import com.nex3z.flowlayout.FlowLayout;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, while every child view is a public
   * final field that callers read directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is filled once by bind and is never reassigned, so a binding keeps
   * pointing at the views of the one layout instance it was built from.
   */
  @NonNull
  public final ImageButton addPhoto;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final TextView ageRange;

  @NonNull
  public final SwitchMaterial ageSwitch;

  @NonNull
  public final AppCompatEditText bio;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final ImageView btbSelectCity;

  @NonNull
  public final AppCompatButton btnClearCache;

  @NonNull
  public final AppCompatButton btnSelectAll;

  @NonNull
  public final AppCompatButton btnSelectFemale;

  @NonNull
  public final AppCompatButton btnSelectMale;

  /**
   * Fields follow a plain string sort of their names, so cache10 comes before cache5. The
   * constructor parameters and the lookups in bind keep that same sequence.
   */
  @NonNull
  public final TextView cache0;

  @NonNull
  public final TextView cache1;

  @NonNull
  public final TextView cache10;

  @NonNull
  public final TextView cache5;

  @NonNull
  public final TextView cacheLabel;

  /**
   * Slider holds a single value; compare rangeSlideBar below, whose RangeSlider keeps a list of
   * values that can hold one per thumb.
   */
  @NonNull
  public final Slider cacheSize;

  @NonNull
  public final AppCompatTextView cacheSizeCurrent;

  @NonNull
  public final TextView distance150;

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
  public final TextView favoriteCheckin;

  @NonNull
  public final SwitchMaterial favoriteCheckinActiveSwitch;

  @NonNull
  public final RelativeLayout favoriteCheckinContainer;

  @NonNull
  public final TextView favoriteCheckinLabel;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final SwitchMaterial heightSwitch;

  @NonNull
  public final TextView labelBio;

  @NonNull
  public final TextView labelShowMe;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final TextView logout;

  /**
   * LottieProgress is the app's own view class from its common package, so the lookup for it in
   * bind depends on the inflated view being that exact type or a subclass.
   */
  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final RecyclerView miniPhotos;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageButton navBack;

  @NonNull
  public final AppCompatEditText occupation;

  @NonNull
  public final SwitchMaterial occupationSwitch;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * FlowLayout comes from the nex3z flowlayout library rather than the Android framework.
   */
  @NonNull
  public final FlowLayout prefsContainer;

  @NonNull
  public final TextView prefsLabel;

  /**
   * RangeSlider exposes its values as a list rather than a single float, so code reading it has to
   * index into the values instead of calling a single-value getter.
   */
  @NonNull
  public final RangeSlider rangeSlideBar;

  @NonNull
  public final TextView removeAccount;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollable;

  @NonNull
  public final TextView selectDistance;

  @NonNull
  public final SwitchMaterial showDistanceToMe;

  @NonNull
  public final SwitchMaterial showInSearch;

  @NonNull
  public final AppCompatTextView starSign;

  @NonNull
  public final SwitchMaterial starSignSwitch;

  @NonNull
  public final TextView tvAgeHint;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountSymbol;

  /**
   * Private so that bind is the only way to build an instance. Every argument is positional and
   * many share a type (TextView, SwitchMaterial, AppCompatButton), so swapping two same-typed
   * arguments here or in bind's call would still compile but wire a field to the wrong view.
   */
  private FragmentProfileEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton addPhoto, @NonNull AppCompatTextView age, @NonNull TextView ageRange,
      @NonNull SwitchMaterial ageSwitch, @NonNull AppCompatEditText bio,
      @NonNull FrameLayout bottomButtons, @NonNull ImageView btbSelectCity,
      @NonNull AppCompatButton btnClearCache, @NonNull AppCompatButton btnSelectAll,
      @NonNull AppCompatButton btnSelectFemale, @NonNull AppCompatButton btnSelectMale,
      @NonNull TextView cache0, @NonNull TextView cache1, @NonNull TextView cache10,
      @NonNull TextView cache5, @NonNull TextView cacheLabel, @NonNull Slider cacheSize,
      @NonNull AppCompatTextView cacheSizeCurrent, @NonNull TextView distance150,
      @NonNull TextView distance30, @NonNull TextView distance90, @NonNull TextView distanceHint,
      @NonNull Slider distanceSlider, @NonNull ImageView dot150, @NonNull ImageView dot30,
      @NonNull ImageView dot90, @NonNull TextView favoriteCheckin,
      @NonNull SwitchMaterial favoriteCheckinActiveSwitch,
      @NonNull RelativeLayout favoriteCheckinContainer, @NonNull TextView favoriteCheckinLabel,
      @NonNull AppCompatTextView height, @NonNull SwitchMaterial heightSwitch,
      @NonNull TextView labelBio, @NonNull TextView labelShowMe, @NonNull LinearLayout llSelectCity,
      @NonNull TextView logout, @NonNull LottieProgress lottieProgress,
      @NonNull RecyclerView miniPhotos, @NonNull TextView name,
      @NonNull AppCompatImageButton navBack, @NonNull AppCompatEditText occupation,
      @NonNull SwitchMaterial occupationSwitch, @NonNull ShapeableImageView photo,
      @NonNull FlowLayout prefsContainer, @NonNull TextView prefsLabel,
      @NonNull RangeSlider rangeSlideBar, @NonNull TextView removeAccount,
      @NonNull AppCompatButton save, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollable, @NonNull TextView selectDistance,
      @NonNull SwitchMaterial showDistanceToMe, @NonNull SwitchMaterial showInSearch,
      @NonNull AppCompatTextView starSign, @NonNull SwitchMaterial starSignSwitch,
      @NonNull TextView tvAgeHint, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCountSymbol) {
    // Plain one-to-one assignments with no checks; the non-null guarantee comes from bind having
    // rejected every missing view before this runs.
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.age = age;
    this.ageRange = ageRange;
    this.ageSwitch = ageSwitch;
    this.bio = bio;
    this.bottomButtons = bottomButtons;
    this.btbSelectCity = btbSelectCity;
    this.btnClearCache = btnClearCache;
    this.btnSelectAll = btnSelectAll;
    this.btnSelectFemale = btnSelectFemale;
    this.btnSelectMale = btnSelectMale;
    this.cache0 = cache0;
    this.cache1 = cache1;
    this.cache10 = cache10;
    this.cache5 = cache5;
    this.cacheLabel = cacheLabel;
    this.cacheSize = cacheSize;
    this.cacheSizeCurrent = cacheSizeCurrent;
    this.distance150 = distance150;
    this.distance30 = distance30;
    this.distance90 = distance90;
    this.distanceHint = distanceHint;
    this.distanceSlider = distanceSlider;
    this.dot150 = dot150;
    this.dot30 = dot30;
    this.dot90 = dot90;
    this.favoriteCheckin = favoriteCheckin;
    this.favoriteCheckinActiveSwitch = favoriteCheckinActiveSwitch;
    this.favoriteCheckinContainer = favoriteCheckinContainer;
    this.favoriteCheckinLabel = favoriteCheckinLabel;
    this.height = height;
    this.heightSwitch = heightSwitch;
    this.labelBio = labelBio;
    this.labelShowMe = labelShowMe;
    this.llSelectCity = llSelectCity;
    this.logout = logout;
    this.lottieProgress = lottieProgress;
    this.miniPhotos = miniPhotos;
    this.name = name;
    this.navBack = navBack;
    this.occupation = occupation;
    this.occupationSwitch = occupationSwitch;
    this.photo = photo;
    this.prefsContainer = prefsContainer;
    this.prefsLabel = prefsLabel;
    this.rangeSlideBar = rangeSlideBar;
    this.removeAccount = removeAccount;
    this.save = save;
    this.scrollView = scrollView;
    this.scrollable = scrollable;
    this.selectDistance = selectDistance;
    this.showDistanceToMe = showDistanceToMe;
    this.showInSearch = showInSearch;
    this.starSign = starSign;
    this.starSignSwitch = starSignSwitch;
    this.tvAgeHint = tvAgeHint;
    this.tvCity = tvCity;
    this.tvCountSymbol = tvCountSymbol;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which is sound because bind casts
   * the root to that type before constructing.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and false. With no parent, LayoutInflater
   * cannot build layout params for the root from a container, and nothing is attached.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called
   * directly and would throw NullPointerException on null.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, but
    // attachment is always false here and done manually below, so the returned View is the layout
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same lookup path as a caller-supplied root, so a layout missing a
    // required id fails here with the same exception.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // all later lookups and the constructor. Only the successful path reaches the return inside
    // the block.
    missingId: {
      // The id is stored before each lookup, so when a break happens the variable still holds the
      // id that failed.
      id = R.id.add_photo;
      // findChildViewById is generic and the assigned type decides the cast. If a view with this
      // id exists but is not an ImageButton, a ClassCastException is thrown at this assignment
      // instead of taking the missing-view path.
      ImageButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, if both age and bio are missing, the loop breaks at age and the message names
      // age, not bio.
      id = R.id.age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_range;
      TextView ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.age_switch;
      SwitchMaterial ageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ageSwitch == null) {
        break missingId;
      }

      id = R.id.bio;
      AppCompatEditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btb_select_city;
      ImageView btbSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (btbSelectCity == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      AppCompatButton btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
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

      // The four cache text views are looked up in the same string order as their fields (cache0,
      // cache1, cache10, cache5), which only matters for which one gets reported when several are
      // missing.
      id = R.id.cache0;
      TextView cache0 = ViewBindings.findChildViewById(rootView, id);
      if (cache0 == null) {
        break missingId;
      }

      id = R.id.cache1;
      TextView cache1 = ViewBindings.findChildViewById(rootView, id);
      if (cache1 == null) {
        break missingId;
      }

      id = R.id.cache10;
      TextView cache10 = ViewBindings.findChildViewById(rootView, id);
      if (cache10 == null) {
        break missingId;
      }

      id = R.id.cache5;
      TextView cache5 = ViewBindings.findChildViewById(rootView, id);
      if (cache5 == null) {
        break missingId;
      }

      id = R.id.cache_label;
      TextView cacheLabel = ViewBindings.findChildViewById(rootView, id);
      if (cacheLabel == null) {
        break missingId;
      }

      id = R.id.cache_size;
      Slider cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.cache_size_current;
      AppCompatTextView cacheSizeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeCurrent == null) {
        break missingId;
      }

      // The resource ids differ in form (distance_150 against distance30 and distance90), while
      // the field names are distance150, distance30 and distance90. Renaming an id in the layout
      // means renaming the matching R.id reference here.
      id = R.id.distance_150;
      TextView distance150 = ViewBindings.findChildViewById(rootView, id);
      if (distance150 == null) {
        break missingId;
      }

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

      id = R.id.favorite_checkin;
      TextView favoriteCheckin = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckin == null) {
        break missingId;
      }

      // Each SwitchMaterial lookup follows the same rule as the others: a view with this id but a
      // different class fails with ClassCastException, while a missing one breaks to the error
      // path.
      id = R.id.favorite_checkin_active_switch;
      SwitchMaterial favoriteCheckinActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckinActiveSwitch == null) {
        break missingId;
      }

      id = R.id.favorite_checkin_container;
      RelativeLayout favoriteCheckinContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckinContainer == null) {
        break missingId;
      }

      id = R.id.favorite_checkin_label;
      TextView favoriteCheckinLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckinLabel == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_switch;
      SwitchMaterial heightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heightSwitch == null) {
        break missingId;
      }

      id = R.id.label_bio;
      TextView labelBio = ViewBindings.findChildViewById(rootView, id);
      if (labelBio == null) {
        break missingId;
      }

      id = R.id.label_show_me;
      TextView labelShowMe = ViewBindings.findChildViewById(rootView, id);
      if (labelShowMe == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // Because LottieProgress is an app class, a layout that declares a different view under this
      // id would fail here at the cast rather than later when the field is used.
      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // The RecyclerView is only located here. It gets no adapter or layout manager in this class,
      // so it stays empty until code outside this class configures it.
      id = R.id.mini_photos;
      RecyclerView miniPhotos = ViewBindings.findChildViewById(rootView, id);
      if (miniPhotos == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav_back;
      AppCompatImageButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.occupation;
      AppCompatEditText occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.occupation_switch;
      SwitchMaterial occupationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (occupationSwitch == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.prefs_container;
      FlowLayout prefsContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefsContainer == null) {
        break missingId;
      }

      id = R.id.prefs_label;
      TextView prefsLabel = ViewBindings.findChildViewById(rootView, id);
      if (prefsLabel == null) {
        break missingId;
      }

      // The slider's declared class in the layout must be a RangeSlider or a subclass. A plain
      // Slider with this id would throw ClassCastException, since RangeSlider and Slider are
      // separate types.
      id = R.id.range_slide_bar;
      RangeSlider rangeSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlideBar == null) {
        break missingId;
      }

      id = R.id.remove_account;
      TextView removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The scroll view and the scrollable linear layout are separate lookups. Both must exist
      // somewhere under the root, but bind does not check how they are nested.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollable;
      LinearLayout scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.select_distance;
      TextView selectDistance = ViewBindings.findChildViewById(rootView, id);
      if (selectDistance == null) {
        break missingId;
      }

      id = R.id.show_distance_to_me;
      SwitchMaterial showDistanceToMe = ViewBindings.findChildViewById(rootView, id);
      if (showDistanceToMe == null) {
        break missingId;
      }

      id = R.id.show_in_search;
      SwitchMaterial showInSearch = ViewBindings.findChildViewById(rootView, id);
      if (showInSearch == null) {
        break missingId;
      }

      id = R.id.star_sign;
      AppCompatTextView starSign = ViewBindings.findChildViewById(rootView, id);
      if (starSign == null) {
        break missingId;
      }

      id = R.id.star_sign_switch;
      SwitchMaterial starSignSwitch = ViewBindings.findChildViewById(rootView, id);
      if (starSignSwitch == null) {
        break missingId;
      }

      id = R.id.tv_age_hint;
      TextView tvAgeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeHint == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // This is the last lookup. Reaching past it means every required id was found, and the
      // variable id is no longer read on this path.
      id = R.id.tv_count_symbol;
      AppCompatTextView tvCountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSymbol == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a
      // CoordinatorLayout throws ClassCastException here and not the missing-view exception.
      // Argument order must match the constructor's parameter order exactly.
      return new FragmentProfileEditBinding((CoordinatorLayout) rootView, addPhoto, age, ageRange,
          ageSwitch, bio, bottomButtons, btbSelectCity, btnClearCache, btnSelectAll,
          btnSelectFemale, btnSelectMale, cache0, cache1, cache10, cache5, cacheLabel, cacheSize,
          cacheSizeCurrent, distance150, distance30, distance90, distanceHint, distanceSlider, dot150,
          dot30, dot90, favoriteCheckin, favoriteCheckinActiveSwitch, favoriteCheckinContainer,
          favoriteCheckinLabel, height, heightSwitch, labelBio, labelShowMe, llSelectCity, logout,
          lottieProgress, miniPhotos, name, navBack, occupation, occupationSwitch, photo,
          prefsContainer, prefsLabel, rangeSlideBar, removeAccount, save, scrollView, scrollable,
          selectDistance, showDistanceToMe, showInSearch, starSign, starSignSwitch, tvAgeHint,
          tvCity, tvCountSymbol);
    }
    // Only reached through a break, so id holds the first missing id in lookup order.
    // getResourceName turns it into a readable package:type/entry string such as the package name
    // followed by :id/add_photo, which is more useful in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
