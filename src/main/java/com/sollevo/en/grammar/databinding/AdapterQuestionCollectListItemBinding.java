/*
 * Declares the binding for a collected-question row. Only the root LinearLayout is exposed as a
 * public field; the text views are held by the concrete subclass. The entity is kept in mData. The
 * static factories inflate or bind against the adapter_question_collect_list_item layout, with
 * overloads that fill in the default binding component.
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

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;

public abstract class AdapterQuestionCollectListItemBinding extends ViewDataBinding {
  /**
   * The row's root layout, taken from slot 0 of the binding array.
   */
  @NonNull
  public final LinearLayout graCollectLayout;

  @Bindable
  protected GraQuestionDbEntity mData;

  public AdapterQuestionCollectListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout graCollectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graCollectLayout = graCollectLayout;
  }

  public abstract void setData(@Nullable GraQuestionDbEntity data);

  @Nullable
  public GraQuestionDbEntity getData() {
    return mData;
  }

  @NonNull
  public static AdapterQuestionCollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterQuestionCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the row is inflated without a parent.
    return inflateInternal(inflater, R.layout.adapter_question_collect_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterQuestionCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then inflates against root, adding the view to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterQuestionCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_question_collect_list_item, root, attachToRoot, bindingComponent);
  }

  public static AdapterQuestionCollectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterQuestionCollectListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view. The cast relies on that view having been inflated from
    // adapter_question_collect_list_item.
    return (AdapterQuestionCollectListItemBinding)bind(bindingComponent, view, R.layout.adapter_question_collect_list_item);
  }
}
