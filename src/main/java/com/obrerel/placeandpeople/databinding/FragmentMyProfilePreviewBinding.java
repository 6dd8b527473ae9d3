/*
 * Builds a typed holder for the views of the profile preview layout. inflate turns
 * R.layout.fragment_my_profile_preview into a view tree and hands it to bind. bind finds
 * twenty-five required children by id and passes them, with the root, to the private constructor.
 * bind is the only path to an instance, so a binding exists only when every listed id was found
 * with a matching type. The fields are final references to views inside that one tree, shared by
 * whatever code holds the binding.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obrerel.placeandpeople.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Each public field mirrors one id in the preview layout. Its declared type is the type bind casts
 * the found view to.
 */
public final class FragmentMyProfilePreviewBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as ImageButton, so the view with id add_photo in this layout must be an ImageButton
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageButton addPhoto;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final TextView bio;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final AppCompatButton edit;

  @NonNull
  public final TextView favoriteCheckin;

  @NonNull
  public final RelativeLayout favoriteCheckinContainer;

  @NonNull
  public final TextView favoriteCheckinLabel;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final TextView labelBio;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final RecyclerView miniPhotos;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageButton navChats;

  @NonNull
  public final AppCompatImageButton navHome;

  @NonNull
  public final TextView newChats;

  @NonNull
  public final AppCompatTextView occupation;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * FlowLayout comes from the imported com.nex3z.flowlayout library. bind requires the view at
   * prefs_container to be of that type.
   */
  @NonNull
  public final FlowLayout prefsContainer;

  @NonNull
  public final TextView prefsLabel;

  /**
   * A ConstraintLayout looked up as a descendant of the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout scrollable;

  @NonNull
  public final AppCompatTextView starSign;

  @NonNull
  public final FrameLayout topButtons;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * Takes the twenty-five children in the same alphabetical id order that bind uses for its
   * lookups. The arguments are positional, so swapping two views of the same type, such as the
   * TextViews bio and favoriteCheckin, would still compile and store each view in the wrong field.
   */
  private FragmentMyProfilePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton addPhoto, @NonNull AppCompatTextView age, @NonNull TextView bio,
      @NonNull FrameLayout bottomButtons, @NonNull AppCompatButton edit,
      @NonNull TextView favoriteCheckin, @NonNull RelativeLayout favoriteCheckinContainer,
      @NonNull TextView favoriteCheckinLabel, @NonNull AppCompatTextView height,
      @NonNull TextView labelBio, @NonNull LinearLayout llName, @NonNull LinearLayout llPhotos,
      @NonNull RecyclerView miniPhotos, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageButton navChats, @NonNull AppCompatImageButton navHome,
      @NonNull TextView newChats, @NonNull AppCompatTextView occupation,
      @NonNull ShapeableImageView photo, @NonNull FlowLayout prefsContainer,
      @NonNull TextView prefsLabel, @NonNull ConstraintLayout scrollable,
      @NonNull AppCompatTextView starSign, @NonNull FrameLayout topButtons,
      @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.age = age;
    this.bio = bio;
    this.bottomButtons = bottomButtons;
    this.edit = edit;
    this.favoriteCheckin = favoriteCheckin;
    this.favoriteCheckinContainer = favoriteCheckinContainer;
    this.favoriteCheckinLabel = favoriteCheckinLabel;
    this.height = height;
    this.labelBio = labelBio;
    this.llName = llName;
    this.llPhotos = llPhotos;
    this.miniPhotos = miniPhotos;
    this.name = name;
    this.navChats = navChats;
    this.navHome = navHome;
    this.newChats = newChats;
    this.occupation = occupation;
    this.photo = photo;
    this.prefsContainer = prefsContainer;
    this.prefsLabel = prefsLabel;
    this.scrollable = scrollable;
    this.starSign = starSign;
    this.topButtons = topButtons;
    this.tvCity = tvCity;
  }

  /**
   * Returns the same object bind received as rootView, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static FragmentMyProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than parent, which is
    // what bind needs. parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_my_profile_preview, parent, false);
    // Attachment happens before bind, so a bind failure leaves the inflated tree already added to
    // parent. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-five ids, not just one produced by inflate. The
   * root must also be a CoordinatorLayout for the final cast.
   */
  @NonNull
  public static FragmentMyProfilePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup, which
    // the error message below uses.
    missingId: {
      id = R.id.add_photo;
      // The generic result is cast on assignment. A view with id add_photo that is not an
      // ImageButton throws ClassCastException here instead of reaching the missing-view path.
      ImageButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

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

      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.favorite_checkin;
      TextView favoriteCheckin = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckin == null) {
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

      id = R.id.label_bio;
      TextView labelBio = ViewBindings.findChildViewById(rootView, id);
      if (labelBio == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.mini_photos;
      RecyclerView miniPhotos = ViewBindings.findChildViewById(rootView, id);
      if (miniPhotos == null) {
        break missingId;
      }

      // The lookup order is alphabetical by id, and it decides which id is reported when several
      // are absent. With both name and tv_city missing, name is the one reported.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav_chats;
      AppCompatImageButton navChats = ViewBindings.findChildViewById(rootView, id);
      if (navChats == null) {
        break missingId;
      }

      id = R.id.nav_home;
      AppCompatImageButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.new_chats;
      TextView newChats = ViewBindings.findChildViewById(rootView, id);
      if (newChats == null) {
        break missingId;
      }

      id = R.id.occupation;
      AppCompatTextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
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

      id = R.id.scrollable;
      ConstraintLayout scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.star_sign;
      AppCompatTextView starSign = ViewBindings.findChildViewById(rootView, id);
      if (starSign == null) {
        break missingId;
      }

      id = R.id.top_buttons;
      FrameLayout topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null. The cast of the root to
      // CoordinatorLayout is the last check.
      return new FragmentMyProfilePreviewBinding((CoordinatorLayout) rootView, addPhoto, age, bio,
          bottomButtons, edit, favoriteCheckin, favoriteCheckinContainer, favoriteCheckinLabel,
          height, labelBio, llName, llPhotos, miniPhotos, name, navChats, navHome, newChats,
          occupation, photo, prefsContainer, prefsLabel, scrollable, starSign, topButtons, tvCity);
    }
    // getResourceName resolves the numeric id to its package:type/entry form, such as
    // com.obrerel.placeandpeople:id/tv_city, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
