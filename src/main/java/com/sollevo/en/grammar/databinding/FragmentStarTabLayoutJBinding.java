/*
 * Gives typed access to the TabLayout, ViewPager2 and write ImageView of
 * fragment_star_tab_layout_j, and holds the StarTabViewModel bound to that layout. setData is left
 * to a subclass, which receives the three views through the constructor. The inflate overloads
 * without a component forward to those taking DataBindingUtil's default component, and these build
 * the tree with inflateInternal. bind wraps an existing view instead.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.viewmodel.StarTabViewModel;

public abstract class FragmentStarTabLayoutJBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout starTablayout;

  @NonNull
  public final ViewPager2 starViewpager2;

  @NonNull
  public final ImageView writeImg;

  /**
   * The model last passed to setData, returned by getData; it stays null until setData is called.
   */
  @Bindable
  protected StarTabViewModel mData;

  /**
   * Takes the three views already located in the inflated tree, plus the number of observable
   * fields the subclass watches.
   */
  public FragmentStarTabLayoutJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout starTablayout, ViewPager2 starViewpager2, ImageView writeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starTablayout = starTablayout;
    this.starViewpager2 = starViewpager2;
    this.writeImg = writeImg;
  }

  /**
   * Returns null before setData has been called or after setData(null).
   */
  @Nullable
  public StarTabViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable StarTabViewModel data);

  /**
   * Builds a detached tree with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentStarTabLayoutJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarTabLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStarTabLayoutJBinding>inflateInternal(inflater, R.layout.fragment_star_tab_layout_j, null, false, component);
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static FragmentStarTabLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarTabLayoutJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStarTabLayoutJBinding>inflateInternal(inflater, R.layout.fragment_star_tab_layout_j, root, attachToRoot, component);
  }

  /**
   * Casts the binding found for a view inflated from fragment_star_tab_layout_j to this type.
   */
  public static FragmentStarTabLayoutJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarTabLayoutJBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStarTabLayoutJBinding)bind(component, view, R.layout.fragment_star_tab_layout_j);
  }
}
