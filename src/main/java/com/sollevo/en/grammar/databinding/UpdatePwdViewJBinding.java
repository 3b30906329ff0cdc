/*
 * Inflates the update_pwd_view_j layout and keeps typed references to seven of its child views
 * under a LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id in a fixed order and only then calls the private constructor. So a
 * binding is either built holding every view or not built at all, and the first missing id ends
 * bind with an exception naming it.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class UpdatePwdViewJBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView forgotPasswordInfoText;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final EditText passwordReEdittext;

  @NonNull
  public final EditText pwdOriginalEdittext;

  @NonNull
  public final TextView updatePwdForgot;

  @NonNull
  public final TextView updateSubmitBtn;

  /**
   * Private so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private UpdatePwdViewJBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView forgotPasswordInfoText, @NonNull EditText passwordEdittext,
      @NonNull EditText passwordReEdittext, @NonNull EditText pwdOriginalEdittext,
      @NonNull TextView updatePwdForgot, @NonNull TextView updateSubmitBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.forgotPasswordInfoText = forgotPasswordInfoText;
    this.passwordEdittext = passwordEdittext;
    this.passwordReEdittext = passwordReEdittext;
    this.pwdOriginalEdittext = pwdOriginalEdittext;
    this.updatePwdForgot = updatePwdForgot;
    this.updateSubmitBtn = updateSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePwdViewJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePwdViewJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root; the parent only
    // shapes its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.update_pwd_view_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePwdViewJBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The result is assigned to the declared view type, so a view of another class under this id
      // fails with ClassCastException rather than reaching the null check.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password_info_text;
      TextView forgotPasswordInfoText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordInfoText == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      EditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_re_edittext;
      EditText passwordReEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordReEdittext == null) {
        break missingId;
      }

      id = R.id.pwd_original_edittext;
      EditText pwdOriginalEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pwdOriginalEdittext == null) {
        break missingId;
      }

      id = R.id.update_pwd_forgot;
      TextView updatePwdForgot = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdForgot == null) {
        break missingId;
      }

      id = R.id.update_submit_btn;
      TextView updateSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateSubmitBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast fails with ClassCastException
      // if the given root is not a LinearLayout.
      return new UpdatePwdViewJBinding((LinearLayout) rootView, backBtn, forgotPasswordInfoText,
          passwordEdittext, passwordReEdittext, pwdOriginalEdittext, updatePwdForgot,
          updateSubmitBtn);
    }
    // Turns the int id into its full resource name, e.g. com.sollevo.en.grammar:id/back_btn when
    // the first lookup failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
