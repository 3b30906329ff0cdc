/*
 * Wraps the pub_loading_dialog_j layout, whose root LinearLayout is the only view exposed. Both
 * inflate overloads end in bind. bind does no child lookups and cannot report a missing id.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevo.en.grammar.R;

/**
 * A view binding for the {@code pub_loading_dialog_j.xml} layout. This class instantiates
 * the views in that layout once. See the {@link ViewBinding} documentation for more on
 * generated view bindings.
 */
public final class PubLoadingDialogJBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the root cast for both.
   */
  @NonNull
  public final LinearLayout dialogView;

  private PubLoadingDialogJBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubLoadingDialogJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubLoadingDialogJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, and only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pub_loading_dialog_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubLoadingDialogJBinding bind(@NonNull View rootView) {
    // Explicit null guard, since with no child lookups nothing else would touch rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as dialogView, so a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout dialogView = (LinearLayout) rootView;

    return new PubLoadingDialogJBinding((LinearLayout) rootView, dialogView);
  }
}
