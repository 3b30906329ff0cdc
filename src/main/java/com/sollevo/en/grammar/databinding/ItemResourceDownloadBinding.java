/*
 * Declares the data-binding holder for the item_resource_download layout: eight typed child views
 * plus a bindable ResourceEntity held in mData. ItemResourceDownloadBindingImpl supplies setData
 * and the code that copies entity values into the views. The static inflate and bind methods hand
 * off to ViewDataBinding and DataBindingUtil with the layout id, filling in the default binding
 * component when the caller gives none, and return the holder that those helpers create.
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
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemResourceDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView resourceAuthorText;

  @NonNull
  public final CircleImageView resourceDot;

  @NonNull
  public final TextView resourceDownNumText;

  @NonNull
  public final TextView resourceDownloadBtn;

  @NonNull
  public final ImageView resourceIcon;

  @NonNull
  public final TextView resourceSizeText;

  @NonNull
  public final TextView resourceTitleText;

  /**
   * Set by the subclass's setData, which also announces the change through notifyPropertyChanged.
   */
  @Bindable
  protected ResourceEntity mData;

  /**
   * The child views are already located and cast by the subclass before this constructor runs; the
   * Impl passes 0 as _localFieldCount.
   */
  public ItemResourceDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView resourceAuthorText, CircleImageView resourceDot,
      TextView resourceDownNumText, TextView resourceDownloadBtn, ImageView resourceIcon,
      TextView resourceSizeText, TextView resourceTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.resourceAuthorText = resourceAuthorText;
    this.resourceDot = resourceDot;
    this.resourceDownNumText = resourceDownNumText;
    this.resourceDownloadBtn = resourceDownloadBtn;
    this.resourceIcon = resourceIcon;
    this.resourceSizeText = resourceSizeText;
    this.resourceTitleText = resourceTitleText;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the views change only when bindings
   * next execute, not during this call.
   */
  public abstract void setData(@Nullable ResourceEntity data);

  @Nullable
  public ResourceEntity getData() {
    // Returns the last value given to setData, or null if setData has not been called.
    return mData;
  }

  @NonNull
  public static ItemResourceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, passing the given component through to the
    // created binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_resource_download, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_resource_download, root, attachToRoot, component);
  }

  public static ItemResourceDownloadBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResourceDownloadBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an ItemResourceDownloadBinding.
    return (ItemResourceDownloadBinding)bind(component, rootView, R.layout.item_resource_download);
  }
}
