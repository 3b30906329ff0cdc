/*
 * Plain view binding for the user update layout, with no bindable variables or observers. It keeps
 * the root LinearLayout and final references to eight child views. inflate always inflates without
 * attaching, optionally adds the root to the parent itself, and then calls bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every lookup succeeds,
 * otherwise it throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserUpdateJBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final Button photo;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final TextView updateIconFailureText;

  @NonNull
  public final CircleImageView userIconImg;

  @NonNull
  public final Button userIconSaveText;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ActivityUserUpdateJBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RelativeLayout brandsearchTbar, @NonNull TextView contentTitleText,
      @NonNull Button photo, @NonNull LinearLayout titleBarContainer,
      @NonNull TextView updateIconFailureText, @NonNull CircleImageView userIconImg,
      @NonNull Button userIconSaveText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.contentTitleText = contentTitleText;
    this.photo = photo;
    this.titleBarContainer = titleBarContainer;
    this.updateIconFailureText = updateIconFailureText;
    this.userIconImg = userIconImg;
    this.userIconSaveText = userIconSaveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserUpdateJBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUpdateJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is used only for layout parameters, and
    // attaching is done explicitly below so bind sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_user_update_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUpdateJBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on null; reaching the return means all eight
    // views exist.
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

      id = R.id.photo;
      Button photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      LinearLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.update_icon_failure_text;
      TextView updateIconFailureText = ViewBindings.findChildViewById(rootView, id);
      if (updateIconFailureText == null) {
        break missingId;
      }

      id = R.id.user_icon_img;
      CircleImageView userIconImg = ViewBindings.findChildViewById(rootView, id);
      if (userIconImg == null) {
        break missingId;
      }

      id = R.id.user_icon_save_text;
      Button userIconSaveText = ViewBindings.findChildViewById(rootView, id);
      if (userIconSaveText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserUpdateJBinding((LinearLayout) rootView, backBtn, brandsearchTbar,
          contentTitleText, photo, titleBarContainer, updateIconFailureText, userIconImg,
          userIconSaveText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
