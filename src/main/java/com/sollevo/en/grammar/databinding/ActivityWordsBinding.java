/*
 * Declares the data binding for the activity_words layout. It exposes the title bar, refresh
 * layout, list and header views as fields and holds one bindable variable, a
 * WordsActivity.ClickProxy. The concrete subclass supplies setClick and the rebinding logic.
 * Static inflate and bind go through ViewDataBinding with the activity_words layout ID, so the
 * framework chooses the implementation class. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.jetpack.words.activity.WordsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWordsBinding extends ViewDataBinding {
  @NonNull
  public final View listHeaderAccentBar;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * Holds the variable set through setClick; it is read at click time, so it may be null until a
   * click handler is assigned.
   */
  @Bindable
  protected WordsActivity.ClickProxy mClick;

  public ActivityWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View listHeaderAccentBar, PubTitleBar pubTitleBar, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHeaderAccentBar = listHeaderAccentBar;
    this.pubTitleBar = pubTitleBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarContainer = titleBarContainer;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind.
   */
  public abstract void setClick(@Nullable WordsActivity.ClickProxy click);

  @Nullable
  public WordsActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Substitutes the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding instance for
    // R.layout.activity_words, cast to this type.
    return ViewDataBinding.<ActivityWordsBinding>inflateInternal(inflater, R.layout.activity_words, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityWordsBinding>inflateInternal(inflater, R.layout.activity_words, null, false, component);
  }

  public static ActivityWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind reuses an existing binding for the view if one is attached,
    // otherwise it creates one for the activity_words layout; the cast relies on that layout ID.
    return (ActivityWordsBinding)bind(component, view, R.layout.activity_words);
  }
}
