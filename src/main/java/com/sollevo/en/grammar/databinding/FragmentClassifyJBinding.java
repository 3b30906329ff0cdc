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

public abstract class FragmentClassifyJBinding extends ViewDataBinding {
  @NonNull
  public final TextView classifyFreeCopyrightText;

  @NonNull
  public final RecyclerView classifyRecyclerview;

  @NonNull
  public final TextView mainClassifyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshLoadDataText;

  /**
   * Three parameters share the TextView type, so swapped arguments would compile but wire the
   * wrong views; the subclass must keep this order.
   */
  public FragmentClassifyJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classifyFreeCopyrightText, RecyclerView classifyRecyclerview,
      TextView mainClassifyTitle, SmartRefreshLayout refreshLayout, TextView refreshLoadDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyFreeCopyrightText = classifyFreeCopyrightText;
    this.classifyRecyclerview = classifyRecyclerview;
    this.mainClassifyTitle = mainClassifyTitle;
    this.refreshLayout = refreshLayout;
    this.refreshLoadDataText = refreshLoadDataText;
  }

  @NonNull
  public static FragmentClassifyJBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, not attached, under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyJBinding>inflateInternal(inflater, R.layout.fragment_classify_j, null, false, component);
  }

  @NonNull
  public static FragmentClassifyJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater as given, so passing true attaches the inflated
    // tree to root.
    return ViewDataBinding.<FragmentClassifyJBinding>inflateInternal(inflater, R.layout.fragment_classify_j, root, attachToRoot, component);
  }

  public static FragmentClassifyJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyJBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_classify_j layout.
    return (FragmentClassifyJBinding)bind(component, view, R.layout.fragment_classify_j);
  }
}
