/*
 * Binds the collection course row layout to its data. It exposes eight views of the row as final
 * fields and holds three bindable variables: a ClassInfoEntity, a click listener and a type label.
 * The setters are abstract, and the subclass stores each value, flags it dirty and requests a
 * rebind, while the getters here only read the protected fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with adapter_main_collection_course_item. Both bind overloads
 * end in the base bind with the same layout id, so that layout and these fields must stay in step.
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

public abstract class AdapterMainCollectionCourseItemBinding extends ViewDataBinding {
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
   * Backing field for the data variable, read by getData and by the subclass when it rebinds; the
   * subclass setter writes it and flags it dirty, so assigning it directly would not refresh the
   * views.
   */
  @Bindable
  protected ClassInfoEntity mData;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mTypeLabel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 because it
   * observes no fields; the view arguments must arrive in exactly this order, because the subclass
   * fills them from fixed slots of its bindings array.
   */
  public AdapterMainCollectionCourseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterTitleText, ImageView chapterTopImageview,
      ImageView collectionArrow, LinearLayout collectionMetaRow, ImageView isVideoImg,
      TextView voiceCourseLevelText, TextView voiceNumText, TextView voiceVTypeText) {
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

  /**
   * Null is accepted; the subclass then pushes null strings into the title, level and number
   * texts.
   */
  public abstract void setData(@Nullable ClassInfoEntity data);

  public abstract void setListener(@Nullable View.OnClickListener listener);

  public abstract void setTypeLabel(@Nullable String typeLabel);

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
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static AdapterMainCollectionCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMainCollectionCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload all parented inflation reaches, with an explicit component; the root only
   * supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static AdapterMainCollectionCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMainCollectionCourseItemBinding>inflateInternal(inflater, R.layout.adapter_main_collection_course_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterMainCollectionCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMainCollectionCourseItemBinding>inflateInternal(inflater, R.layout.adapter_main_collection_course_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from adapter_main_collection_course_item, using the
   * default component.
   */
  public static AdapterMainCollectionCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMainCollectionCourseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterMainCollectionCourseItemBinding)bind(component, view, R.layout.adapter_main_collection_course_item);
  }
}
