/*
 * Declares the typed view holder for the activity_words_info layout. It exposes twelve non-null
 * view references and two bindable variables, a WordsInfoModel and a WordsInfoActivity.ClickProxy,
 * whose setters are left abstract for a subclass to implement. The static inflate and bind methods
 * create an instance either by inflating that layout or by wrapping a view that is already
 * inflated, and both go through ViewDataBinding helpers. The view fields are final, so they are
 * set once in the constructor and never reassigned.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity;
import com.sollevo.en.grammar.jetpack.words.model.WordsInfoModel;

/**
 * 单词详情
 */
public abstract class ActivityWordsInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout learnModelLayout;

  @NonNull
  public final TextView learnModelText;

  @NonNull
  public final LinearLayout learnNumLayout;

  @NonNull
  public final TextView learnNumText;

  @NonNull
  public final ProgressBar learnProgressBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final LinearLayout wordLearnNewLayout;

  @NonNull
  public final LinearLayout wordReviewLayout;

  @NonNull
  public final TextView wordsInfoFooter;

  /**
   * Current model. Only the subclass's setData writes it, getData reads it back, and it may be
   * null.
   */
  @Bindable
  protected WordsInfoModel mData;

  /**
   * Target for taps on the layout's clickable rows. While it is null, the concrete binding ignores
   * those taps.
   */
  @Bindable
  protected WordsInfoActivity.ClickProxy mClick;

  /**
   * Takes each view in the same order as the fields. _localFieldCount tells the base class how
   * many observable fields this layout can watch.
   */
  public ActivityWordsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout learnModelLayout, TextView learnModelText, LinearLayout learnNumLayout,
      TextView learnNumText, ProgressBar learnProgressBar, LinearLayout main,
      PubTitleBar pubTitleBar, TextView textView35, LinearLayout titleBarContainer,
      LinearLayout wordLearnNewLayout, LinearLayout wordReviewLayout, TextView wordsInfoFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnModelLayout = learnModelLayout;
    this.learnModelText = learnModelText;
    this.learnNumLayout = learnNumLayout;
    this.learnNumText = learnNumText;
    this.learnProgressBar = learnProgressBar;
    this.main = main;
    this.pubTitleBar = pubTitleBar;
    this.textView35 = textView35;
    this.titleBarContainer = titleBarContainer;
    this.wordLearnNewLayout = wordLearnNewLayout;
    this.wordReviewLayout = wordReviewLayout;
    this.wordsInfoFooter = wordsInfoFooter;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null leaves the texts empty and
   * shows the counters as zero.
   */
  public abstract void setData(@Nullable WordsInfoModel data);

  @Nullable
  public WordsInfoModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable WordsInfoActivity.ClickProxy click);

  @Nullable
  public WordsInfoActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates activity_words_info with the default binding component. attachToRoot decides whether
   * the new view is added to root or only uses root for layout parameters.
   */
  @NonNull
  public static ActivityWordsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsInfoBinding>inflateInternal(inflater, R.layout.activity_words_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root view comes back unattached.
   */
  @NonNull
  public static ActivityWordsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsInfoBinding>inflateInternal(inflater, R.layout.activity_words_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_words_info. The cast assumes the view really came
   * from that layout.
   */
  public static ActivityWordsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordsInfoBinding)bind(component, view, R.layout.activity_words_info);
  }
}
