/*
 * Gives typed access to the activity_webview_load_j layout: a back button, a title bar, a title
 * text and a container layout. inflate creates the view tree with the given parent used only for
 * layout params, attaches it if asked, and calls bind. bind checks the four required children in a
 * fixed order and fails on the first one that is missing. A successful bind needs a LinearLayout
 * root, since the result wraps it through an unchecked cast.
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

public final class ActivityWebviewLoadJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final LinearLayout webParentLayout;

  private ActivityWebviewLoadJBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout brandsearchTbar, @NonNull TextView contentTitleText,
      @NonNull LinearLayout webParentLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.contentTitleText = contentTitleText;
    this.webParentLayout = webParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLoadJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLoadJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_webview_load_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLoadJBinding bind(@NonNull View rootView) {
    int id;
    // Failing lookups jump out of this block with id still set to the ID just searched, which the
    // code after the block reports.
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

      id = R.id.web_parent_layout;
      LinearLayout webParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (webParentLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityWebviewLoadJBinding((LinearLayout) rootView, backBtn, brandsearchTbar,
          contentTitleText, webParentLayout);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
