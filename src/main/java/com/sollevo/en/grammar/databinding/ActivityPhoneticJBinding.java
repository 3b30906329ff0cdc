/*
 * Holds typed references to the views of the activity_phonetic_j layout and two bindable
 * variables, a PhoneticActivity.ClickProxy and a PhoneticViewModel. The setters are left to a
 * concrete subclass, and the getters only return the stored fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource, so the caller gets back a binding already wired to the inflated tree. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.activity.PhoneticActivity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.PhoneticViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPhoneticJBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final TextView phoneticLearnBtn;

  @NonNull
  public final RecyclerView phoneticRecyclerView;

  @NonNull
  public final TextView phonticVoiceBtn;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshLoadDataText;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * The subclass's click callback reads this at tap time; it stays null until setClick is called.
   */
  @Bindable
  protected PhoneticActivity.ClickProxy mClick;

  @Bindable
  protected PhoneticViewModel mData;

  /**
   * Each view is assigned once to a final field, so a binding never switches to a different view
   * later; the first three arguments go straight to ViewDataBinding.
   */
  public ActivityPhoneticJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerAd, TextView phoneticLearnBtn, RecyclerView phoneticRecyclerView,
      TextView phonticVoiceBtn, PubTitleBar pubTitleBar, SmartRefreshLayout refreshLayout,
      TextView refreshLoadDataText, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAd = containerAd;
    this.phoneticLearnBtn = phoneticLearnBtn;
    this.phoneticRecyclerView = phoneticRecyclerView;
    this.phonticVoiceBtn = phonticVoiceBtn;
    this.pubTitleBar = pubTitleBar;
    this.refreshLayout = refreshLayout;
    this.refreshLoadDataText = refreshLoadDataText;
    this.titleBarContainer = titleBarContainer;
  }

  /**
   * Abstract so the subclass can record dirty state and schedule a rebind along with storing the
   * value.
   */
  public abstract void setClick(@Nullable PhoneticActivity.ClickProxy click);

  @Nullable
  public PhoneticActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable PhoneticViewModel data);

  @Nullable
  public PhoneticViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityPhoneticJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added under root; with false, root only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneticJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneticJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here, so the layout resource is named in only these two calls and
    // the bind below.
    return ViewDataBinding.<ActivityPhoneticJBinding>inflateInternal(inflater, R.layout.activity_phonetic_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneticJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root element's layout attributes are not turned
    // into layout parameters until the view is added somewhere.
    return ViewDataBinding.<ActivityPhoneticJBinding>inflateInternal(inflater, R.layout.activity_phonetic_j, null, false, component);
  }

  public static ActivityPhoneticJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneticJBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_phonetic_j, since the lookup is keyed
    // by that layout.
    return (ActivityPhoneticJBinding)bind(component, view, R.layout.activity_phonetic_j);
  }
}
