/*
 * Holds a click listener and a WordClassifyEntity as bindable values for the
 * adapter_word_classify_item layout, and offers static factories that inflate that layout or bind
 * an existing view. It keeps no view fields, so views reach the layout only through these two
 * variables. Both setters are abstract, and a concrete subclass chooses how each value reaches the
 * views. The getters return whatever was stored last.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity;

public abstract class AdapterWordClassifyItemBinding extends ViewDataBinding {
  /**
   * The listener stored by setClick and returned by getClick; it may be null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The entry stored by setData, which the subclass reads when it rebinds; it may be null.
   */
  @Bindable
  protected WordClassifyEntity mData;

  /**
   * Only the root and the observable-field count pass up, since no individual views are exposed.
   */
  public AdapterWordClassifyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the listener and schedule a rebind, as the other setters
   * do.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable WordClassifyEntity data);

  @Nullable
  public WordClassifyEntity getData() {
    return mData;
  }

  /**
   * Uses the default binding component so every factory resolves binding adapters the same way.
   */
  @NonNull
  public static AdapterWordClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterWordClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterWordClassifyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterWordClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The deprecated overloads name the layout resource, so the base class inflates it and returns
    // the matching binding subclass.
    return ViewDataBinding.<AdapterWordClassifyItemBinding>inflateInternal(inflater, R.layout.adapter_word_classify_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AdapterWordClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWordClassifyItemBinding>inflateInternal(inflater, R.layout.adapter_word_classify_item, null, false, component);
  }

  @Deprecated
  public static AdapterWordClassifyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_word_classify_item.
    return (AdapterWordClassifyItemBinding)bind(component, view, R.layout.adapter_word_classify_item);
  }
}
