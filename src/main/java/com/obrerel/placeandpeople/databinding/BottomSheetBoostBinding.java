/*
 * Binds the bottom_sheet_boost layout: a down-arrow image, a LottieAnimationView, a text view, and
 * a nested MainScreenBottomButtonsBinding built from the child with id bottom_buttons, all under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up each child in
 * order, wraps bottom_buttons in its own binding, and throws with the first missing view's
 * resource name.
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

public final class BottomSheetBoostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  /**
   * This holds a nested binding object, not a View; the view it wraps is the child with id
   * bottom_buttons found in bind.
   */
  @NonNull
  public final MainScreenBottomButtonsBinding bottomButtons;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final AppCompatTextView text;

  private BottomSheetBoostBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull MainScreenBottomButtonsBinding bottomButtons,
      @NonNull LottieAnimationView image, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.bottomButtons = bottomButtons;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent, when given, only supplies layout params until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBoostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id holds the id last searched for, so a break names the absent view. For example, if
    // arrow_down and bottom_buttons are found but image is not, the message names R.id.image.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The nested bind runs before image and text are looked up. Any exception it throws
      // therefore surfaces ahead of those lookups, and the outer message names bottom_buttons only
      // when that view itself is absent.
      MainScreenBottomButtonsBinding binding_bottomButtons = MainScreenBottomButtonsBinding.bind(bottomButtons);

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

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException at this point.
      return new BottomSheetBoostBinding((LinearLayout) rootView, arrowDown, binding_bottomButtons,
          image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
