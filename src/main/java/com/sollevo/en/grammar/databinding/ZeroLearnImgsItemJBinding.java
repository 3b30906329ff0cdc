/*
 * Declares the data-binding contract for the zero_learn_imgs_item_j layout: one ImageView
 * reference and one bindable ComImageEntity. Inflation and binding go through ViewDataBinding,
 * which builds the concrete subclass for this layout id. That subclass implements the abstract
 * setData, storing the entity and scheduling a rebind, while getData returns the stored value.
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

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;

public abstract class ZeroLearnImgsItemJBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zeroIamge;

  /**
   * Null until setData is called. The subclass reads it when binding the image.
   */
  @Bindable
  protected ComImageEntity mData;

  public ZeroLearnImgsItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zeroIamge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zeroIamge = zeroIamge;
  }

  public abstract void setData(@Nullable ComImageEntity data);

  @Nullable
  public ComImageEntity getData() {
    return mData;
  }

  @NonNull
  public static ZeroLearnImgsItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZeroLearnImgsItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZeroLearnImgsItemJBinding>inflateInternal(inflater, R.layout.zero_learn_imgs_item_j, root, attachToRoot, component);
  }

  @NonNull
  public static ZeroLearnImgsItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZeroLearnImgsItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZeroLearnImgsItemJBinding>inflateInternal(inflater, R.layout.zero_learn_imgs_item_j, null, false, component);
  }

  /**
   * view must be the root of this layout, because the layout id decides which binding class is
   * built before the result is cast.
   */
  public static ZeroLearnImgsItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZeroLearnImgsItemJBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZeroLearnImgsItemJBinding)bind(component, view, R.layout.zero_learn_imgs_item_j);
  }
}
