/*
 * Abstract data-binding base for activity_course_list_j. It exposes the course RecyclerView, the
 * title bar and its container, and one bindable CourseListViewModel. The static inflate and bind
 * methods send the layout id and a component to ViewDataBinding, which returns the subclass
 * registered for that layout. The abstract setData leaves it to the subclass to record the change
 * and schedule a rebind, while getData returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseListViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

/**
 * 课程列表页 ViewBinding
 *
 * 同步自 res/layout/activity_course_list_j.xml
 * 持有 CourseListViewModel 供 XML @{data.xxx} 绑定
 */
public abstract class ActivityCourseListJBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * The subclass setter writes this field, and it may be null; getData returns it as is.
   */
  @Bindable
  protected CourseListViewModel mData;

  /**
   * The subclass passes the view references already cast from its bindings array, plus its count
   * of observable slots.
   */
  public ActivityCourseListJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseRecyclerView, PubTitleBar pubTitleBar, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRecyclerView = courseRecyclerView;
    this.pubTitleBar = pubTitleBar;
    this.titleBarContainer = titleBarContainer;
  }

  public abstract void setData(@Nullable CourseListViewModel data);

  @Nullable
  public CourseListViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityCourseListJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the single-argument one fill in DataBindingUtil's default component. With
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseListJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseListJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and carries no parent layout params.
    return ViewDataBinding.<ActivityCourseListJBinding>inflateInternal(inflater, R.layout.activity_course_list_j, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseListJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseListJBinding>inflateInternal(inflater, R.layout.activity_course_list_j, root, attachToRoot, component);
  }

  public static ActivityCourseListJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseListJBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_course_list_j layout.
    return (ActivityCourseListJBinding)bind(component, view, R.layout.activity_course_list_j);
  }
}
