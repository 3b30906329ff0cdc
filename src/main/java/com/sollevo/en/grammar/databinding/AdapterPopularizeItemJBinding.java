/*
 * Declares the binding for the popularize row. It exposes the four row views as final fields and
 * holds the bound PopularizeEntity. Its static inflate and bind factories all resolve to the
 * adapter_popularize_item_j layout. The concrete subclass supplies setData and the view updates.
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

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;

public abstract class AdapterPopularizeItemJBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popuClassImg;

  @NonNull
  public final TextView popuClassTitle;

  @NonNull
  public final LinearLayout popuItemLayout;

  @NonNull
  public final TextView popuPartnerTitle;

  @Bindable
  protected PopularizeEntity mData;

  public AdapterPopularizeItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView popuClassImg, TextView popuClassTitle, LinearLayout popuItemLayout,
      TextView popuPartnerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popuClassImg = popuClassImg;
    this.popuClassTitle = popuClassTitle;
    this.popuItemLayout = popuItemLayout;
    this.popuPartnerTitle = popuPartnerTitle;
  }

  public abstract void setData(@Nullable PopularizeEntity data);

  @Nullable
  public PopularizeEntity getData() {
    return mData;
  }

  @NonNull
  public static AdapterPopularizeItemJBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and inflates with no parent, so the row starts
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPopularizeItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. With a null root and false, the
    // view is not attached to any parent.
    return inflateInternal(inflater, R.layout.adapter_popularize_item_j, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterPopularizeItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. The row is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPopularizeItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_popularize_item_j, root, attachToRoot, bindingComponent);
  }

  public static AdapterPopularizeItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPopularizeItemJBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from adapter_popularize_item_j, whose layout id
    // selects the matching binding class.
    return (AdapterPopularizeItemJBinding)bind(bindingComponent, view, R.layout.adapter_popularize_item_j);
  }
}
