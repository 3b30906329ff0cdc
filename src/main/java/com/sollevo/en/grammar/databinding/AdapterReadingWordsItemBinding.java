/*
 * Declares the view handles and the bound ReadingWords value for the adapter_reading_words_item
 * row, with static factories that inflate that layout or attach to an existing view. Each factory
 * passes the layout id to ViewDataBinding, so the concrete subclass maps the views and writes the
 * text. Callers bind a word through setData, and the subclass refreshes the row's text on its next
 * binding pass. The eight text views and two player views are fixed in the constructor.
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
import com.sollevo.en.grammar.jetpack.star.entity.ReadingWords;
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;

public abstract class AdapterReadingWordsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final Mp3WordPlayerView wordExamplePlay;

  @NonNull
  public final Mp3WordPlayerView wordPhoneticPlay;

  /**
   * The ReadingWords most recently given to setData, returned by getData and read during
   * rebinding; it may be null.
   */
  @Bindable
  protected ReadingWords mData;

  /**
   * The view arguments come from the inflated layout, and _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  public AdapterReadingWordsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView18, TextView textView19, TextView textView20,
      TextView textView21, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, Mp3WordPlayerView wordExamplePlay, Mp3WordPlayerView wordPhoneticPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.wordExamplePlay = wordExamplePlay;
    this.wordPhoneticPlay = wordPhoneticPlay;
  }

  /**
   * Implementations record the value and schedule a rebind, so the views update later, not inside
   * this call.
   */
  public abstract void setData(@Nullable ReadingWords data);

  @Nullable
  public ReadingWords getData() {
    return mData;
  }

  /**
   * Supplies the default binding component, which keeps lookup of custom binding adapters the same
   * across every overload.
   */
  @NonNull
  public static AdapterReadingWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterReadingWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from adapter_reading_words_item; the base class links the resulting
   * binding to that root.
   */
  public static AdapterReadingWordsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReadingWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The deprecated overloads pass the layout resource explicitly, so the base class inflates it
    // and builds the matching binding class.
    return ViewDataBinding.<AdapterReadingWordsItemBinding>inflateInternal(inflater, R.layout.adapter_reading_words_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AdapterReadingWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReadingWordsItemBinding>inflateInternal(inflater, R.layout.adapter_reading_words_item, null, false, component);
  }

  @Deprecated
  public static AdapterReadingWordsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, because the base class chooses the
    // binding type by layout id.
    return (AdapterReadingWordsItemBinding)bind(component, view, R.layout.adapter_reading_words_item);
  }
}
