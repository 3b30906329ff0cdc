/*
 * Declares the binding for the activity_gra_question_collects layout, which holds six views, along
 * with static factories that inflate or bind it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call the
 * ViewDataBinding helpers with R.layout.activity_gra_question_collects. A subclass supplies the
 * view references through the constructor, and the fields never change afterwards.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

public abstract class ActivityGraQuestionCollectsBinding extends ViewDataBinding {

  @NonNull
  public final TextView graCollectsClean;

  @NonNull
  public final LinearLayout graCollectsContentLayout;

  @NonNull
  public final LinearLayout graCollectsEmptyLayout;

  @NonNull
  public final RecyclerView graCollectsRecyclerview;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * _localFieldCount is passed to the superclass to size its table of observed fields.
   */
  public ActivityGraQuestionCollectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView graCollectsClean, LinearLayout graCollectsContentLayout,
      LinearLayout graCollectsEmptyLayout, RecyclerView graCollectsRecyclerview,
      PubTitleBar pubTitleBar, LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graCollectsClean = graCollectsClean;
    this.graCollectsContentLayout = graCollectsContentLayout;
    this.graCollectsEmptyLayout = graCollectsEmptyLayout;
    this.graCollectsRecyclerview = graCollectsRecyclerview;
    this.pubTitleBar = pubTitleBar;
    this.titleBarContainer = titleBarContainer;
  }

  @NonNull
  public static ActivityGraQuestionCollectsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGraQuestionCollectsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a view tree that is not added to any parent.
    return ViewDataBinding.<ActivityGraQuestionCollectsBinding>inflateInternal(
        inflater, R.layout.activity_gra_question_collects, null, false, component);
  }

  @NonNull
  public static ActivityGraQuestionCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout parameters, and attachToRoot decides whether the
    // new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGraQuestionCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGraQuestionCollectsBinding>inflateInternal(
        inflater, R.layout.activity_gra_question_collects, root, attachToRoot, component);
  }

  public static ActivityGraQuestionCollectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGraQuestionCollectsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout before the cast.
    return (ActivityGraQuestionCollectsBinding)bind(component, view, R.layout.activity_gra_question_collects);
  }
}
