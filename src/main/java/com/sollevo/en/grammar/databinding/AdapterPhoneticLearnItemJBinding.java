/*
 * Binds the phonetic learn row, exposing five views as final fields: a bugle image, a description,
 * a layout, the phonetic text and a progress bar. It also holds two bindable variables, a click
 * listener and a PhoneticEntity. The setters are abstract, so how a value reaches the views is
 * left to a subclass, while the getters return whatever the protected fields hold. Every static
 * factory uses adapter_phonetic_learn_item_j, either through ViewDataBinding.inflateInternal or
 * through the base bind, with the default component unless one is passed.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity;

public abstract class AdapterPhoneticLearnItemJBinding extends ViewDataBinding {
  @NonNull
  public final ImageView phoneticBugleImageview;

  @NonNull
  public final TextView phoneticDes;

  @NonNull
  public final LinearLayout phoneticLayout;

  @NonNull
  public final TextView phoneticText;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Stays null until a subclass stores a listener, so getClick can return null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected PhoneticEntity mData;

  /**
   * A subclass must pass the five views in this order; _localFieldCount is forwarded untouched to
   * ViewDataBinding.
   */
  public AdapterPhoneticLearnItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView phoneticBugleImageview, TextView phoneticDes,
      LinearLayout phoneticLayout, TextView phoneticText, ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneticBugleImageview = phoneticBugleImageview;
    this.phoneticDes = phoneticDes;
    this.phoneticLayout = phoneticLayout;
    this.phoneticText = phoneticText;
    this.progressView = progressView;
  }

  /**
   * Null is allowed by the annotation, so implementations must handle a missing listener.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setData(@Nullable PhoneticEntity data);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @Nullable
  public PhoneticEntity getData() {
    return mData;
  }

  @NonNull
  public static AdapterPhoneticLearnItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout parameters, and attachToRoot decides whether the row is added to it.
   */
  @NonNull
  public static AdapterPhoneticLearnItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPhoneticLearnItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPhoneticLearnItemJBinding>inflateInternal(inflater, R.layout.adapter_phonetic_learn_item_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPhoneticLearnItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPhoneticLearnItemJBinding>inflateInternal(inflater, R.layout.adapter_phonetic_learn_item_j, null, false, component);
  }

  /**
   * Binds an existing view of adapter_phonetic_learn_item_j with the default component.
   */
  public static AdapterPhoneticLearnItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPhoneticLearnItemJBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterPhoneticLearnItemJBinding)bind(component, view, R.layout.adapter_phonetic_learn_item_j);
  }
}
