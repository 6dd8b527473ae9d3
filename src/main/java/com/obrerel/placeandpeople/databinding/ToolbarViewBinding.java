/*
 * Binds the views of the toolbar layout to typed fields so callers can reach them without their
 * own lookups. inflate adds the layout's views directly into a caller-supplied parent and then
 * hands that parent to bind, so the parent becomes the binding's root. bind looks up each child by
 * ID under that root. It builds the instance only when all ten are found, and otherwise throws an
 * exception naming the first absent ID.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class ToolbarViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. Through inflate this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnInOff;

  @NonNull
  public final ImageView btnInOn;

  @NonNull
  public final ImageView btnOutOff;

  @NonNull
  public final ImageView btnOutOn;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView tvCountIn;

  @NonNull
  public final TextView tvCountOut;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ToolbarViewBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHome, @NonNull ImageView btnInOff, @NonNull ImageView btnInOn,
      @NonNull ImageView btnOutOff, @NonNull ImageView btnOutOn, @NonNull ImageView btnProfile,
      @NonNull Guideline gl1, @NonNull TextView tvCountIn, @NonNull TextView tvCountOut) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnInOff = btnInOff;
    this.btnInOn = btnInOn;
    this.btnOutOff = btnOutOff;
    this.btnOutOn = btnOutOn;
    this.btnProfile = btnProfile;
    this.gl1 = gl1;
    this.tvCountIn = tvCountIn;
    this.tvCountOut = tvCountOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here explicitly
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent,
    // and bind(parent) then finds them among parent's descendants. If parent already holds another
    // view with one of these IDs, the lookup may return that one instead.
    inflater.inflate(R.layout.toolbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_in_off;
      ImageView btnInOff = ViewBindings.findChildViewById(rootView, id);
      if (btnInOff == null) {
        break missingId;
      }

      id = R.id.btn_in_on;
      ImageView btnInOn = ViewBindings.findChildViewById(rootView, id);
      if (btnInOn == null) {
        break missingId;
      }

      id = R.id.btn_out_off;
      ImageView btnOutOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOff == null) {
        break missingId;
      }

      id = R.id.btn_out_on;
      ImageView btnOutOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOn == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.tv_count_in;
      TextView tvCountIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCountIn == null) {
        break missingId;
      }

      id = R.id.tv_count_out;
      TextView tvCountOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOut == null) {
        break missingId;
      }

      return new ToolbarViewBinding(rootView, btnBack, btnHome, btnInOff, btnInOn, btnOutOff,
          btnOutOn, btnProfile, gl1, tvCountIn, tvCountOut);
    }
    // Turns the failing numeric ID into its full resource name. For example, a missing back button
    // yields "Missing required view with ID: com.obrerel.placeandpeople:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
