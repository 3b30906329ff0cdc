/*
 * Abstract data-binding base for the activity_about_us_j layout. It holds final references to six
 * of the layout's views and two bindable variables: a click proxy and an AboutUsViewModel. The
 * static inflate and bind methods go through ViewDataBinding, using either the default component
 * or the one passed in, and return whatever subclass the library maps to that layout id. setClick
 * and setData are abstract, so the subclass can record the change and schedule a rebind. The
 * getters just return the stored fields.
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
import com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.viewmodel.AboutUsViewModel;

public abstract class ActivityAboutUsJBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutAppIcon;

  @NonNull
  public final TextView aboutBeianText;

  @NonNull
  public final LinearLayout aboutVersionChip;

  @NonNull
  public final TextView aboutVersionText;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * Only the subclass setter writes this field, and null is allowed; the click handlers skip the
   * call while it is null.
   */
  @Bindable
  protected AboutUsActivity.ClickProxy mClick;

  @Bindable
  protected AboutUsViewModel mData;

  /**
   * The views arrive already cast from the subclass's bindings array. _localFieldCount sets how
   * many observable fields the base can watch; the about-us subclass passes 2.
   */
  public ActivityAboutUsJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutAppIcon, TextView aboutBeianText, LinearLayout aboutVersionChip,
      TextView aboutVersionText, PubTitleBar pubTitleBar, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppIcon = aboutAppIcon;
    this.aboutBeianText = aboutBeianText;
    this.aboutVersionChip = aboutVersionChip;
    this.aboutVersionText = aboutVersionText;
    this.pubTitleBar = pubTitleBar;
    this.titleBarContainer = titleBarContainer;
  }

  public abstract void setClick(@Nullable AboutUsActivity.ClickProxy click);

  @Nullable
  public AboutUsActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable AboutUsViewModel data);

  @Nullable
  public AboutUsViewModel getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Both convenience overloads
   * supply DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityAboutUsJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the view is inflated detached, without layout params
    // from any parent.
    return ViewDataBinding.<ActivityAboutUsJBinding>inflateInternal(inflater, R.layout.activity_about_us_j, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsJBinding>inflateInternal(inflater, R.layout.activity_about_us_j, root, attachToRoot, component);
  }

  public static ActivityAboutUsJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsJBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of an activity_about_us_j layout, because the
    // binding returned is the one registered for that layout id.
    return (ActivityAboutUsJBinding)bind(component, view, R.layout.activity_about_us_j);
  }
}
