/*
 * Abstract data-binding holder for complete_dialog, with five views as final fields and no
 * bindable variables. The inflate and bind factories all reach ViewDataBinding's inflateInternal
 * or bind with R.layout.complete_dialog, and use DataBindingUtil's default component unless one is
 * given.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public abstract class CompleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout completeDialogHeader;

  @NonNull
  public final TextView correctBtn;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Receives the views already cast from the subclass's bindings array, in the order header,
   * button, image, message, title.
   */
  public CompleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout completeDialogHeader, TextView correctBtn, ImageView imageView24,
      TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeDialogHeader = completeDialogHeader;
    this.correctBtn = correctBtn;
    this.imageView24 = imageView24;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static CompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates complete_dialog and returns the binding created for it.
    return ViewDataBinding.<CompleteDialogBinding>inflateInternal(inflater, R.layout.complete_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view wherever
    // it is needed.
    return ViewDataBinding.<CompleteDialogBinding>inflateInternal(inflater, R.layout.complete_dialog, null, false, component);
  }

  public static CompleteDialogBinding bind(@NonNull View view) {
    // Uses the default component to look up the binding for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a layout whose binding is a different type.
    return (CompleteDialogBinding)bind(component, view, R.layout.complete_dialog);
  }
}
