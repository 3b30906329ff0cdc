/*
 * Holds typed references to the views of the reading-screen layout, plus the ReadingViewModel
 * shown in them, and offers the static entry points that build or attach that layout. Each
 * overload without a component forwards to the one that takes DataBindingUtil's default component.
 * The inflate path then asks ViewDataBinding.inflateInternal to build the
 * R.layout.fragment_reading_layout tree, while bind wraps a tree that already exists.
 * FragmentReadingLayoutBindingImpl fills the view fields through the constructor and implements
 * setData, so callers read views from the fields instead of looking them up by id.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.viewmodel.ReadingViewModel;
import com.sollevo.en.grammar.jetpack.widget.Mp3ContentPlayView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class FragmentReadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerShowView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView answerZhText;

  @NonNull
  public final TextView contentZhGoneView;

  @NonNull
  public final RecyclerView contentsRecycleview;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RecyclerView grammarsRecycleview;

  @NonNull
  public final RadiusImageView homeBannerGrammarPointImg;

  @NonNull
  public final LinearLayout operationBar;

  @NonNull
  public final Mp3ContentPlayView playContentImg;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final ImageView readingClassImg;

  @NonNull
  public final TextView readingClassText;

  @NonNull
  public final NestedScrollView readingContentScroll;

  @NonNull
  public final TextView readingEmptyText;

  @NonNull
  public final LinearLayout readingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speakingHintView;

  @NonNull
  public final ImageView textSettImg;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView wordsRecycleview;

  /**
   * The model last passed to setData, read by getData and by the subclass's binding pass; it stays
   * null until setData is called.
   */
  @Bindable
  protected ReadingViewModel mData;

  /**
   * Receives every view already located in the inflated tree, plus the number of observable fields
   * the subclass watches. The reading binding passes 1 here, for the LiveData of the reading
   * entity. ViewDataBinding uses that count to track those observables.
   */
  public FragmentReadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerShowView, TextView answerText, TextView answerZhText, TextView contentZhGoneView,
      RecyclerView contentsRecycleview, LinearLayout dateLayout, TextView dateView,
      RecyclerView grammarsRecycleview, RadiusImageView homeBannerGrammarPointImg,
      LinearLayout operationBar, Mp3ContentPlayView playContentImg, TextView questionTitle,
      ImageView readingClassImg, TextView readingClassText, NestedScrollView readingContentScroll,
      TextView readingEmptyText, LinearLayout readingLayout, SmartRefreshLayout refreshLayout,
      SeekBar seekBar, TextView speakingHintView, ImageView textSettImg, TextView textView22,
      TextView textView37, TextView textView38, TextView textView39, TextView textView40,
      TextView textView41, TextView titleView, RecyclerView wordsRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerShowView = answerShowView;
    this.answerText = answerText;
    this.answerZhText = answerZhText;
    this.contentZhGoneView = contentZhGoneView;
    this.contentsRecycleview = contentsRecycleview;
    this.dateLayout = dateLayout;
    this.dateView = dateView;
    this.grammarsRecycleview = grammarsRecycleview;
    this.homeBannerGrammarPointImg = homeBannerGrammarPointImg;
    this.operationBar = operationBar;
    this.playContentImg = playContentImg;
    this.questionTitle = questionTitle;
    this.readingClassImg = readingClassImg;
    this.readingClassText = readingClassText;
    this.readingContentScroll = readingContentScroll;
    this.readingEmptyText = readingEmptyText;
    this.readingLayout = readingLayout;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.speakingHintView = speakingHintView;
    this.textSettImg = textSettImg;
    this.textView22 = textView22;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.titleView = titleView;
    this.wordsRecycleview = wordsRecycleview;
  }

  /**
   * Returns null until setData has been called, and again after setData(null).
   */
  @Nullable
  public ReadingViewModel getData() {
    return mData;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass, not during this call.
   */
  public abstract void setData(@Nullable ReadingViewModel data);

  /**
   * Builds a detached tree, with no parent and attachToRoot false; the caller must add getRoot()
   * to a parent itself.
   */
  @NonNull
  public static FragmentReadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReadingLayoutBinding>inflateInternal(inflater, R.layout.fragment_reading_layout, null, false, component);
  }

  /**
   * A non-null root supplies layout parameters for the new tree, and attachToRoot true also adds
   * the tree to that root.
   */
  @NonNull
  public static FragmentReadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadingLayoutBinding>inflateInternal(inflater, R.layout.fragment_reading_layout, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from fragment_reading_layout; the result is cast to this
   * type, so a view from another layout does not yield a reading binding.
   */
  public static FragmentReadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReadingLayoutBinding)bind(component, view, R.layout.fragment_reading_layout);
  }
}
