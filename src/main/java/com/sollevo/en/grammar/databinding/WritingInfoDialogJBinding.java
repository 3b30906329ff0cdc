/*
 * Holds direct references to the twelve child views of the writing_info_dialog_j layout, whose
 * root must be a LinearLayout, so callers can reach the title and content edit fields, buttons,
 * labels and containers without repeated lookups. Both inflate overloads create the layout
 * detached, add it to a parent only on request, and then hand it to bind. bind looks up each view
 * by id and builds the binding only when every lookup succeeds. A missing view stops construction
 * with a NullPointerException naming its resource, so any instance has all its fields set.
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

public final class WritingInfoDialogJBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed only through getRoot. bind fills
   * it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomBtnContainer;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final TextView saveDraftBtn;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final TextView updateWritingBtn;

  @NonNull
  public final LinearLayout writingBtnLayout;

  @NonNull
  public final TextView writingDateTimeText;

  @NonNull
  public final EditText writingInfoEdit;

  @NonNull
  public final TextView writingMaxnumText;

  @NonNull
  public final TextView writingSubmit;

  @NonNull
  public final EditText writingTitleEdit;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private WritingInfoDialogJBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomBtnContainer, @NonNull TextView contentTitleText,
      @NonNull TextView saveDraftBtn, @NonNull LinearLayout titleBarContainer,
      @NonNull TextView updateWritingBtn, @NonNull LinearLayout writingBtnLayout,
      @NonNull TextView writingDateTimeText, @NonNull EditText writingInfoEdit,
      @NonNull TextView writingMaxnumText, @NonNull TextView writingSubmit,
      @NonNull EditText writingTitleEdit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomBtnContainer = bottomBtnContainer;
    this.contentTitleText = contentTitleText;
    this.saveDraftBtn = saveDraftBtn;
    this.titleBarContainer = titleBarContainer;
    this.updateWritingBtn = updateWritingBtn;
    this.writingBtnLayout = writingBtnLayout;
    this.writingDateTimeText = writingDateTimeText;
    this.writingInfoEdit = writingInfoEdit;
    this.writingMaxnumText = writingMaxnumText;
    this.writingSubmit = writingSubmit;
    this.writingTitleEdit = writingTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritingInfoDialogJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so the parent only supplies layout params
   * during inflation. The view is added afterwards by addView when attachToParent is true, which
   * requires a non-null parent. bind runs on the new root in both cases.
   */
  @NonNull
  public static WritingInfoDialogJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.writing_info_dialog_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritingInfoDialogJBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The success path returns from inside this labelled block, so the code after it runs only
    // through a break.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn_container;
      LinearLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.content_title_text;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.save_draft_btn;
      TextView saveDraftBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftBtn == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      LinearLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.update_writing_btn;
      TextView updateWritingBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateWritingBtn == null) {
        break missingId;
      }

      id = R.id.writing_btn_layout;
      LinearLayout writingBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (writingBtnLayout == null) {
        break missingId;
      }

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
      TextView writingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (writingSubmit == null) {
        break missingId;
      }

      id = R.id.writing_title_edit;
      EditText writingTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (writingTitleEdit == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed. A root that is not a LinearLayout
      // therefore throws ClassCastException here rather than the missing-view error.
      return new WritingInfoDialogJBinding((LinearLayout) rootView, backBtn, bottomBtnContainer,
          contentTitleText, saveDraftBtn, titleBarContainer, updateWritingBtn, writingBtnLayout,
          writingDateTimeText, writingInfoEdit, writingMaxnumText, writingSubmit, writingTitleEdit);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
