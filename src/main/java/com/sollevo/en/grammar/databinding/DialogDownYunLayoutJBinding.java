/*
 * Binds the views of a dialog layout with a title, descriptive texts and cancel and submit texts
 * to typed fields. The two inflate methods both end in bind, and callers may also call bind on a
 * root they inflated themselves. bind looks up seven required children by id in order, and it
 * constructs the binding only if every one is present. Otherwise it throws, naming the first
 * missing id.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class DialogDownYunLayoutJBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogDownDesText;

  @NonNull
  public final TextView downHintText;

  @NonNull
  public final TextView downYunpanContentText;

  @NonNull
  public final TextView pubCancelText;

  @NonNull
  public final TextView pubDialogThreeText;

  @NonNull
  public final TextView pubDialogTitle;

  @NonNull
  public final TextView pubSubmitText;

  private DialogDownYunLayoutJBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogDownDesText, @NonNull TextView downHintText,
      @NonNull TextView downYunpanContentText, @NonNull TextView pubCancelText,
      @NonNull TextView pubDialogThreeText, @NonNull TextView pubDialogTitle,
      @NonNull TextView pubSubmitText) {
    this.rootView = rootView;
    this.dialogDownDesText = dialogDownDesText;
    this.downHintText = downHintText;
    this.downYunpanContentText = downYunpanContentText;
    this.pubCancelText = pubCancelText;
    this.pubDialogThreeText = pubDialogThreeText;
    this.pubDialogTitle = pubDialogTitle;
    this.pubSubmitText = pubSubmitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root carries no container layout
   * params.
   */
  @NonNull
  public static DialogDownYunLayoutJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownYunLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root; attaching, if requested,
    // is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_down_yun_layout_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownYunLayoutJBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found, for
    // example R.id.pub_cancel_text if the first three texts exist and that one does not.
    missingId: {
      id = R.id.dialog_down_des_text;
      TextView dialogDownDesText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownDesText == null) {
        break missingId;
      }

      id = R.id.down_hint_text;
      TextView downHintText = ViewBindings.findChildViewById(rootView, id);
      if (downHintText == null) {
        break missingId;
      }

      id = R.id.down_yunpan_content_text;
      TextView downYunpanContentText = ViewBindings.findChildViewById(rootView, id);
      if (downYunpanContentText == null) {
        break missingId;
      }

      id = R.id.pub_cancel_text;
      TextView pubCancelText = ViewBindings.findChildViewById(rootView, id);
      if (pubCancelText == null) {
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

      // Runs only when all seven views are non-null; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogDownYunLayoutJBinding((ConstraintLayout) rootView, dialogDownDesText,
          downHintText, downYunpanContentText, pubCancelText, pubDialogThreeText, pubDialogTitle,
          pubSubmitText);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
