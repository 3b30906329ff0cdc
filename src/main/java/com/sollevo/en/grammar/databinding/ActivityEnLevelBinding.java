/*
 * Declares the English-level screen's data binding holder, with three view references and a
 * bindable EnLevelViewModel. A concrete subclass supplies setViewModel and fills mViewModel. The
 * static inflate and bind methods forward to overloads that take a component, and those overloads
 * hand the layout id to the data binding library to build the right implementation.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.viewmodel.EnLevelViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public abstract class ActivityEnLevelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView levelInfoRecyclerview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PubTitleBar pubTitleBar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected EnLevelViewModel mViewModel;

  /**
   * The subclass must pass the RecyclerView, NestedScrollView and title bar in this exact order.
   */
  public ActivityEnLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView levelInfoRecyclerview, NestedScrollView nestedScrollView,
      PubTitleBar pubTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelInfoRecyclerview = levelInfoRecyclerview;
    this.nestedScrollView = nestedScrollView;
    this.pubTitleBar = pubTitleBar;
  }

  /**
   * Left abstract so the implementing class decides which views update and when a rebind is
   * scheduled after the model changes.
   */
  public abstract void setViewModel(@Nullable EnLevelViewModel viewModel);

  @Nullable
  public EnLevelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEnLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view in a binding without inflating.
   */
  public static ActivityEnLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_en_level under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityEnLevelBinding>inflateInternal(inflater, R.layout.activity_en_level, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEnLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnLevelBinding>inflateInternal(inflater, R.layout.activity_en_level, null, false, component);
  }

  @Deprecated
  public static ActivityEnLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_en_level, because the library resolves
    // the class from that layout id.
    return (ActivityEnLevelBinding)bind(component, view, R.layout.activity_en_level);
  }
}
