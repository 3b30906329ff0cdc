/*
 * Binds the phonetic group row, which holds a nested RecyclerView and one bindable
 * PhoneticTypeEntity. setData is abstract: the subclass stores the entity, flags it and rebinds,
 * while getData only reads the protected field. Every static factory inflates or binds
 * adapter_phonetic_item_j through ViewDataBinding.inflateInternal or the base bind, using the
 * default component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;

public abstract class AdapterPhoneticItemJBinding extends ViewDataBinding {
  /**
   * The binding only holds this list and never sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView phoneticInfoRecyclerView;

  @Bindable
  protected PhoneticTypeEntity mData;

  public AdapterPhoneticItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView phoneticInfoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneticInfoRecyclerView = phoneticInfoRecyclerView;
  }

  /**
   * In the subclass, a new value refreshes only the group title text, and null leaves that text
   * empty.
   */
  public abstract void setData(@Nullable PhoneticTypeEntity data);

  @Nullable
  public PhoneticTypeEntity getData() {
    return mData;
  }

  @NonNull
  public static AdapterPhoneticItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout parameters, and attachToRoot decides whether the row is added to it.
   */
  @NonNull
  public static AdapterPhoneticItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPhoneticItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPhoneticItemJBinding>inflateInternal(inflater, R.layout.adapter_phonetic_item_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPhoneticItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPhoneticItemJBinding>inflateInternal(inflater, R.layout.adapter_phonetic_item_j, null, false, component);
  }

  /**
   * Binds an existing view of adapter_phonetic_item_j with the default component.
   */
  public static AdapterPhoneticItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPhoneticItemJBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPhoneticItemJBinding)bind(component, view, R.layout.adapter_phonetic_item_j);
  }
}
