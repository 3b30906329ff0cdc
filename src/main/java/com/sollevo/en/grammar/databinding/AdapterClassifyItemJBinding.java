/*
 * Declares the binding for the adapter_classify_item_j layout: it exposes a RecyclerView, an
 * image, a RelativeLayout and a title text view, and keeps a click listener and a
 * ClassifyMallEntity as bindable state. The state is read through getters and written by abstract
 * setters that a subclass implements. Static inflate and bind overloads create or attach the
 * binding for this layout, and the shorter forms pass the default binding component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;

public abstract class AdapterClassifyItemJBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings never fills this list, so its adapter and items come from
   * outside the binding.
   */
  @NonNull
  public final RecyclerView classifyContentRecyclerview;

  @NonNull
  public final ImageView classifyImg;

  @NonNull
  public final RelativeLayout classifyLayout;

  @NonNull
  public final TextView classifyTitleText;

  /**
   * Both bindable fields are written only by the subclass setters, which pair the assignment with
   * a dirty bit and a rebind request.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected ClassifyMallEntity mData;

  /**
   * The view arguments arrive already resolved from the layout; this constructor only stores them.
   */
  public AdapterClassifyItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classifyContentRecyclerview, ImageView classifyImg,
      RelativeLayout classifyLayout, TextView classifyTitleText) {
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
   * These setters are abstract so that storing a value, marking it dirty and scheduling a rebind
   * stay in one call.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setData(@Nullable ClassifyMallEntity data);

  @NonNull
  public static AdapterClassifyItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterClassifyItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflating adapter_classify_item_j to this binding type.
    return (AdapterClassifyItemJBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_classify_item_j, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterClassifyItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterClassifyItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return (AdapterClassifyItemJBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_classify_item_j, null, false, component);
  }

  public static AdapterClassifyItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterClassifyItemJBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout resource as inflate so that an existing view maps to this binding type.
    return (AdapterClassifyItemJBinding)bind(component, view, R.layout.adapter_classify_item_j);
  }
}
