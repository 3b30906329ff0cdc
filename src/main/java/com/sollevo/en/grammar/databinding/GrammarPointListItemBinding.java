/*
 * Declares the data binding for one grammar point list row: two ImageViews and a title TextView,
 * plus a GrammarPointEntity held in mData that the implementing subclass pushes into the views.
 * Callers obtain an instance through inflate or bind, which delegate to the data binding runtime
 * with the grammar_point_list_item layout. The overloads without a component pass
 * DataBindingUtil's default component.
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
import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;

public abstract class GrammarPointListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView pointTitle;

  /**
   * Marked Bindable so that changes can be announced through notifyPropertyChanged; setData in the
   * implementation writes this field.
   */
  @Bindable
  protected GrammarPointEntity mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  public GrammarPointListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView11, ImageView imageView12, TextView pointTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.pointTitle = pointTitle;
  }

  public abstract void setData(@Nullable GrammarPointEntity data);

  @Nullable
  public GrammarPointEntity getData() {
    return mData;
  }

  @NonNull
  public static GrammarPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view and the binding comes back
    // already attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GrammarPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrammarPointListItemBinding>inflateInternal(inflater, R.layout.grammar_point_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GrammarPointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GrammarPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the row's root are not applied, and the caller
    // must attach the view itself.
    return ViewDataBinding.<GrammarPointListItemBinding>inflateInternal(inflater, R.layout.grammar_point_list_item, null, false, component);
  }

  public static GrammarPointListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammarPointListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for this layout id; the cast assumes the view is the root
    // of a grammar_point_list_item layout.
    return (GrammarPointListItemBinding)bind(component, view, R.layout.grammar_point_list_item);
  }
}
