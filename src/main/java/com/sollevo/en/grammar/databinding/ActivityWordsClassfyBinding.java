/*
 * Declares the data binding for the activity_words_classfy layout. It exposes its title bar, list,
 * text views and containers as fields and holds one bindable variable, a WordsClassfyModel. The
 * concrete subclass implements setData and pushes the model's bottom description into textView36.
 * Inflation and binding are delegated to ViewDataBinding under the activity_words_classfy layout
 * ID. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.jetpack.words.model.WordsClassfyModel;

public abstract class ActivityWordsClassfyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * The model read by the generated bindings; when it is null, the bound text ends up null.
   */
  @Bindable
  protected WordsClassfyModel mData;

  public ActivityWordsClassfyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout main, PubTitleBar pubTitleBar, RecyclerView recyclerView, TextView textView35,
      TextView textView36, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.pubTitleBar = pubTitleBar;
    this.recyclerView = recyclerView;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.titleBarContainer = titleBarContainer;
  }

  /**
   * Implemented by the concrete binding, which stores the model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable WordsClassfyModel data);

  @Nullable
  public WordsClassfyModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWordsClassfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordsClassfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordsClassfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework inflates the layout and picks the binding implementation registered for this
    // layout ID.
    return ViewDataBinding.<ActivityWordsClassfyBinding>inflateInternal(inflater, R.layout.activity_words_classfy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWordsClassfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityWordsClassfyBinding>inflateInternal(inflater, R.layout.activity_words_classfy, null, false, component);
  }

  public static ActivityWordsClassfyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsClassfyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if one exists, otherwise creates one; the
    // cast assumes the view came from activity_words_classfy.
    return (ActivityWordsClassfyBinding)bind(component, view, R.layout.activity_words_classfy);
  }
}
