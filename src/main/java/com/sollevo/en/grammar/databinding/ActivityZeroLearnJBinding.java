/*
 * Holds direct references to the views of the activity_zero_learn_j layout. Both inflate overloads
 * feed the inflated root into bind. bind resolves five child views by id in order and constructs
 * an instance only if all of them exist; otherwise it throws NullPointerException with the
 * resource name of the first missing id. The root must be a LinearLayout, since it is cast to one.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ActivityZeroLearnJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final Button startCourseBtn;

  @NonNull
  public final FrameLayout webParentLayout;

  /**
   * Reachable only from bind, so no field is ever null.
   */
  private ActivityZeroLearnJBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout brandsearchTbar, @NonNull TextView contentTitleText,
      @NonNull Button startCourseBtn, @NonNull FrameLayout webParentLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.contentTitleText = contentTitleText;
    this.startCourseBtn = startCourseBtn;
    this.webParentLayout = webParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeroLearnJBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeroLearnJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root and not the parent, while the parent
    // still supplies layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_zero_learn_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeroLearnJBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so the exception message can name the view that failed.
    int id;
    // The first null lookup jumps past the return to the throw, so later ids are never checked
    // once one is missing.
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

      id = R.id.start_course_btn;
      Button startCourseBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCourseBtn == null) {
        break missingId;
      }

      id = R.id.web_parent_layout;
      FrameLayout webParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (webParentLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if bind is given a view whose root is of another type.
      return new ActivityZeroLearnJBinding((LinearLayout) rootView, backBtn, brandsearchTbar,
          contentTitleText, startCourseBtn, webParentLayout);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
