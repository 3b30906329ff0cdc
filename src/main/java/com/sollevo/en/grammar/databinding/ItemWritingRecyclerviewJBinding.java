/*
 * Inflates item_writing_recyclerview_j and binds its LinearLayout root and eleven required
 * children (text views, nested LinearLayouts, a RecyclerView and a plain divider View) to final
 * fields. Control passes from inflate to bind, which checks each id in turn and stops at the first
 * absent one, then to the private constructor. The binding only holds references; nothing here
 * sets text, listeners or an adapter, so callers configure the views after bind returns.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ItemWritingRecyclerviewJBinding implements ViewBinding {
  /**
   * Returned by getRoot; this and the public fields keep the whole view tree reachable for as long
   * as the binding is referenced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsBtn;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final TextView dataTimeText;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final RecyclerView itemCommentsRecycler;

  @NonNull
  public final TextView updateBtn;

  @NonNull
  public final LinearLayout writingActionBar;

  /**
   * Declared as plain View, so any view class under writing_comment_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View writingCommentDivider;

  @NonNull
  public final TextView writingInfoText;

  @NonNull
  public final LinearLayout writingTitleHeader;

  @NonNull
  public final TextView writingTitleText;

  private ItemWritingRecyclerviewJBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentsBtn, @NonNull LinearLayout contentsLayout,
      @NonNull TextView dataTimeText, @NonNull TextView delBtn,
      @NonNull RecyclerView itemCommentsRecycler, @NonNull TextView updateBtn,
      @NonNull LinearLayout writingActionBar, @NonNull View writingCommentDivider,
      @NonNull TextView writingInfoText, @NonNull LinearLayout writingTitleHeader,
      @NonNull TextView writingTitleText) {
    this.rootView = rootView;
    this.commentsBtn = commentsBtn;
    this.contentsLayout = contentsLayout;
    this.dataTimeText = dataTimeText;
    this.delBtn = delBtn;
    this.itemCommentsRecycler = itemCommentsRecycler;
    this.updateBtn = updateBtn;
    this.writingActionBar = writingActionBar;
    this.writingCommentDivider = writingCommentDivider;
    this.writingInfoText = writingInfoText;
    this.writingTitleHeader = writingTitleHeader;
    this.writingTitleText = writingTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWritingRecyclerviewJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWritingRecyclerviewJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it,
    // so the inflater returns the root itself.
    View root = inflater.inflate(R.layout.item_writing_recyclerview_j, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWritingRecyclerviewJBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order written, which is alphabetical by id name. If both del_btn and
    // update_btn are missing, the block breaks at del_btn, the fourth check, and update_btn is
    // never searched, so supplying one missing view can expose the next on a later run.
    missingId: {
      id = R.id.comments_btn;
      TextView commentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentsBtn == null) {
        break missingId;
      }

      id = R.id.contents_layout;
      LinearLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.data_time_text;
      TextView dataTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dataTimeText == null) {
        break missingId;
      }

      id = R.id.del_btn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.item_comments_recycler;
      // The RecyclerView type is fixed by this local; a different view class under
      // item_comments_recycler throws ClassCastException here instead of breaking out.
      RecyclerView itemCommentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentsRecycler == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.writing_action_bar;
      LinearLayout writingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (writingActionBar == null) {
        break missingId;
      }

      id = R.id.writing_comment_divider;
      View writingCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (writingCommentDivider == null) {
        break missingId;
      }

      id = R.id.writing_info_text;
      TextView writingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (writingInfoText == null) {
        break missingId;
      }

      id = R.id.writing_title_header;
      LinearLayout writingTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (writingTitleHeader == null) {
        break missingId;
      }

      id = R.id.writing_title_text;
      TextView writingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (writingTitleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several neighbours share the type
      // TextView or LinearLayout, so a swap would still compile and bind the wrong view to a
      // field.
      return new ItemWritingRecyclerviewJBinding((LinearLayout) rootView, commentsBtn,
          contentsLayout, dataTimeText, delBtn, itemCommentsRecycler, updateBtn, writingActionBar,
          writingCommentDivider, writingInfoText, writingTitleHeader, writingTitleText);
    }
    // Runs only after a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
