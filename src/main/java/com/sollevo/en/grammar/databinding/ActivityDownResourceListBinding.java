/*
 * Binds the resource-list screen layout: a LinearLayout root holding a container, a title bar, a
 * TabLayout and a ViewPager2. inflate always routes through bind, which finds the four children by
 * id in a fixed order. bind throws a NullPointerException naming the first id it could not find,
 * and otherwise builds the immutable holder.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public final class ActivityDownResourceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout classContainer;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final TabLayout resourceTabLayout;

  @NonNull
  public final ViewPager2 resourceViewPager;

  /**
   * Reached only from bind after all four lookups succeed, so every field is non-null.
   */
  private ActivityDownResourceListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout classContainer, @NonNull PubTitleBar pubTitleBar,
      @NonNull TabLayout resourceTabLayout, @NonNull ViewPager2 resourceViewPager) {
    this.rootView = rootView;
    this.classContainer = classContainer;
    this.pubTitleBar = pubTitleBar;
    this.resourceTabLayout = resourceTabLayout;
    this.resourceViewPager = resourceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually when asked; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_down_resource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownResourceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are absent only the first missing id,
    // class_container before pub_title_bar, is reported.
    missingId: {
      id = R.id.class_container;
      FrameLayout classContainer = ViewBindings.findChildViewById(rootView, id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.pub_title_bar;
      PubTitleBar pubTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleBar == null) {
        break missingId;
      }

      id = R.id.resourceTabLayout;
      TabLayout resourceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceTabLayout == null) {
        break missingId;
      }

      id = R.id.resourceViewPager;
      ViewPager2 resourceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (resourceViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityDownResourceListBinding((LinearLayout) rootView, classContainer,
          pubTitleBar, resourceTabLayout, resourceViewPager);
    }
    // id still holds the id whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
