/*
 * Abstract data-binding base for activity_beian. It exposes four views of the layout and one
 * bindable variable, a BeianActivity.ClickProxy. The static inflate and bind methods pass the
 * layout id and a component to ViewDataBinding, which returns the subclass registered for that
 * layout. The abstract setClick lets the subclass record the change and schedule a rebind.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.myspace.activity.BeianActivity;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

/**
 * ICP 备案信息页 ViewBinding
 *
 * 同步自 res/layout/activity_beian.xml
 * 持有 ClickProxy 供 XML onClick 声明使用
 */
public abstract class ActivityBeianBinding extends ViewDataBinding {

  @NonNull
  public final TextView beianView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * This field may be null; the subclass's click handler checks it before calling the proxy.
   */
  @Bindable
  protected BeianActivity.ClickProxy mClick;

  /**
   * The subclass passes 0 for _localFieldCount, because the layout watches no observable fields.
   */
  public ActivityBeianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beianView, FrameLayout containerAd,
      PubTitleBar pubTitleBar, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beianView = beianView;
    this.containerAd = containerAd;
    this.pubTitleBar = pubTitleBar;
    this.titleBarContainer = titleBarContainer;
  }

  public abstract void setClick(@Nullable BeianActivity.ClickProxy click);

  @Nullable
  public BeianActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityBeianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the single-argument one fill in DataBindingUtil's default component. With
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and carries no parent layout params.
    return ViewDataBinding.<ActivityBeianBinding>inflateInternal(inflater, R.layout.activity_beian, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeianBinding>inflateInternal(inflater, R.layout.activity_beian, root, attachToRoot, component);
  }

  public static ActivityBeianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeianBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_beian layout.
    return (ActivityBeianBinding)bind(component, view, R.layout.activity_beian);
  }
}
