/*
 * Declares the view fields and the two bindable variables for the activity_vip_j layout, leaving
 * setData and setClick to a subclass that marks its own dirty bits. Static inflate methods build a
 * new view tree and binding, while bind attaches a binding to a view that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component. The view fields
 * are assigned once in the constructor from views the subclass has located.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.myspace.viewmodel.VipViewModel;

public abstract class ActivityVipJBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final ImageView aliPaySelectImg;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RelativeLayout brandsearchTbar;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final TextView copyWxTextview;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final Button vipOpenLayout;

  @NonNull
  public final TextView vipPayQuestionTextview;

  @NonNull
  public final TextView vipSloganText;

  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final ImageView wxPaySelectImg;

  /**
   * Read by the subclass during binding. getData returns it without triggering anything.
   */
  @Bindable
  protected VipViewModel mData;

  @Bindable
  protected VipActivity.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ActivityVipJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aliPayLayout, ImageView aliPaySelectImg, Button backBtn,
      RelativeLayout brandsearchTbar, TextView contentTitleText, TextView copyWxTextview,
      RecyclerView recycleview, ImageView vipIcon, Button vipOpenLayout,
      TextView vipPayQuestionTextview, TextView vipSloganText, LinearLayout wxPayLayout,
      ImageView wxPaySelectImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayLayout = aliPayLayout;
    this.aliPaySelectImg = aliPaySelectImg;
    this.backBtn = backBtn;
    this.brandsearchTbar = brandsearchTbar;
    this.contentTitleText = contentTitleText;
    this.copyWxTextview = copyWxTextview;
    this.recycleview = recycleview;
    this.vipIcon = vipIcon;
    this.vipOpenLayout = vipOpenLayout;
    this.vipPayQuestionTextview = vipPayQuestionTextview;
    this.vipSloganText = vipSloganText;
    this.wxPayLayout = wxPayLayout;
    this.wxPaySelectImg = wxPaySelectImg;
  }

  /**
   * Implementations store the model and must request a rebind so the views pick up its values.
   */
  public abstract void setData(@Nullable VipViewModel Data);

  @Nullable
  public VipViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable VipActivity.ClickProxy Click);

  @Nullable
  public VipActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Passing attachToRoot as false uses root only for layout parameters and returns the binding
   * with its views unattached.
   */
  @NonNull
  public static ActivityVipJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding the mapper creates for it.
    return ViewDataBinding.<ActivityVipJBinding>inflateInternal(inflater, R.layout.activity_vip_j, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root gets no layout parameters from a container and is never
    // attached.
    return ViewDataBinding.<ActivityVipJBinding>inflateInternal(inflater, R.layout.activity_vip_j, null, false, component);
  }

  public static ActivityVipJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipJBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build for the view; the result is cast to
    // this type.
    return (ActivityVipJBinding)bind(component, view, R.layout.activity_vip_j);
  }
}
