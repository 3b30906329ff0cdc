/*
 * Declares the data binding for one reading resource card. It holds text views for content,
 * author, category, read count and title, a round author image and an icon, with a ResourceEntity
 * in mData that the implementation maps onto them. inflate and bind pass the
 * item_english_reading_resource layout to the data binding runtime. The overloads without a
 * component use DataBindingUtil's default.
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

public abstract class ItemEnglishReadingResourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView resourceAuthorText;

  @NonNull
  public final TextView resourceClassifyText;

  @NonNull
  public final CircleImageView resourceDot;

  @NonNull
  public final TextView resourceDownNumText;

  @NonNull
  public final ImageView resourceIcon;

  @NonNull
  public final TextView resourceTitleText;

  /**
   * Bindable, so that setData in the implementation can announce changes to it through
   * notifyPropertyChanged.
   */
  @Bindable
  protected ResourceEntity mData;

  /**
   * Views arrive by role in parameter order, and the implementation passes each one from its index
   * in the mapped bindings array, so the parameter order and those casts must agree.
   */
  public ItemEnglishReadingResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView, TextView resourceAuthorText,
      TextView resourceClassifyText, CircleImageView resourceDot, TextView resourceDownNumText,
      ImageView resourceIcon, TextView resourceTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.resourceAuthorText = resourceAuthorText;
    this.resourceClassifyText = resourceClassifyText;
    this.resourceDot = resourceDot;
    this.resourceDownNumText = resourceDownNumText;
    this.resourceIcon = resourceIcon;
    this.resourceTitleText = resourceTitleText;
  }

  public abstract void setData(@Nullable ResourceEntity data);

  @Nullable
  public ResourceEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemEnglishReadingResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that the four-argument overload is the one place that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEnglishReadingResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnglishReadingResourceBinding>inflateInternal(inflater, R.layout.item_english_reading_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnglishReadingResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEnglishReadingResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root itself and layout params
    // declared on the root are not applied.
    return ViewDataBinding.<ItemEnglishReadingResourceBinding>inflateInternal(inflater, R.layout.item_english_reading_resource, null, false, component);
  }

  public static ItemEnglishReadingResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnglishReadingResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_english_reading_resource layout.
    return (ItemEnglishReadingResourceBinding)bind(component, view, R.layout.item_english_reading_resource);
  }
}
