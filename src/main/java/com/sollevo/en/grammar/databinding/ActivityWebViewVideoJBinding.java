/*
 * Builds typed references to the views of the activity_web_view_video_j layout. The inflate
 * overloads produce the view tree and pass it to bind. bind looks up each required child by ID and
 * either returns a binding holding all of them or throws. The root must be a RelativeLayout,
 * because bind casts it without checking.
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

public final class ActivityWebViewVideoJBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button btnVideoNext;

  @NonNull
  public final LinearLayout videoLayout;

  private ActivityWebViewVideoJBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull Button btnVideoNext, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnVideoNext = btnVideoNext;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewVideoJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewVideoJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the inflated view
    // itself, not the parent; the parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_web_view_video_j, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewVideoJBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first view that is absent.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_video_next;
      Button btnVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoNext == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new ActivityWebViewVideoJBinding((RelativeLayout) rootView, back, btnVideoNext,
          videoLayout);
    }
    // The ID is turned into its resource name so the message names the missing view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
