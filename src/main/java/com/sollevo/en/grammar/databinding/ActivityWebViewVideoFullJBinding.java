/*
 * Holds direct references to the back button, the web view and the video container of the
 * activity_web_view_video_full_j layout, looked up by id. inflate creates the root view and passes
 * it to bind. bind looks up each child and either builds the holder or throws when a view is
 * missing.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebViewVideoFullJBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final WebView tencentWebview;

  @NonNull
  public final LinearLayout videoLayout;

  private ActivityWebViewVideoFullJBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull WebView tencentWebview, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.back = back;
    this.tencentWebview = tencentWebview;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewVideoFullJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewVideoFullJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the layout root itself; the root is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_video_full_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewVideoFullJBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tencent_webview;
      WebView tencentWebview = ViewBindings.findChildViewById(rootView, id);
      if (tencentWebview == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs the root of this layout and not some
      // other view.
      return new ActivityWebViewVideoFullJBinding((RelativeLayout) rootView, back, tencentWebview,
          videoLayout);
    }
    // Turns the missing id into its full resource name for the message. For example, a layout
    // without video_layout fails with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
