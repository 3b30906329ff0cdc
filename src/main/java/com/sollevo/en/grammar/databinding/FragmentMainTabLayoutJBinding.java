/*
 * Gives typed access to the three views of the fragment_main_tab_layout_j layout: a TabLayout, a
 * title TextView and a ViewPager2. It declares no bindable variables, so callers use it only to
 * reach views. The constructor stores them in final public fields. The static inflate and bind
 * methods pass the fixed layout id to the ViewDataBinding helpers, and overloads without a
 * component use the default binding component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sollevo.en.grammar.R;

public abstract class FragmentMainTabLayoutJBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mainTablayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ViewPager2 mainViewpager2;

  /**
   * Arguments must follow the field order, since each is stored directly in the matching field.
   */
  public FragmentMainTabLayoutJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mainTablayout, TextView mainTitle, ViewPager2 mainViewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTablayout = mainTablayout;
    this.mainTitle = mainTitle;
    this.mainViewpager2 = mainViewpager2;
  }

  @NonNull
  public static FragmentMainTabLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainTabLayoutJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTabLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentMainTabLayoutJBinding>inflateInternal(inflater, R.layout.fragment_main_tab_layout_j, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainTabLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainTabLayoutJBinding>inflateInternal(inflater, R.layout.fragment_main_tab_layout_j, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from fragment_main_tab_layout_j.
   */
  public static FragmentMainTabLayoutJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTabLayoutJBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainTabLayoutJBinding)bind(component, view, R.layout.fragment_main_tab_layout_j);
  }
}
