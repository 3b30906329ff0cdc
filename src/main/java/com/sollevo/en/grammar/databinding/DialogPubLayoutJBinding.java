/*
 * Binds the dialog_pub_layout_j layout to seven children under a LinearLayout root: five
 * TextViews, including pubDialogTitle, pubDialogMessage, pubCancelText and pubSubmitText, plus two
 * LinearLayouts, the header and the button container. The inflate overloads route into bind, which
 * resolves the seven IDs in declaration order and constructs the binding only when none is
 * missing. The first absent ID ends the call with a NullPointerException that names it.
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

public final class DialogPubLayoutJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel and submit are typed as TextView. Because Button extends TextView, a Button element in
   * the XML would still bind, but the field type would remain TextView.
   */
  @NonNull
  public final TextView pubCancelText;

  @NonNull
  public final LinearLayout pubDialogBtnContainer;

  @NonNull
  public final LinearLayout pubDialogHeader;

  @NonNull
  public final TextView pubDialogMessage;

  /**
   * Required like the others: a view hidden with visibility gone is still in the tree and is
   * found, but one left out of the layout makes bind throw.
   */
  @NonNull
  public final TextView pubDialogThreeText;

  @NonNull
  public final TextView pubDialogTitle;

  @NonNull
  public final TextView pubSubmitText;

  private DialogPubLayoutJBinding(@NonNull LinearLayout rootView, @NonNull TextView pubCancelText,
      @NonNull LinearLayout pubDialogBtnContainer, @NonNull LinearLayout pubDialogHeader,
      @NonNull TextView pubDialogMessage, @NonNull TextView pubDialogThreeText,
      @NonNull TextView pubDialogTitle, @NonNull TextView pubSubmitText) {
    this.rootView = rootView;
    this.pubCancelText = pubCancelText;
    this.pubDialogBtnContainer = pubDialogBtnContainer;
    this.pubDialogHeader = pubDialogHeader;
    this.pubDialogMessage = pubDialogMessage;
    this.pubDialogThreeText = pubDialogThreeText;
    this.pubDialogTitle = pubDialogTitle;
    this.pubSubmitText = pubSubmitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubLayoutJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root itself; the parent is passed only
    // to supply LayoutParams and is attached below if requested.
    View root = inflater.inflate(R.layout.dialog_pub_layout_j, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubLayoutJBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still in "id".
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, so if both pub_dialog_title and pub_cancel_text are
      // missing, the message names pub_cancel_text.
      id = R.id.pub_cancel_text;
      TextView pubCancelText = ViewBindings.findChildViewById(rootView, id);
      if (pubCancelText == null) {
        break missingId;
      }

      id = R.id.pub_dialog_btn_container;
      LinearLayout pubDialogBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (pubDialogBtnContainer == null) {
        break missingId;
      }

      id = R.id.pub_dialog_header;
      LinearLayout pubDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (pubDialogHeader == null) {
        break missingId;
      }

      id = R.id.pub_dialog_message;
      TextView pubDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (pubDialogMessage == null) {
        break missingId;
      }

      id = R.id.pub_dialog_three_text;
      TextView pubDialogThreeText = ViewBindings.findChildViewById(rootView, id);
      if (pubDialogThreeText == null) {
        break missingId;
      }

      id = R.id.pub_dialog_title;
      TextView pubDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (pubDialogTitle == null) {
        break missingId;
      }

      id = R.id.pub_submit_text;
      TextView pubSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (pubSubmitText == null) {
        break missingId;
      }

      return new DialogPubLayoutJBinding((LinearLayout) rootView, pubCancelText,
          pubDialogBtnContainer, pubDialogHeader, pubDialogMessage, pubDialogThreeText,
          pubDialogTitle, pubSubmitText);
    }
    // Resolving the name uses the root's Resources; the message reads "Missing required view with
    // ID: " followed by a name such as <package>:id/pub_submit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
