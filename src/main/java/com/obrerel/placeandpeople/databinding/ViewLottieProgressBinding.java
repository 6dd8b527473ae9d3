/*
 * Binds the loading-progress layout, whose root FrameLayout holds a Lottie animation view, to
 * typed fields. inflate creates the layout, optionally adds it to a parent, and passes the new
 * root to bind, which requires the single lottie child.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrerel.placeandpeople.R;

public final class ViewLottieProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blurViewLoadingMap;

  @NonNull
  public final LottieAnimationView lottie;

  private ViewLottieProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blurViewLoadingMap, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.blurViewLoadingMap = blurViewLoadingMap;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLottieProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLottieProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it still supplies layout params to the inflated root, even though
    // attaching is done separately. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_lottie_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLottieProgressBinding bind(@NonNull View rootView) {
    // The root itself serves as the blur container.
    FrameLayout blurViewLoadingMap = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even if lottie is present.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new ViewLottieProgressBinding((FrameLayout) rootView, blurViewLoadingMap, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
