/*
 * Declares the binding for a reading-contents row. It has two public text views, contentView and
 * contentZhView, and keeps the bound ReadingContents in mData. The static inflate and bind
 * factories all target the adapter_reading_contents_item layout, with overloads that fill in the
 * default binding component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingContents;

public abstract class AdapterReadingContentsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView contentZhView;

  @Bindable
  protected ReadingContents mData;

  public AdapterReadingContentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView, TextView contentZhView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.contentZhView = contentZhView;
  }

  public abstract void setData(@Nullable ReadingContents data);

  @Nullable
  public ReadingContents getData() {
    return mData;
  }

  @NonNull
  public static AdapterReadingContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReadingContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and false, the row is inflated detached from any parent.
    return inflateInternal(inflater, R.layout.adapter_reading_contents_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterReadingContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. The row joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReadingContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_reading_contents_item, root, attachToRoot, bindingComponent);
  }

  public static AdapterReadingContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReadingContentsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from adapter_reading_contents_item.
    return (AdapterReadingContentsItemBinding)bind(bindingComponent, view, R.layout.adapter_reading_contents_item);
  }
}
