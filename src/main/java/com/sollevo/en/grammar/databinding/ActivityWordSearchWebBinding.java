/*
 * Wraps the activity_word_search_web layout in a binding with fields for its back and search
 * buttons, title bar, title text and content container. Layout creation goes through inflate,
 * which hands the new root to bind. bind resolves five required child views one by one and throws
 * a NullPointerException naming the first absent ID. The root view is expected to be a
 * LinearLayout. It has the same field set as the webview load binding plus searchBtn, which is
 * checked fourth.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ActivityWordSearchWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout webParentLayout;

  private ActivityWordSearchWebBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout brandsearchTbar, @NonNull TextView contentTitleText,
      @NonNull Button searchBtn, @NonNull LinearLayout webParentLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.contentTitleText = contentTitleText;
    this.searchBtn = searchBtn;
    this.webParentLayout = webParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSearchWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSearchWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching manually keeps root pointing at the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_word_search_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSearchWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id naming the view
    // that could not be found.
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

      // The search button is checked after the title text and before the web container, so with
      // several views missing the error names whichever comes first in this order.
      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.web_parent_layout;
      LinearLayout webParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (webParentLayout == null) {
        break missingId;
      }

      // All five views were found; the root is cast to LinearLayout without a check.
      return new ActivityWordSearchWebBinding((LinearLayout) rootView, backBtn, brandsearchTbar,
          contentTitleText, searchBtn, webParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message carries the resource name of the missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
