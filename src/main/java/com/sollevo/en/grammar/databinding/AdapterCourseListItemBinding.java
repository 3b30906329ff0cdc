/*
 * Declares the binding for the adapter_course_list_item layout: it exposes eight views (a chapter
 * title and top image, an arrow, a meta row, a video marker and three text views) and three
 * bindable values, a ClassInfoEntity, a click listener and a type label string. Getters return the
 * stored values, while the abstract setters leave storing, dirty marking and rebinding to a
 * subclass. Static inflate and bind overloads create or attach the binding, and the short forms
 * delegate with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public abstract class AdapterCourseListItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from the views resolved in the
   * layout.
   */
  @NonNull
  public final TextView chapterTitleText;

  @NonNull
  public final ImageView chapterTopImageview;

  @NonNull
  public final ImageView collectionArrow;

  @NonNull
  public final LinearLayout collectionMetaRow;

  @NonNull
  public final ImageView isVideoImg;

  @NonNull
  public final TextView voiceCourseLevelText;

  @NonNull
  public final TextView voiceNumText;

  @NonNull
  public final TextView voiceVTypeText;

  /**
   * mData, mListener and mTypeLabel are written through the abstract setters and read through the
   * getters below.
   */
  @Bindable
  protected ClassInfoEntity mData;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The type label is a separate string, so it can change without replacing the ClassInfoEntity.
   */
  @Bindable
  protected String mTypeLabel;

  /**
   * The constructor only assigns the eight views in the order the arguments arrive; a subclass
   * resolves and casts them first.
   */
  public AdapterCourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterTitleText, ImageView chapterTopImageview, ImageView collectionArrow,
      LinearLayout collectionMetaRow, ImageView isVideoImg, TextView voiceCourseLevelText,
      TextView voiceNumText, TextView voiceVTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterTitleText = chapterTitleText;
    this.chapterTopImageview = chapterTopImageview;
    this.collectionArrow = collectionArrow;
    this.collectionMetaRow = collectionMetaRow;
    this.isVideoImg = isVideoImg;
    this.voiceCourseLevelText = voiceCourseLevelText;
    this.voiceNumText = voiceNumText;
    this.voiceVTypeText = voiceVTypeText;
  }

  @Nullable
  public ClassInfoEntity getData() {
    return mData;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public String getTypeLabel() {
    return mTypeLabel;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind; these declarations fix
   * only the signatures.
   */
  public abstract void setData(@Nullable ClassInfoEntity data);

  public abstract void setListener(@Nullable View.OnClickListener listener);

  public abstract void setTypeLabel(@Nullable String typeLabel);

  @NonNull
  public static AdapterCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflating adapter_course_list_item to this binding type.
    return (AdapterCourseListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_course_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so no layout parameters are applied to the root.
    return (AdapterCourseListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_course_list_item, null, false, component);
  }

  public static AdapterCourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCourseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view under the same layout resource as the inflate overloads.
    return (AdapterCourseListItemBinding)bind(component, view, R.layout.adapter_course_list_item);
  }
}
