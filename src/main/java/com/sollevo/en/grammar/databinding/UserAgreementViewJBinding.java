/*
 * Inflates the user_agreement_view_j layout and binds seven id'd descendants, six TextViews and
 * one LinearLayout header, to public final fields, keeping the LinearLayout root for getRoot.
 * inflate creates the tree and passes it to bind. bind checks each id in turn and builds the
 * object only when every one resolves; otherwise it throws with the name of the first id not
 * found.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class UserAgreementViewJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userAgreementAgree1;

  @NonNull
  public final TextView userAgreementBtn;

  @NonNull
  public final TextView userAgreementDontAgreeBtn;

  /**
   * The only child field of container type; its id must belong to a LinearLayout in the layout, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout userAgreementHeader;

  @NonNull
  public final TextView userAgreementInfoText;

  private UserAgreementViewJBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicy, @NonNull TextView userAgreement,
      @NonNull TextView userAgreementAgree1, @NonNull TextView userAgreementBtn,
      @NonNull TextView userAgreementDontAgreeBtn, @NonNull LinearLayout userAgreementHeader,
      @NonNull TextView userAgreementInfoText) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
    this.userAgreementAgree1 = userAgreementAgree1;
    this.userAgreementBtn = userAgreementBtn;
    this.userAgreementDontAgreeBtn = userAgreementDontAgreeBtn;
    this.userAgreementHeader = userAgreementHeader;
    this.userAgreementInfoText = userAgreementInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementViewJBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementViewJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and when attachToParent is true the root is added with addView
    // afterward. So inflate returns this layout's root either way, and the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.user_agreement_view_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementViewJBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks out of this block to the throw below. Falling through to the return
    // needs all seven found, checked in the order privacy_policy through user_agreement_info_text.
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_agree1;
      TextView userAgreementAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementAgree1 == null) {
        break missingId;
      }

      id = R.id.user_agreement_btn;
      TextView userAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBtn == null) {
        break missingId;
      }

      id = R.id.user_agreement_dont_agree_btn;
      TextView userAgreementDontAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementDontAgreeBtn == null) {
        break missingId;
      }

      id = R.id.user_agreement_header;
      LinearLayout userAgreementHeader = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementHeader == null) {
        break missingId;
      }

      id = R.id.user_agreement_info_text;
      TextView userAgreementInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementInfoText == null) {
        break missingId;
      }

      // The cast on rootView assumes a LinearLayout; bind accepts any View, so a root of another
      // type whose lookups all succeed still fails here.
      return new UserAgreementViewJBinding((LinearLayout) rootView, privacyPolicy, userAgreement,
          userAgreementAgree1, userAgreementBtn, userAgreementDontAgreeBtn, userAgreementHeader,
          userAgreementInfoText);
    }
    // Example: if only user_agreement_header is absent, id still holds its value here and the
    // message ends with com.sollevo.en.grammar:id/user_agreement_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
