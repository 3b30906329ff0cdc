/*
 * Abstract base for the word-option row built from layout adapter_word_option_item. It holds that
 * layout's four views and a bindable WordParaphraseEntity, and leaves setData to the
 * implementation class, which decides which views change. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with this layout id. When no component is
 * given, they use DataBindingUtil's default binding component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity;

public abstract class AdapterWordOptionItemBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected WordParaphraseEntity mData;

  // views
  @NonNull
  public final ImageView imageView23;
  @NonNull
  public final ConstraintLayout optionLayout;
  @NonNull
  public final TextView textView44;
  @NonNull
  public final TextView textView46;

  // methods
  @NonNull
  public static AdapterWordOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterWordOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
      // This overload inflates with no parent and no attachment, so no parent layout params are
      // applied to the root.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AdapterWordOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<AdapterWordOptionItemBinding>inflateInternal(inflater, R.layout.adapter_word_option_item, null, false, component);
  }
  @Deprecated
  @NonNull
  public static AdapterWordOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<AdapterWordOptionItemBinding>inflateInternal(inflater, R.layout.adapter_word_option_item, root, attachToRoot, component);
  }
  public static AdapterWordOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AdapterWordOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so the view passed in must come from
    // adapter_word_option_item.
    return (AdapterWordOptionItemBinding)bind(component, view, R.layout.adapter_word_option_item);
  }

  /**
   * The subclass resolves the four views from its bindings array and passes them in this fixed
   * order, while _localFieldCount goes straight to ViewDataBinding.
   */
  public AdapterWordOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView23, ConstraintLayout optionLayout, TextView textView44, TextView textView46) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.optionLayout = optionLayout;
    this.textView44 = textView44;
    this.textView46 = textView46;
  }

  public abstract void setData(@Nullable WordParaphraseEntity Data);

  @Nullable
  public WordParaphraseEntity getData() {
      return mData;
  }

}
