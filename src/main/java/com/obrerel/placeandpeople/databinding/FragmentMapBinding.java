/*
 * Inflates fragment_map and looks up its three required views by ID, keeping them with a
 * FrameLayout root. inflate always calls bind on the inflated view, and bind either returns a
 * binding whose fields are all non-null or throws naming the first missing ID.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

/**
 * Binds fragment_map: the map view, the back button and the progress over a FrameLayout root.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView navBack;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull LottieProgress lottieProgress,
      @NonNull MapView mapView, @NonNull ImageView navBack) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.mapView = mapView;
    this.navBack = navBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view; attaching it to parent
    // instead would make inflate return parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up when the break happens, so the exception names exactly the
    // view that was not found. The lookups stop at the first missing view.
    missingId: {
      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentMapBinding((FrameLayout) rootView, lottieProgress, mapView, navBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
