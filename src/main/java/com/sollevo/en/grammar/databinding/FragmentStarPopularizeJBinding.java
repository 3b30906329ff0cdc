/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of fragment_star_popularize_j. It
 * has no bound model variable. The overloads without a component use DataBindingUtil's default
 * component; inflate builds a new tree through inflateInternal, while bind wraps a view that
 * already exists. FragmentStarPopularizeJBindingImpl supplies both views through the constructor.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStarPopularizeJBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popuRecyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The two views arrive already located in the tree; _localFieldCount is 0 for this layout, since
   * it observes nothing.
   */
  public FragmentStarPopularizeJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView popuRecyclerview, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popuRecyclerview = popuRecyclerview;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Builds a detached tree; the caller must attach getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentStarPopularizeJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarPopularizeJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStarPopularizeJBinding>inflateInternal(inflater, R.layout.fragment_star_popularize_j, null, false, component);
  }

  @NonNull
  public static FragmentStarPopularizeJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStarPopularizeJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStarPopularizeJBinding>inflateInternal(inflater, R.layout.fragment_star_popularize_j, root, attachToRoot, component);
  }

  /**
   * Casts the binding found for a view inflated from fragment_star_popularize_j to this type.
   */
  public static FragmentStarPopularizeJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarPopularizeJBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStarPopularizeJBinding)bind(component, view, R.layout.fragment_star_popularize_j);
  }
}
