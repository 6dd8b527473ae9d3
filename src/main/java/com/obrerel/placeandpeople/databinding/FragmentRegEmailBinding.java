/*
 * Binds the fragment_reg_email layout, giving typed access to fourteen child views: five image
 * views, four text views, three edit texts, a MaterialButton and a LottieProgress. The inflate
 * overloads create the tree and pass its root to bind. bind resolves each id in turn and returns a
 * binding only when all fourteen are present; otherwise it throws NullPointerException naming the
 * first missing id. The fields are typed as AppCompat and Material widgets, so the layout must
 * declare views of those classes, or subclasses, at each id. If it does not, the assignment from
 * findChildViewById fails with ClassCastException.
 */
package com.obrerel.placeandpeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrerel.placeandpeople.R;
import com.obrerel.placeandpeople.common.LottieProgress;

public final class FragmentRegEmailBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout only after every child lookup succeeds. A
   * wrongly typed root therefore surfaces as ClassCastException, not as a missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final MaterialButton btnReg;

  @NonNull
  public final AppCompatImageView btnShowHidePass;

  @NonNull
  public final AppCompatImageView btnShowHidePassRepeat;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etRepeatPassword;

  @NonNull
  public final AppCompatImageView icAttentionPass;

  @NonNull
  public final AppCompatImageView icAttentionPassRepeat;

  /**
   * The only field whose type is a class of this app rather than a platform or library widget, so
   * the layout must declare that class at lottie_progress.
   */
  @NonNull
  public final LottieProgress lottieProgress;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvHintCreateAcc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentRegEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnLogin,
      @NonNull MaterialButton btnReg, @NonNull AppCompatImageView btnShowHidePass,
      @NonNull AppCompatImageView btnShowHidePassRepeat, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etRepeatPassword,
      @NonNull AppCompatImageView icAttentionPass, @NonNull AppCompatImageView icAttentionPassRepeat,
      @NonNull LottieProgress lottieProgress, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvHintCreateAcc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnReg = btnReg;
    this.btnShowHidePass = btnShowHidePass;
    this.btnShowHidePassRepeat = btnShowHidePassRepeat;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.icAttentionPass = icAttentionPass;
    this.icAttentionPassRepeat = icAttentionPassRepeat;
    this.lottieProgress = lottieProgress;
    this.tvHint = tvHint;
    this.tvHintCreateAcc = tvHintCreateAcc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only resolves the root's layout params, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_reg_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if etPassword is missing, the first six lookups succeed, id is set to
    // R.id.etPassword, and the null check breaks out so the throw reports etPassword. Later views
    // such as tvTitle are never looked up, so only the first absent view is ever reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      MaterialButton btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_pass;
      AppCompatImageView btnShowHidePass = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePass == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_pass_repeat;
      AppCompatImageView btnShowHidePassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePassRepeat == null) {
        break missingId;
      }

      // This id and the next two are camelCase, unlike their snake_case neighbours. The field name
      // has the same shape either way, so check R.id rather than the field when renaming.
      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      AppCompatEditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.ic_attention_pass;
      AppCompatImageView icAttentionPass = ViewBindings.findChildViewById(rootView, id);
      if (icAttentionPass == null) {
        break missingId;
      }

      id = R.id.ic_attention_pass_repeat;
      AppCompatImageView icAttentionPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (icAttentionPassRepeat == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieProgress lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_create_acc;
      AppCompatTextView tvHintCreateAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvHintCreateAcc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen locals are non-null; the argument order must match the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new FragmentRegEmailBinding((CoordinatorLayout) rootView, btnBack, btnLogin, btnReg,
          btnShowHidePass, btnShowHidePassRepeat, etEmail, etPassword, etRepeatPassword,
          icAttentionPass, icAttentionPassRepeat, lottieProgress, tvHint, tvHintCreateAcc, tvTitle);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
