/*
 * Holds typed references to the two buttons and the image view of the zfb_hb_dialog_j layout,
 * whose root must be a LinearLayout. Inflation always creates the view detached, adds it to a
 * parent only when asked, and then calls bind. bind looks up the three views in order and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class ZfbHbDialogJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button zfbHbBtn;

  @NonNull
  public final ImageView zfbHbImgView;

  private ZfbHbDialogJBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull Button zfbHbBtn, @NonNull ImageView zfbHbImgView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.zfbHbBtn = zfbHbBtn;
    this.zfbHbImgView = zfbHbImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZfbHbDialogJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZfbHbDialogJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zfb_hb_dialog_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZfbHbDialogJBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.zfb_hb_btn;
      Button zfbHbBtn = ViewBindings.findChildViewById(rootView, id);
      if (zfbHbBtn == null) {
        break missingId;
      }

      id = R.id.zfb_hb_img_view;
      ImageView zfbHbImgView = ViewBindings.findChildViewById(rootView, id);
      if (zfbHbImgView == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ZfbHbDialogJBinding((LinearLayout) rootView, backBtn, zfbHbBtn, zfbHbImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
