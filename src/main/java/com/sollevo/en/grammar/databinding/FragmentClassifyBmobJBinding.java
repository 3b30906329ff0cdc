/*
 * Abstract data-binding base for the fragment_classify_bmob_j layout, holding seven views from it,
 * among them a PubTitleBar inside a LinearLayout container, a list, an image and a
 * SmartRefreshLayout. A generated subclass supplies the views through the constructor; every
 * static inflate and bind overload forwards to ViewDataBinding with this layout ID, using
 * DataBindingUtil's default component unless a component is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClassifyBmobJBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classifyRecyclerview;

  @NonNull
  public final ImageView mallLevelInfoImg;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshLoadDataText;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final View zhanweiView;

  /**
   * Views are assigned in the order given, without null checks; the subclass decides which
   * inflated view goes into which parameter.
   */
  public FragmentClassifyBmobJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView classifyRecyclerview, ImageView mallLevelInfoImg,
      PubTitleBar pubTitleBar, SmartRefreshLayout refreshLayout, TextView refreshLoadDataText,
      LinearLayout titleBarContainer, View zhanweiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyRecyclerview = classifyRecyclerview;
    this.mallLevelInfoImg = mallLevelInfoImg;
    this.pubTitleBar = pubTitleBar;
    this.refreshLayout = refreshLayout;
    this.refreshLoadDataText = refreshLoadDataText;
    this.titleBarContainer = titleBarContainer;
    this.zhanweiView = zhanweiView;
  }

  @NonNull
  public static FragmentClassifyBmobJBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyBmobJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated form taking an explicit component; inflateInternal inflates the layout and
    // creates the binding together.
    return ViewDataBinding.<FragmentClassifyBmobJBinding>inflateInternal(inflater, R.layout.fragment_classify_bmob_j, null, false, component);
  }

  @NonNull
  public static FragmentClassifyBmobJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyBmobJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyBmobJBinding>inflateInternal(inflater, R.layout.fragment_classify_bmob_j, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static FragmentClassifyBmobJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyBmobJBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_classify_bmob_j layout.
    return (FragmentClassifyBmobJBinding)bind(component, view, R.layout.fragment_classify_bmob_j);
  }
}
