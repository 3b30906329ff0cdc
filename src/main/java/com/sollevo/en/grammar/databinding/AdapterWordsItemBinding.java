/*
 * Abstract base for a word-list row bound to layout adapter_words_item. It exposes five views and
 * two bindable variables, a click listener and a WordEntity, and leaves their setters to the
 * implementation class. The static inflate and bind overloads fill in the default binding
 * component when none is given. They then pass the layout id to ViewDataBinding's inflateInternal
 * or bind.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;

public abstract class AdapterWordsItemBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected View.OnClickListener mClick;
  @Bindable
  protected WordEntity mData;

  // views
  @NonNull
  public final ImageView voiceDownImg;
  @NonNull
  public final TextView voiceTitle;
  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View wordAccentBar;
  @NonNull
  public final TextView wordClasses;
  @NonNull
  public final TextView wordDefinition;

  // methods
  @NonNull
  public static AdapterWordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AdapterWordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<AdapterWordsItemBinding>inflateInternal(inflater, R.layout.adapter_words_item, null, false, component);
  }
  @Deprecated
  @NonNull
  public static AdapterWordsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<AdapterWordsItemBinding>inflateInternal(inflater, R.layout.adapter_words_item, root, attachToRoot, component);
  }
  public static AdapterWordsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AdapterWordsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWordsItemBinding)bind(component, view, R.layout.adapter_words_item);
  }

  /**
   * The subclass resolves each view from its bindings array by index and passes the views in this
   * parameter order.
   */
  public AdapterWordsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView voiceDownImg, TextView voiceTitle, View wordAccentBar, TextView wordClasses, TextView wordDefinition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceDownImg = voiceDownImg;
    this.voiceTitle = voiceTitle;
    this.wordAccentBar = wordAccentBar;
    this.wordClasses = wordClasses;
    this.wordDefinition = wordDefinition;
  }

  /**
   * The setters are abstract so the implementation can set its own dirty bits and request a rebind
   * as well as store the value.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);
  public abstract void setData(@Nullable WordEntity Data);

  @Nullable
  public View.OnClickListener getClick() {
      return mClick;
  }

  @Nullable
  public WordEntity getData() {
      return mData;
  }

}
