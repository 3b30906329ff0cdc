/*
 * Holds direct references to the views of layout app_ver_update_j, whose root is a LinearLayout.
 * Those views are six TextViews, a SeekBar and an inner LinearLayout. inflate builds the layout
 * and hands its root to bind. bind looks up each child by id, then either builds the binding or
 * throws with the name of the first id it could not find. Every field is final, so nothing changes
 * after construction.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

public final class AppVerUpdateJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appUpdateText;

  @NonNull
  public final TextView appVerText;

  @NonNull
  public final TextView downProgressText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView updateCancelBtn;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView updateSubmitBtn;

  private AppVerUpdateJBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameText,
      @NonNull TextView appUpdateText, @NonNull TextView appVerText,
      @NonNull TextView downProgressText, @NonNull SeekBar seekBar,
      @NonNull TextView updateCancelBtn, @NonNull LinearLayout updateLayout,
      @NonNull TextView updateSubmitBtn) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.appUpdateText = appUpdateText;
    this.appVerText = appVerText;
    this.downProgressText = downProgressText;
    this.seekBar = seekBar;
    this.updateCancelBtn = updateCancelBtn;
    this.updateLayout = updateLayout;
    this.updateSubmitBtn = updateSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVerUpdateJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVerUpdateJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so attachToParent true
    // requires a non-null parent. With false, a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.app_ver_update_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVerUpdateJBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the missingId block it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.app_update_text;
      TextView appUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateText == null) {
        break missingId;
      }

      id = R.id.app_ver_text;
      TextView appVerText = ViewBindings.findChildViewById(rootView, id);
      if (appVerText == null) {
        break missingId;
      }

      id = R.id.down_progress_text;
      TextView downProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downProgressText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.update_cancel_btn;
      TextView updateCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCancelBtn == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.update_submit_btn;
      TextView updateSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateSubmitBtn == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The root itself must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new AppVerUpdateJBinding((LinearLayout) rootView, appNameText, appUpdateText,
          appVerText, downProgressText, seekBar, updateCancelBtn, updateLayout, updateSubmitBtn);
    }
    // Example: if the SeekBar lookup returns null, id still holds R.id.seekBar. getResourceName
    // turns that into its full resource name, and the exception message reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
