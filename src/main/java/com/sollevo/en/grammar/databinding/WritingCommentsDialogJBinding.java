/*
 * Binds the writing_comments_dialog_j layout: its LinearLayout root plus seven named descendants,
 * two Buttons, a RelativeLayout bar, three TextViews and an EditText. inflate builds the tree
 * without attaching and gives it to bind. bind looks the children up in a fixed order and
 * constructs the binding only when every lookup returns a view; the first miss throws with that
 * view's resource name.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class WritingCommentsDialogJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * back_btn is a Button here but an ImageView in the password layout, so the type behind a shared
   * id must match per layout.
   */
  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final TextView writingDateTimeText;

  @NonNull
  public final EditText writingInfoEdit;

  @NonNull
  public final TextView writingMaxnumText;

  @NonNull
  public final Button writingSubmit;

  private WritingCommentsDialogJBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout brandsearchTbar, @NonNull TextView contentTitleText,
      @NonNull TextView writingDateTimeText, @NonNull EditText writingInfoEdit,
      @NonNull TextView writingMaxnumText, @NonNull Button writingSubmit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.contentTitleText = contentTitleText;
    this.writingDateTimeText = writingDateTimeText;
    this.writingInfoEdit = writingInfoEdit;
    this.writingMaxnumText = writingMaxnumText;
    this.writingSubmit = writingSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritingCommentsDialogJBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritingCommentsDialogJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root. parent,
    // when given, only provides layout params, and the addView below performs any requested
    // attach.
    View root = inflater.inflate(R.layout.writing_comments_dialog_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritingCommentsDialogJBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null from any lookup breaks to the throw after this block with id naming that view; the
    // return inside is reached only when all seven are found.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.brandsearch_tbar;
      RelativeLayout brandsearchTbar = ViewBindings.findChildViewById(rootView, id);
      if (brandsearchTbar == null) {
        break missingId;
      }

      id = R.id.content_title_text;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      // The id resource name keeps its mixed case, writing_dateTime_text, so an error message
      // shows it that way.
      id = R.id.writing_dateTime_text;
      TextView writingDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (writingDateTimeText == null) {
        break missingId;
      }

      id = R.id.writing_info_edit;
      EditText writingInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (writingInfoEdit == null) {
        break missingId;
      }

      id = R.id.writing_maxnum_text;
      TextView writingMaxnumText = ViewBindings.findChildViewById(rootView, id);
      if (writingMaxnumText == null) {
        break missingId;
      }

      id = R.id.writing_submit;
      Button writingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (writingSubmit == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the LinearLayout cast fails with
      // ClassCastException if bind was given a root of another type.
      return new WritingCommentsDialogJBinding((LinearLayout) rootView, backBtn, brandsearchTbar,
          contentTitleText, writingDateTimeText, writingInfoEdit, writingMaxnumText, writingSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
