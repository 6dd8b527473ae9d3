/*
 * Binds the user-details layout, a LinearLayout root with twenty required child views, to public
 * typed fields. Callers can use one of the inflate overloads, which create the root, optionally
 * add it to a parent and pass it to bind. Or they can call bind on a view already inflated
 * elsewhere. bind resolves every child by ID in a fixed order and only then builds the instance;
 * any absent child aborts with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ViewUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set once by the constructor, so the binding always refers to the
   * views found when bind ran.
   */
  @NonNull
  public final AppCompatTextView age;

  /**
   * bio is a plain TextView while most text fields here are AppCompatTextView; bind checks each
   * view against its own declared type.
   */
  @NonNull
  public final TextView bio;

  @NonNull
  public final AppCompatTextView bioLabel;

  @NonNull
  public final TextView btnBan;

  @NonNull
  public final TextView btnDeleteChat;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnShareProfile;

  @NonNull
  public final TextView checkin;

  @NonNull
  public final ImageView checkinActive;

  @NonNull
  public final LinearLayout checkinContainer;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView favoriteCheckin;

  @NonNull
  public final LinearLayout favoriteCheckinContainer;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final LinearLayout llBtnDeleteChat;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView occupation;

  /**
   * Typed as the FlowLayout from com.nex3z.flowlayout. For bind to succeed, the view with this ID
   * in the layout must be that class or a subclass.
   */
  @NonNull
  public final FlowLayout prefsContainer;

  @NonNull
  public final AppCompatTextView starSign;

  /**
   * Only bind calls this private constructor, and only after each argument has been checked
   * non-null.
   */
  private ViewUserDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView age,
      @NonNull TextView bio, @NonNull AppCompatTextView bioLabel, @NonNull TextView btnBan,
      @NonNull TextView btnDeleteChat, @NonNull ImageView btnMore, @NonNull TextView btnReport,
      @NonNull TextView btnShareProfile, @NonNull TextView checkin,
      @NonNull ImageView checkinActive, @NonNull LinearLayout checkinContainer,
      @NonNull TextView distance, @NonNull TextView favoriteCheckin,
      @NonNull LinearLayout favoriteCheckinContainer, @NonNull AppCompatTextView height,
      @NonNull LinearLayout llBtnDeleteChat, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView occupation, @NonNull FlowLayout prefsContainer,
      @NonNull AppCompatTextView starSign) {
    this.rootView = rootView;
    this.age = age;
    this.bio = bio;
    this.bioLabel = bioLabel;
    this.btnBan = btnBan;
    this.btnDeleteChat = btnDeleteChat;
    this.btnMore = btnMore;
    this.btnReport = btnReport;
    this.btnShareProfile = btnShareProfile;
    this.checkin = checkin;
    this.checkinActive = checkinActive;
    this.checkinContainer = checkinContainer;
    this.distance = distance;
    this.favoriteCheckin = favoriteCheckin;
    this.favoriteCheckinContainer = favoriteCheckinContainer;
    this.height = height;
    this.llBtnDeleteChat = llBtnDeleteChat;
    this.name = name;
    this.occupation = occupation;
    this.prefsContainer = prefsContainer;
    this.starSign = starSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ViewUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView afterwards, which needs a non-null parent. Either way bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The checks run in this order. If both bio and name were absent, the error would name bio
      // because its check comes first.
      id = R.id.age;
      // The generic lookup casts to the declared type. A view with this ID but of an unrelated
      // class therefore throws ClassCastException instead of reaching the missing-ID path.
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_label;
      AppCompatTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.btn_ban;
      TextView btnBan = ViewBindings.findChildViewById(rootView, id);
      if (btnBan == null) {
        break missingId;
      }

      id = R.id.btn_delete_chat;
      TextView btnDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteChat == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_share_profile;
      TextView btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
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

      id = R.id.favorite_checkin;
      TextView favoriteCheckin = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckin == null) {
        break missingId;
      }

      id = R.id.favorite_checkin_container;
      LinearLayout favoriteCheckinContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckinContainer == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.ll_btn_delete_chat;
      LinearLayout llBtnDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDeleteChat == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.occupation;
      AppCompatTextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      // Only presence is checked, so an empty FlowLayout with this ID passes.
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

      // The cast to LinearLayout happens only after all twenty lookups succeed. A root of another
      // type passes the checks and then fails here with ClassCastException.
      return new ViewUserDetailsBinding((LinearLayout) rootView, age, bio, bioLabel, btnBan,
          btnDeleteChat, btnMore, btnReport, btnShareProfile, checkin, checkinActive,
          checkinContainer, distance, favoriteCheckin, favoriteCheckinContainer, height,
          llBtnDeleteChat, name, occupation, prefsContainer, starSign);
    }
    // Resolves the ID saved by the last assignment before the break, so the message names exactly
    // the check that failed. For example, it ends in "id/bio_label" when only that label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
