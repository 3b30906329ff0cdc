/*
 * Abstract data binding for the main_today_update_item_j layout, exposing two course images, a
 * video marker image, a state text view and a voice image layout, plus bindable click listener and
 * TodayUpdateEntity variables. The static bind and inflate factories supply the layout id and,
 * when none is passed, DataBindingUtil's default component to ViewDataBinding's bind and
 * inflateInternal, then cast the result to this type. The setters are abstract; a subclass records
 * the new value and refreshes the views, while the getters return whatever was last stored.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity;

public abstract class MainTodayUpdateItemJBinding extends ViewDataBinding {

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final ImageView courseImgBgYuan;

  @NonNull
  public final ImageView isVideoImg;

  @NonNull
  public final TextView toadyUpdateStateText;

  @NonNull
  public final RelativeLayout voiceImgLayout;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Holds the entity whose fields a subclass writes into the views; null until setData is called.
   */
  @Bindable
  protected TodayUpdateEntity mData;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields; the five
   * view references are stored as given.
   */
  public MainTodayUpdateItemJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView courseImg, ImageView courseImgBgYuan, ImageView isVideoImg,
      TextView toadyUpdateStateText, RelativeLayout voiceImgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseImgBgYuan = courseImgBgYuan;
    this.isVideoImg = isVideoImg;
    this.toadyUpdateStateText = toadyUpdateStateText;
    this.voiceImgLayout = voiceImgLayout;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  public abstract void setData(@Nullable TodayUpdateEntity data);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public TodayUpdateEntity getData() {
    return mData;
  }

  /**
   * Uses the default binding component; the view must come from main_today_update_item_j for this
   * binding to match it.
   */
  public static MainTodayUpdateItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTodayUpdateItemJBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for this view.
    return (MainTodayUpdateItemJBinding)bind(component, view, R.layout.main_today_update_item_j);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MainTodayUpdateItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTodayUpdateItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainTodayUpdateItemJBinding)inflateInternal(inflater, R.layout.main_today_update_item_j, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static MainTodayUpdateItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTodayUpdateItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag give a standalone root, as the single-argument inflate
    // needs.
    return (MainTodayUpdateItemJBinding)inflateInternal(inflater, R.layout.main_today_update_item_j, null, false, component);
  }
}
