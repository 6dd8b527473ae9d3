/*
 * Binds the fragment_reg_email_shimmer layout, whose root is a RelativeLayout, to one required
 * child. inflate builds the tree and passes it to bind, which either returns the binding or throws
 * NullPointerException naming obrerelLogo.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerel.placeandpeople.R;

/**
 * Binds fragment_reg_email_shimmer, which needs only a view with id obrerelLogo; any view type
 * satisfies it, since the field is a plain View.
 */
public final class FragmentRegEmailShimmerBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout after the lookup, so another root type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View obrerelLogo;

  private FragmentRegEmailShimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull View obrerelLogo) {
    this.rootView = rootView;
    this.obrerelLogo = obrerelLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegEmailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegEmailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params; attachment, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg_email_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegEmailShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, id can only be R.id.obrerelLogo when this block is left by break, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.obrerelLogo;
      View obrerelLogo = ViewBindings.findChildViewById(rootView, id);
      if (obrerelLogo == null) {
        break missingId;
      }

      return new FragmentRegEmailShimmerBinding((RelativeLayout) rootView, obrerelLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
