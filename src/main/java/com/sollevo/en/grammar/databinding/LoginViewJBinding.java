/*
 * Inflates the login_view_j layout and binds its LinearLayout root and twelve required children,
 * including two EditTexts, two ImageViews and a nested LinearLayout, to final fields. The
 * one-argument inflate delegates to the three-argument one, which hands the new root to bind; bind
 * resolves every id in a fixed order and calls the private constructor only once all are found. No
 * text, listeners or input handling are set here; callers wire the views afterward through the
 * fields.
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

public final class LoginViewJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final TextView forgotPasswordInfoText;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView privacyPolicyDecText;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final LinearLayout userAgreementLayout;

  @NonNull
  public final EditText usernameEdittext;

  private LoginViewJBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView checkBtn, @NonNull TextView forgotPasswordBtn,
      @NonNull TextView forgotPasswordInfoText, @NonNull TextView loginBtn,
      @NonNull EditText passwordEdittext, @NonNull TextView privacyPolicy,
      @NonNull TextView privacyPolicyDecText, @NonNull TextView registerBtn,
      @NonNull TextView userAgreement, @NonNull LinearLayout userAgreementLayout,
      @NonNull EditText usernameEdittext) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkBtn = checkBtn;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.forgotPasswordInfoText = forgotPasswordInfoText;
    this.loginBtn = loginBtn;
    this.passwordEdittext = passwordEdittext;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyDecText = privacyPolicyDecText;
    this.registerBtn = registerBtn;
    this.userAgreement = userAgreement;
    this.userAgreementLayout = userAgreementLayout;
    this.usernameEdittext = usernameEdittext;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewJBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so adding
    // it later with addView(view) gives it that container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching inside
    // the inflater would make it return the parent, which bind could not treat as this layout's
    // root.
    View root = inflater.inflate(R.layout.login_view_j, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewJBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the order written; with password_edittext missing, the first five
    // succeed, the sixth breaks out with id set to R.id.password_edittext, and the message names
    // that id while later ids go unchecked.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.check_btn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password_btn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password_info_text;
      TextView forgotPasswordInfoText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordInfoText == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      // The EditText type of this local fixes the class the found view must have; another class
      // under this id throws ClassCastException at this line.
      EditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_dec_text;
      TextView privacyPolicyDecText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDecText == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      EditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      // Several arguments share a type, so the order must follow the constructor's parameters; a
      // swap compiles and binds the wrong view to a field.
      return new LoginViewJBinding((LinearLayout) rootView, backBtn, checkBtn, forgotPasswordBtn,
          forgotPasswordInfoText, loginBtn, passwordEdittext, privacyPolicy, privacyPolicyDecText,
          registerBtn, userAgreement, userAgreementLayout, usernameEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
