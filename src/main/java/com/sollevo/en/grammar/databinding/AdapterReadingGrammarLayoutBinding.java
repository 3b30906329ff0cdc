/*
 * Declares the view handles and the bound ReadingGrammars value for the
 * adapter_reading_grammar_layout row, together with static factories that inflate that layout or
 * attach to an already inflated one. Every factory funnels into ViewDataBinding with the layout
 * id, so the concrete subclass is what maps views and fills the text. Callers set a
 * ReadingGrammars through setData, and the subclass schedules the text refresh. The two player
 * views and nine text views are handed in once through the constructor and never change.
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
import com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars;
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;

public abstract class AdapterReadingGrammarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Mp3WordPlayerView examplePlayImg;

  @NonNull
  public final Mp3WordPlayerView mp3PlayImageView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * Last value passed to setData, read back by getData and by the subclass when it rebinds; it may
   * be null.
   */
  @Bindable
  protected ReadingGrammars mData;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy, and _localFieldCount
   * tells the base class how many observable fields it must watch.
   */
  public AdapterReadingGrammarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Mp3WordPlayerView examplePlayImg, Mp3WordPlayerView mp3PlayImageView,
      TextView textView26, TextView textView27, TextView textView28, TextView textView29,
      TextView textView30, TextView textView31, TextView textView32, TextView textView33,
      TextView textView34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examplePlayImg = examplePlayImg;
    this.mp3PlayImageView = mp3PlayImageView;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  /**
   * Implementations store the value and request a rebind rather than writing the views directly,
   * so the text changes on the next binding pass.
   */
  public abstract void setData(@Nullable ReadingGrammars data);

  @Nullable
  public ReadingGrammars getData() {
    return mData;
  }

  /**
   * Passes the default binding component, so layouts that rely on custom binding adapters resolve
   * them the same way as the other overloads.
   */
  @NonNull
  public static AdapterReadingGrammarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterReadingGrammarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this on a view that already came from adapter_reading_grammar_layout; the base class ties
   * the binding to that root view.
   */
  public static AdapterReadingGrammarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterReadingGrammarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both deprecated overloads end here, naming the layout resource explicitly so the base class
    // inflates it and builds the matching binding type.
    return ViewDataBinding.<AdapterReadingGrammarLayoutBinding>inflateInternal(inflater, R.layout.adapter_reading_grammar_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AdapterReadingGrammarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReadingGrammarLayoutBinding>inflateInternal(inflater, R.layout.adapter_reading_grammar_layout, null, false, component);
  }

  @Deprecated
  public static AdapterReadingGrammarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout, since the base class
    // picks the binding class by layout id.
    return (AdapterReadingGrammarLayoutBinding)bind(component, view, R.layout.adapter_reading_grammar_layout);
  }
}
