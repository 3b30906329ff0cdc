/*
 * Declares the data-binding contract for the zero_learn_course_item_j layout: four view references
 * plus two bindable variables, a click listener and a ClassInfoEntity. The static inflate and bind
 * methods go through ViewDataBinding, which creates the concrete subclass registered for this
 * layout id, so callers work only with this abstract type. Setters are abstract: the subclass
 * stores the value, marks it dirty and schedules a rebind, while the getters here just read the
 * protected fields.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

public abstract class ZeroLearnCourseItemJBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final ImageView courseImgBgYuan;

  @NonNull
  public final ImageView isVideoImg;

  @NonNull
  public final RelativeLayout voiceImgLayout;

  /**
   * Assigned only by the subclass's setListener. It holds the last value given and is null until
   * one is set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected ClassInfoEntity mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views arrive
   * from the subclass after it has mapped the layout.
   */
  public ZeroLearnCourseItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImg, ImageView courseImgBgYuan, ImageView isVideoImg,
      RelativeLayout voiceImgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseImgBgYuan = courseImgBgYuan;
    this.isVideoImg = isVideoImg;
    this.voiceImgLayout = voiceImgLayout;
  }

  /**
   * Implementations must mark the listener dirty so the next binding pass applies it to the views.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable ClassInfoEntity data);

  @Nullable
  public ClassInfoEntity getData() {
    return mData;
  }

  @NonNull
  public static ZeroLearnCourseItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZeroLearnCourseItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZeroLearnCourseItemJBinding>inflateInternal(inflater, R.layout.zero_learn_course_item_j, root, attachToRoot, component);
  }

  @NonNull
  public static ZeroLearnCourseItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZeroLearnCourseItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZeroLearnCourseItemJBinding>inflateInternal(inflater, R.layout.zero_learn_course_item_j, null, false, component);
  }

  /**
   * view must be the root of a zero_learn_course_item_j layout. The layout id passed down decides
   * which binding class is built, and the result is cast to this type.
   */
  public static ZeroLearnCourseItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZeroLearnCourseItemJBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZeroLearnCourseItemJBinding)bind(component, view, R.layout.zero_learn_course_item_j);
  }
}
