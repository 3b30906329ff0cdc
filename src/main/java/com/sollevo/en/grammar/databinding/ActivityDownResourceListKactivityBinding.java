/*
 * Binds a layout whose root is a ConstraintLayout and has no other required children. bind only
 * checks for null and casts, so main and getRoot return the same view object.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sollevo.en.grammar.R;

public final class ActivityDownResourceListKactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityDownResourceListKactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownResourceListKactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownResourceListKactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_down_resource_list_kactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownResourceListKactivityBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since this bind has no child lookup that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as main; no child is searched for.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityDownResourceListKactivityBinding((ConstraintLayout) rootView, main);
  }
}
