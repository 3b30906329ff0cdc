/*
 * Base binding for a course tile that holds the divider, cover image, tile layout and title, plus
 * bindable listener and data variables. The static inflate and bind methods pass this layout's id
 * to ViewDataBinding, which returns the generated implementation. After inflating, callers set the
 * listener and a ClassInfoEntity. The implementation applies them to the views on its next binding
 * pass.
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

/**
 * Data-binding base for R.layout.adapter_grid_course_item_j, a course tile of a course grid. The
 * listener and data variables are applied by the subclass's setListener and setData.
 */
public abstract class AdapterGridCourseItemJBinding extends ViewDataBinding {
  /**
   * Divider line with no binding expression, reached only through this field.
   */
  @NonNull
  public final View adapterCourseListItemLine;

  /**
   * Loaded from data's classImgUrl through the app's image binding adapter on each data rebind.
   */
  @NonNull
  public final ImageView courseImg;

  /**
   * Root view of the tile (slot 0). It receives the listener variable as its click listener.
   */
  @NonNull
  public final LinearLayout courseItemLayout;

  /**
   * Shows data's classTitle, and is cleared when data is null.
   */
  @NonNull
  public final TextView title;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected ClassInfoEntity mData;

  /**
   * The implementation passes binding slots 3, 1, 0 and 2 for these four views, in parameter
   * order.
   */
  public AdapterGridCourseItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adapterCourseListItemLine, ImageView courseImg, LinearLayout courseItemLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterCourseListItemLine = adapterCourseListItemLine;
    this.courseImg = courseImg;
    this.courseItemLayout = courseItemLayout;
    this.title = title;
  }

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

  /**
   * With no parent, the tile's top layout_ attributes have no parent params to apply to.
   */
  @NonNull
  public static AdapterGridCourseItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a root and attachToRoot false, root only supplies layout params for the tile's top view.
   */
  @NonNull
  public static AdapterGridCourseItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGridCourseItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to the library unchanged; the non-deprecated overloads supply the default
    // one.
    return ViewDataBinding.<AdapterGridCourseItemJBinding>inflateInternal(inflater, R.layout.adapter_grid_course_item_j, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGridCourseItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGridCourseItemJBinding>inflateInternal(inflater, R.layout.adapter_grid_course_item_j, null, false, component);
  }

  /**
   * Meant for a view inflated from adapter_grid_course_item_j, because the deprecated overload
   * casts the result to this type.
   */
  public static AdapterGridCourseItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGridCourseItemJBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGridCourseItemJBinding)bind(component, view, R.layout.adapter_grid_course_item_j);
  }
}
