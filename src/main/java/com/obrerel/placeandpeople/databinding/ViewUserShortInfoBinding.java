/*
 * Binds the short user-info layout, a LinearLayout root with sixteen required descendants, to
 * public typed fields. The inflate overloads create the root, optionally attach it to a parent and
 * delegate to bind; bind can also be called directly on an already inflated view. bind looks each
 * child up by ID and stops at the first absent one with an exception naming it. It constructs the
 * binding only when every lookup has succeeded.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ViewUserShortInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView checkin;

  @NonNull
  public final ImageView checkinActive;

  @NonNull
  public final LinearLayout checkinContainer;

  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Typed as the Space from androidx.legacy.widget. A view of an unrelated class under this ID
   * would fail the typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final Space noPart0Space;

  @NonNull
  public final AppCompatTextView occupation;

  /**
   * part0, part1 and part2 are three separate required lookups; removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout part0;

  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final FlowLayout prefsContainer;

  @NonNull
  public final AppCompatTextView starSign;

  /**
   * Private and reached only from bind once all sixteen views are found, so no field of a built
   * instance is null.
   */
  private ViewUserShortInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView age,
      @NonNull TextView bio, @NonNull TextView checkin, @NonNull ImageView checkinActive,
      @NonNull LinearLayout checkinContainer, @NonNull TextView distance,
      @NonNull AppCompatTextView height, @NonNull AppCompatTextView name,
      @NonNull LinearLayout nameContainer, @NonNull Space noPart0Space,
      @NonNull AppCompatTextView occupation, @NonNull LinearLayout part0,
      @NonNull LinearLayout part1, @NonNull LinearLayout part2, @NonNull FlowLayout prefsContainer,
      @NonNull AppCompatTextView starSign) {
    this.rootView = rootView;
    this.age = age;
    this.bio = bio;
    this.checkin = checkin;
    this.checkinActive = checkinActive;
    this.checkinContainer = checkinContainer;
    this.distance = distance;
    this.height = height;
    this.name = name;
    this.nameContainer = nameContainer;
    this.noPart0Space = noPart0Space;
    this.occupation = occupation;
    this.part0 = part0;
    this.part1 = part1;
    this.part2 = part2;
    this.prefsContainer = prefsContainer;
    this.starSign = starSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation with addView rather than by the inflater, so bind always
    // gets the inflated root. An attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_user_short_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserShortInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The order here fixes which ID is reported when several are absent. If name and part1 are
      // both missing, name is reported because its check runs first.
      id = R.id.age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.checkin;
      TextView checkin = ViewBindings.findChildViewById(rootView, id);
      if (checkin == null) {
        break missingId;
      }

      id = R.id.checkin_active;
      ImageView checkinActive = ViewBindings.findChildViewById(rootView, id);
      if (checkinActive == null) {
        break missingId;
      }

      id = R.id.checkin_container;
      LinearLayout checkinContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinContainer == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      // The lookup succeeds for any view that is present; visibility is not checked, so a GONE
      // spacer still binds.
      id = R.id.no_part0_space;
      Space noPart0Space = ViewBindings.findChildViewById(rootView, id);
      if (noPart0Space == null) {
        break missingId;
      }

      id = R.id.occupation;
      AppCompatTextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.part0;
      LinearLayout part0 = ViewBindings.findChildViewById(rootView, id);
      if (part0 == null) {
        break missingId;
      }

      id = R.id.part1;
      LinearLayout part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.prefs_container;
      FlowLayout prefsContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefsContainer == null) {
        break missingId;
      }

      id = R.id.star_sign;
      AppCompatTextView starSign = ViewBindings.findChildViewById(rootView, id);
      if (starSign == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup. A differently typed root is
      // rejected here with ClassCastException rather than with the missing-ID message.
      return new ViewUserShortInfoBinding((LinearLayout) rootView, age, bio, checkin, checkinActive,
          checkinContainer, distance, height, name, nameContainer, noPart0Space, occupation, part0,
          part1, part2, prefsContainer, starSign);
    }
    // getResourceName yields the package-qualified name, which concat appends to the fixed prefix.
    // For example, it gives "com.obrerel.placeandpeople:id/no_part0_space" when the spacer is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
