/*
 * Holds typed references to the views of the writing list fragment layout: a hint TextView,
 * no-data and no-login panels, a SmartRefreshLayout and a RecyclerView under a LinearLayout root.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each view by id
 * and throws as soon as one is absent, so any instance it returns has all five fields set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWritingJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintWritingListText;

  @NonNull
  public final LinearLayout writingNodataView;

  @NonNull
  public final LinearLayout writingNologinView;

  @NonNull
  public final SmartRefreshLayout writingPullToRefreshScrollView;

  @NonNull
  public final RecyclerView writingRecyclerView;

  private FragmentWritingJBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintWritingListText, @NonNull LinearLayout writingNodataView,
      @NonNull LinearLayout writingNologinView,
      @NonNull SmartRefreshLayout writingPullToRefreshScrollView,
      @NonNull RecyclerView writingRecyclerView) {
    this.rootView = rootView;
    this.hintWritingListText = hintWritingListText;
    this.writingNodataView = writingNodataView;
    this.writingNologinView = writingNologinView;
    this.writingPullToRefreshScrollView = writingPullToRefreshScrollView;
    this.writingRecyclerView = writingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritingJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritingJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply the root's layout params while
    // attachment is decided below; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_writing_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritingJBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found, so the message names the first absent view in lookup
    // order.
    missingId: {
      id = R.id.hint_writing_list_text;
      TextView hintWritingListText = ViewBindings.findChildViewById(rootView, id);
      if (hintWritingListText == null) {
        break missingId;
      }

      id = R.id.writing_nodata_view;
      LinearLayout writingNodataView = ViewBindings.findChildViewById(rootView, id);
      if (writingNodataView == null) {
        break missingId;
      }

      id = R.id.writing_nologin_view;
      LinearLayout writingNologinView = ViewBindings.findChildViewById(rootView, id);
      if (writingNologinView == null) {
        break missingId;
      }

      id = R.id.writing_pullToRefreshScrollView;
      SmartRefreshLayout writingPullToRefreshScrollView = ViewBindings.findChildViewById(rootView, id);
      if (writingPullToRefreshScrollView == null) {
        break missingId;
      }

      id = R.id.writing_recyclerView;
      RecyclerView writingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (writingRecyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the view passed in has a
      // different type.
      return new FragmentWritingJBinding((LinearLayout) rootView, hintWritingListText,
          writingNodataView, writingNologinView, writingPullToRefreshScrollView,
          writingRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
