/*
 * Declares the data-binding base type for the resource collection screen, holding its list,
 * empty-state hint and title bar views. Every static entry point resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_resource_collects
 * layout. When no component is given, DataBindingUtil.getDefaultComponent() is filled in. The data
 * binding library supplies the concrete instance, which sets the view fields through the
 * constructor.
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
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public abstract class ActivityResourceCollectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectList;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final PubTitleBar pubTitleBar;

  public ActivityResourceCollectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView collectList, TextView emptyHint, PubTitleBar pubTitleBar) {
    // _localFieldCount is the number of observable local fields the base class tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectList = collectList;
    this.emptyHint = emptyHint;
    this.pubTitleBar = pubTitleBar;
  }

  @NonNull
  public static ActivityResourceCollectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResourceCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the object itself comes from the data binding
    // library for this layout id.
    return ViewDataBinding.<ActivityResourceCollectsBinding>inflateInternal(inflater, R.layout.activity_resource_collects, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityResourceCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceCollectsBinding>inflateInternal(inflater, R.layout.activity_resource_collects, null, false, component);
  }

  public static ActivityResourceCollectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceCollectsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_resource_collects.
    return (ActivityResourceCollectsBinding)bind(component, view, R.layout.activity_resource_collects);
  }
}
