/*
 * View binding for activity_read_ebook_content, whose root is itself the FrameLayout exposed as
 * readerContainer, so both fields hold the same view. inflate always inflates without attaching,
 * adds the view to the parent itself when asked, and then wraps it through bind.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevo.en.grammar.R;

public final class ActivityReadEbookContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout readerContainer;

  private ActivityReadEbookContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout readerContainer) {
    this.rootView = rootView;
    this.readerContainer = readerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadEbookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadEbookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated FrameLayout;
    // attaching during inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_read_ebook_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadEbookContentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so the check fails early with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    FrameLayout readerContainer = (FrameLayout) rootView;

    return new ActivityReadEbookContentBinding((FrameLayout) rootView, readerContainer);
  }
}
