/*
 * Inflates the item_resource_media_video layout and exposes its root FrameLayout and two required
 * children as final fields. Both inflate overloads end in bind, which looks each child up by id
 * and only then calls the private constructor, so no instance exists with a missing view. bind can
 * also be called directly on a view inflated elsewhere from this layout.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.NestedScrollableHost;

public final class ItemResourceMediaVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollableHost resourceVideoHost;

  @NonNull
  public final LinearLayout resourceVideoLoadingLayout;

  private ItemResourceMediaVideoBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollableHost resourceVideoHost,
      @NonNull LinearLayout resourceVideoLoadingLayout) {
    this.rootView = rootView;
    this.resourceVideoHost = resourceVideoHost;
    this.resourceVideoLoadingLayout = resourceVideoLoadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params for the root, while passing false
    // keeps the return value the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_resource_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceMediaVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // not found, and the code after the block reports that one.
    missingId: {
      id = R.id.resource_video_host;
      NestedScrollableHost resourceVideoHost = ViewBindings.findChildViewById(rootView, id);
      if (resourceVideoHost == null) {
        break missingId;
      }

      id = R.id.resource_video_loading_layout;
      LinearLayout resourceVideoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceVideoLoadingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ItemResourceMediaVideoBinding((FrameLayout) rootView, resourceVideoHost,
          resourceVideoLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
