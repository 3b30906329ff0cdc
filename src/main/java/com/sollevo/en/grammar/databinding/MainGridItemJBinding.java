/*
 * Abstract data binding for the main_grid_item_j layout, exposing its image view and container
 * layout plus two bindable variables, a click listener and a MainGridEntity. The static bind and
 * inflate factories pass the layout id and, unless one is given, DataBindingUtil's default
 * component to ViewDataBinding's bind and inflateInternal, then cast the result to this type. The
 * setters are abstract, so a subclass decides how a new value is recorded and pushed to the views.
 * The getters only return the last stored value.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class MainGridItemJBinding extends ViewDataBinding {

  @NonNull
  public final RadiusImageView gridItemImage;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Written by the subclass's setListener and read back by getListener; null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected MainGridEntity mData;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields; the view
   * references are stored as given, without null checks.
   */
  public MainGridItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView gridItemImage, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridItemImage = gridItemImage;
    this.llContainer = llContainer;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  public abstract void setData(@Nullable MainGridEntity data);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public MainGridEntity getData() {
    return mData;
  }

  /**
   * Uses the default binding component, so a caller only needs a view inflated from
   * main_grid_item_j.
   */
  public static MainGridItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGridItemJBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for this view.
    return (MainGridItemJBinding)bind(component, view, R.layout.main_grid_item_j);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MainGridItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGridItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainGridItemJBinding)inflateInternal(inflater, R.layout.main_grid_item_j, root,
        attachToRoot, component);
  }

  @NonNull
  public static MainGridItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGridItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned binding's root is not attached anywhere.
    return (MainGridItemJBinding)inflateInternal(inflater, R.layout.main_grid_item_j, null, false, component);
  }
}
