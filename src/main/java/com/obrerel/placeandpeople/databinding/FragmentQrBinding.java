/*
 * Holds typed references to the views of the fragment_qr layout, so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind finds seven required children by id in a fixed
 * order and builds an instance only when every one is found; otherwise it throws, naming the first
 * id that was absent. All fields are final, so a binding reflects one view tree for its whole
 * life.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

public final class FragmentQrBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to CoordinatorLayout only
   * after all lookups pass, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final TextView link;

  @NonNull
  public final RadioButton promoModel;

  @NonNull
  public final RadioButton promoPlace;

  @NonNull
  public final RadioGroup type;

  private FragmentQrBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnGenerate,
      @NonNull EditText etText, @NonNull ImageView imageCode, @NonNull TextView link,
      @NonNull RadioButton promoModel, @NonNull RadioButton promoPlace,
      @NonNull RadioGroup type) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.etText = etText;
    this.imageCode = imageCode;
    this.link = link;
    this.promoModel = promoModel;
    this.promoPlace = promoPlace;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params for the root, and
    // attachment, when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw with id still holding the lookup
    // that failed. For example, if both etText and link are absent, lookups stop at etText and the
    // message names it.
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.imageCode;
      ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // These ids are snake_case while the field names stay camelCase, so check R.id rather than
      // the field when renaming.
      id = R.id.promo_model;
      RadioButton promoModel = ViewBindings.findChildViewById(rootView, id);
      if (promoModel == null) {
        break missingId;
      }

      id = R.id.promo_place;
      RadioButton promoPlace = ViewBindings.findChildViewById(rootView, id);
      if (promoPlace == null) {
        break missingId;
      }

      id = R.id.type;
      RadioGroup type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new FragmentQrBinding((CoordinatorLayout) rootView, btnGenerate, etText, imageCode,
          link, promoModel, promoPlace, type);
    }
    // getResourceName gives the package:type/entry form of the id, which reads better in a crash
    // log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
