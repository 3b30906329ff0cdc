/*
 * Holds direct references to the views of the activity_writing_j layout, so callers reach them
 * without repeated lookups. Both inflate overloads load the layout and hand its root to bind. bind
 * looks up six child views by id in a fixed order and builds an instance only when every one is
 * found; otherwise it throws, naming the first id that was not found. The root view must be a
 * LinearLayout, because bind casts it to one. getRoot returns that root.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWritingJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView classTitleText;

  @NonNull
  public final ImageView writingIconImg;

  @NonNull
  public final SmartRefreshLayout writingPullToRefreshScrollView;

  @NonNull
  public final RecyclerView writingRecyclerView;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * non-null view.
   */
  private ActivityWritingJBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout brandsearchTbar, @NonNull TextView classTitleText,
      @NonNull ImageView writingIconImg,
      @NonNull SmartRefreshLayout writingPullToRefreshScrollView,
      @NonNull RecyclerView writingRecyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.classTitleText = classTitleText;
    this.writingIconImg = writingIconImg;
    this.writingPullToRefreshScrollView = writingPullToRefreshScrollView;
    this.writingRecyclerView = writingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingJBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout params suited to it. Attach is false so
    // that inflate returns the layout's own root rather than the parent; the attach step follows
    // by hand.
    View root = inflater.inflate(R.layout.activity_writing_j, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingJBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on its first null result. The return inside
    // the block is reached only when all six views were found, so falling past the block always
    // means a view is missing.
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

      id = R.id.class_title_text;
      TextView classTitleText = ViewBindings.findChildViewById(rootView, id);
      if (classTitleText == null) {
        break missingId;
      }

      id = R.id.writing_icon_img;
      ImageView writingIconImg = ViewBindings.findChildViewById(rootView, id);
      if (writingIconImg == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout, for example when bind is
      // given a view from another layout.
      return new ActivityWritingJBinding((LinearLayout) rootView, backBtn, brandsearchTbar,
          classTitleText, writingIconImg, writingPullToRefreshScrollView, writingRecyclerView);
    }
    // Turns the numeric id into its resource name, such as package:id/back_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
