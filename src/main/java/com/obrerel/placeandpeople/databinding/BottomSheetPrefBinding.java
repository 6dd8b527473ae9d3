/*
 * Binds the bottom_sheet_pref layout, exposing its arrow image, Lottie animation and text views as
 * typed fields. Either inflate overload builds the tree and passes its root to bind. bind finds
 * each child by id, then either throws naming the first missing id or hands every view to the
 * private constructor.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrerel.placeandpeople.R;

/**
 * A view binding for the bottom_sheet_pref XML layout.
 */
public final class BottomSheetPrefBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final AppCompatTextView text;

  private BottomSheetPrefBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull LottieAnimationView image, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs. Attaching is done by
    // hand afterwards, and a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPrefBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found, and the
    // check order decides which name is reported.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BottomSheetPrefBinding((LinearLayout) rootView, arrowDown, image, text);
    }
    // getResourceName gives the package:type/entry form, so the message reads like
    // com.obrerel.placeandpeople:id/arrow_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
