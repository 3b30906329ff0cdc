/*
 * Declares the data binding contract for the video_chapter_json_item_j list item. It holds six
 * view references plus two bindable variables, a click listener and a VChapterJsonEntity, whose
 * setters are left abstract for the implementing class. Static inflate and bind methods create
 * instances through ViewDataBinding and DataBindingUtil, using the default binding component
 * unless one is passed.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

public abstract class VideoChapterJsonItemJBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chapterCardRoot;

  @NonNull
  public final LinearLayout chapterItemLayout;

  @NonNull
  public final ImageView jiantouRight;

  @NonNull
  public final TextView voiceCourseTypeText;

  @NonNull
  public final TextView voiceTimeText;

  @NonNull
  public final TextView voiceTitle;

  /**
   * Written by the subclass's setClick and read by getClick and during binding; stays null until
   * set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected VChapterJsonEntity mData;

  /**
   * _localFieldCount is how many observable fields the subclass watches for changes; the
   * implementation passes 0.
   */
  public VideoChapterJsonItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chapterCardRoot, LinearLayout chapterItemLayout, ImageView jiantouRight,
      TextView voiceCourseTypeText, TextView voiceTimeText, TextView voiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterCardRoot = chapterCardRoot;
    this.chapterItemLayout = chapterItemLayout;
    this.jiantouRight = jiantouRight;
    this.voiceCourseTypeText = voiceCourseTypeText;
    this.voiceTimeText = voiceTimeText;
    this.voiceTitle = voiceTitle;
  }

  /**
   * Abstract so the implementing class can record the change and schedule a rebind; the matching
   * getter only reads the field.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable VChapterJsonEntity Data);

  @Nullable
  public VChapterJsonEntity getData() {
    return mData;
  }

  @NonNull
  public static VideoChapterJsonItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoChapterJsonItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoChapterJsonItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding DataBindingUtil maps to it;
    // root and attachToRoot are passed on to the inflation.
    return ViewDataBinding.<VideoChapterJsonItemJBinding>inflateInternal(inflater, R.layout.video_chapter_json_item_j, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoChapterJsonItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<VideoChapterJsonItemJBinding>inflateInternal(inflater, R.layout.video_chapter_json_item_j, null, false, component);
  }

  public static VideoChapterJsonItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoChapterJsonItemJBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id over an already inflated view; the
    // cast assumes that view came from video_chapter_json_item_j.
    return (VideoChapterJsonItemJBinding)bind(component, view, R.layout.video_chapter_json_item_j);
  }
}
