/*
 * Declares the binding for the adapter_classify_bmob_item_j layout: it holds four view references
 * passed in by a subclass constructor, and a click listener and a ClassifyMallEntity that the
 * abstract setters store and apply. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to their full forms.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;

public abstract class AdapterClassifyBmobItemJBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings never writes to this RecyclerView, so its content has to be
   * supplied from outside the binding.
   */
  @NonNull
  public final RecyclerView classifyContentRecyclerview;

  @NonNull
  public final ImageView classifyImg;

  @NonNull
  public final LinearLayout classifyLayout;

  @NonNull
  public final TextView classifyTitleText;

  /**
   * mClick and mData are read by the getters and assigned by the subclass setters, which also mark
   * them dirty so the next rebind applies them.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected ClassifyMallEntity mData;

  /**
   * _localFieldCount is the number of observable locals the subclass tracks;
   * AdapterClassifyBmobItemJBindingImpl passes 0.
   */
  public AdapterClassifyBmobItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classifyContentRecyclerview, ImageView classifyImg, LinearLayout classifyLayout,
      TextView classifyTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyContentRecyclerview = classifyContentRecyclerview;
    this.classifyImg = classifyImg;
    this.classifyLayout = classifyLayout;
    this.classifyTitleText = classifyTitleText;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @Nullable
  public ClassifyMallEntity getData() {
    return mData;
  }

  /**
   * These setters are abstract so that the subclass can record a dirty bit and request a rebind in
   * the same call that stores the value.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setData(@Nullable ClassifyMallEntity data);

  @NonNull
  public static AdapterClassifyBmobItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters
    // and is not made the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterClassifyBmobItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on adapter_classify_bmob_item_j resolving to a binding of this type.
    return (AdapterClassifyBmobItemJBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_classify_bmob_item_j, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterClassifyBmobItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterClassifyBmobItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return (AdapterClassifyBmobItemJBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_classify_bmob_item_j, null, false, component);
  }

  public static AdapterClassifyBmobItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterClassifyBmobItemJBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by naming the same layout resource the inflate paths use.
    return (AdapterClassifyBmobItemJBinding)bind(component, view, R.layout.adapter_classify_bmob_item_j);
  }
}
