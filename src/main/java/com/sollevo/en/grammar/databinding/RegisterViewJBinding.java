/*
 * Gives typed access to the eleven views of the register_view_j layout, under a LinearLayout root.
 * These are two image views, four clickable-looking text views, two further text views, three text
 * fields and an inner layout. Both inflate overloads end in bind. bind checks each child by id in
 * a fixed order and throws on the first one missing. An instance exists only when all eleven were
 * found, so callers can use every field without null checks.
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

/**
 * A view binding for the {@code register_view_j.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class RegisterViewJBinding implements ViewBinding {
  /**
   * Holds the bound view cast to LinearLayout; a root of another type fails at that cast, after
   * all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final TextView loginBtn;

  /**
   * passwordEdittext, passwordReEdittext and usernameEdittext are three distinct EditText
   * children, each matched by its own id.
   */
  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final EditText passwordReEdittext;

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

  /**
   * Twelve parameters, ten of which repeat a type with another, so bind must pass them in exactly
   * this order or views would land in the wrong fields.
   */
  private RegisterViewJBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView checkBtn, @NonNull TextView loginBtn,
      @NonNull EditText passwordEdittext, @NonNull EditText passwordReEdittext,
      @NonNull TextView privacyPolicy, @NonNull TextView privacyPolicyDecText,
      @NonNull TextView registerBtn, @NonNull TextView userAgreement,
      @NonNull LinearLayout userAgreementLayout, @NonNull EditText usernameEdittext) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkBtn = checkBtn;
    this.loginBtn = loginBtn;
    this.passwordEdittext = passwordEdittext;
    this.passwordReEdittext = passwordReEdittext;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyDecText = privacyPolicyDecText;
    this.registerBtn = registerBtn;
    this.userAgreement = userAgreement;
    this.userAgreementLayout = userAgreementLayout;
    this.usernameEdittext = usernameEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterViewJBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterViewJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register_view_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterViewJBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup assigns id first, so a break leaves the id of the missing view for the message
    // below.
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

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The two password fields are found separately; if password_edittext is missing,
      // password_re_edittext is never looked up.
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

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // privacy_policy and privacy_policy_dec_text are separate TextViews; either one being absent
      // stops binding.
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

      // The tenth lookup. If it fails, the first nine views were found, id is
      // R.id.user_agreement_layout, and username_edittext is never looked up.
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

      // Argument order mirrors the constructor; many arguments share a type, so a reordered
      // argument would still compile.
      return new RegisterViewJBinding((LinearLayout) rootView, backBtn, checkBtn, loginBtn,
          passwordEdittext, passwordReEdittext, privacyPolicy, privacyPolicyDecText, registerBtn,
          userAgreement, userAgreementLayout, usernameEdittext);
    }
    // Reached only on a break; getResourceName turns the stored id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
