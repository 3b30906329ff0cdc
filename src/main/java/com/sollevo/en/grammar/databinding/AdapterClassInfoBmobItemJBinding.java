/*
 * Declares the data binding for the adapter_class_info_bmob_item_j item layout: five child views
 * plus two bindable variables, a click listener and a ClassInfoEntity. The setters are abstract;
 * AdapterClassInfoBmobItemJBindingImpl implements them, while the getters here only return the
 * stored fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. They use DataBindingUtil's default component unless a component is passed
 * in.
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
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public abstract class AdapterClassInfoBmobItemJBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final ImageView isVideoImg;

  @NonNull
  public final TextView lessonCount;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final TextView title;

  /**
   * Written only through setClick, which also marks it dirty so that the next rebind applies it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * A null value is allowed; the views then show the default values computed in executeBindings.
   */
  @Bindable
  protected ClassInfoEntity mData;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public AdapterClassInfoBmobItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView courseImg, ImageView isVideoImg, TextView lessonCount,
      TextView studyCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.isVideoImg = isVideoImg;
    this.lessonCount = lessonCount;
    this.studyCount = studyCount;
    this.title = title;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable ClassInfoEntity data);

  @Nullable
  public ClassInfoEntity getData() {
    return mData;
  }

  @NonNull
  public static AdapterClassInfoBmobItemJBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterClassInfoBmobItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterClassInfoBmobItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it, cast to
    // this type.
    return ViewDataBinding.<AdapterClassInfoBmobItemJBinding>inflateInternal(inflater, R.layout.adapter_class_info_bmob_item_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterClassInfoBmobItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterClassInfoBmobItemJBinding>inflateInternal(inflater, R.layout.adapter_class_info_bmob_item_j, null, false, component);
  }

  public static AdapterClassInfoBmobItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterClassInfoBmobItemJBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; the binding is looked up by the layout id
    // passed here.
    return (AdapterClassInfoBmobItemJBinding)bind(component, view, R.layout.adapter_class_info_bmob_item_j);
  }
}
