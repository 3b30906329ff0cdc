/*
 * Declares the data binding for the adapter_class_info_item_j row: four text views, plus a click
 * listener and a ClassInfoEntity as bindable variables. The setters are abstract and are
 * implemented in AdapterClassInfoItemJBindingImpl, which also applies the values to the views.
 * Every static inflate and bind overload routes to ViewDataBinding with this layout id and the
 * default binding component, unless a component is supplied.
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
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public abstract class AdapterClassInfoItemJBinding extends ViewDataBinding {
  @NonNull
  public final TextView classLevel;

  @NonNull
  public final TextView classNumber;

  @NonNull
  public final TextView classTitle;

  @NonNull
  public final TextView classType;

  /**
   * Changed only through setClick, which flags it so that the next rebind installs it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected ClassInfoEntity mData;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  public AdapterClassInfoItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classLevel, TextView classNumber, TextView classTitle,
      TextView classType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classLevel = classLevel;
    this.classNumber = classNumber;
    this.classTitle = classTitle;
    this.classType = classType;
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
  public static AdapterClassInfoItemJBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned binding's root must still be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterClassInfoItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterClassInfoItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, cast to this type.
    return ViewDataBinding.<AdapterClassInfoItemJBinding>inflateInternal(inflater, R.layout.adapter_class_info_item_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterClassInfoItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterClassInfoItemJBinding>inflateInternal(inflater, R.layout.adapter_class_info_item_j, null, false, component);
  }

  public static AdapterClassInfoItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterClassInfoItemJBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the binding is resolved from the layout id given here.
    return (AdapterClassInfoItemJBinding)bind(component, view, R.layout.adapter_class_info_item_j);
  }
}
