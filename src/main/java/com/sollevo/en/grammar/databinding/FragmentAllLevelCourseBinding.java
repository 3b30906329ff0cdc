/*
 * Abstract data-binding base for the fragment_all_level_course layout that exposes its list,
 * refresh layout, status text and zhanweiView as final fields a generated subclass fills in. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout ID, substituting DataBindingUtil's default component when the caller passes none.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllLevelCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classifyRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshLoadDataText;

  @NonNull
  public final View zhanweiView;

  /**
   * Stores the views as given without null checks; _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its observed-field tracking.
   */
  public FragmentAllLevelCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView classifyRecyclerview, SmartRefreshLayout refreshLayout,
      TextView refreshLoadDataText, View zhanweiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyRecyclerview = classifyRecyclerview;
    this.refreshLayout = refreshLayout;
    this.refreshLoadDataText = refreshLoadDataText;
    this.zhanweiView = zhanweiView;
  }

  @NonNull
  public static FragmentAllLevelCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the default component stands in for an explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllLevelCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllLevelCourseBinding>inflateInternal(inflater, R.layout.fragment_all_level_course, null, false, component);
  }

  @NonNull
  public static FragmentAllLevelCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllLevelCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated overloads reach this call, which inflates the layout and builds the
    // binding in one step.
    return ViewDataBinding.<FragmentAllLevelCourseBinding>inflateInternal(inflater, R.layout.fragment_all_level_course, root, attachToRoot, component);
  }

  public static FragmentAllLevelCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllLevelCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind helper; the cast relies on view being the root of a
    // fragment_all_level_course layout.
    return (FragmentAllLevelCourseBinding)bind(component, view, R.layout.fragment_all_level_course);
  }
}
