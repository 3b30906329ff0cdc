/*
 * Base binding for a video playlist row that holds the card root, item layout, playing badge, time
 * text and title, plus bindable click and data variables. The static inflate and bind methods pass
 * this layout's id to ViewDataBinding, which returns the generated implementation. Callers inflate
 * or bind the row, then set the listener and a VChapterJsonEntity; the views change on the next
 * binding pass. Only the time text and the click listener are driven by these variables.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Data-binding base for R.layout.popwindow_vedio_recycle_item_j, a row of the full-screen video
 * playlist. The click and data variables are applied by the subclass's setClick and setData.
 */
public abstract class PopwindowVedioRecycleItemJBinding extends ViewDataBinding {
  /**
   * Top view of the row (slot 0), with no bound attribute of its own.
   */
  @NonNull
  public final RelativeLayout chapterCardRoot;

  /**
   * Receives the click variable as its click listener.
   */
  @NonNull
  public final LinearLayout chapterItemLayout;

  /**
   * Has only an id and no binding expression, so its visibility and text are the caller's to set.
   */
  @NonNull
  public final TextView playingBadge;

  /**
   * Shows data's timeCount, and is cleared when data is null.
   */
  @NonNull
  public final TextView voiceTimeText;

  /**
   * Has only an id and no binding expression, so the caller sets its text.
   */
  @NonNull
  public final TextView voiceTitle;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected VChapterJsonEntity mData;

  /**
   * The implementation passes slots 0, 1, 4, 2 and 3 for these views, in parameter order.
   */
  public PopwindowVedioRecycleItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chapterCardRoot, LinearLayout chapterItemLayout, TextView playingBadge,
      TextView voiceTimeText, TextView voiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterCardRoot = chapterCardRoot;
    this.chapterItemLayout = chapterItemLayout;
    this.playingBadge = playingBadge;
    this.voiceTimeText = voiceTimeText;
    this.voiceTitle = voiceTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable VChapterJsonEntity data);

  @Nullable
  public VChapterJsonEntity getData() {
    return mData;
  }

  /**
   * Inflates with no parent, so the row's top layout_ attributes have no parent params to apply
   * to.
   */
  @NonNull
  public static PopwindowVedioRecycleItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a root and attachToRoot false, root only supplies the row's layout params.
   */
  @NonNull
  public static PopwindowVedioRecycleItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopwindowVedioRecycleItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to the library unchanged; the non-deprecated overloads use the default
    // one.
    return ViewDataBinding.<PopwindowVedioRecycleItemJBinding>inflateInternal(inflater, R.layout.popwindow_vedio_recycle_item_j, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopwindowVedioRecycleItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopwindowVedioRecycleItemJBinding>inflateInternal(inflater, R.layout.popwindow_vedio_recycle_item_j, null, false, component);
  }

  /**
   * Meant for a view inflated from popwindow_vedio_recycle_item_j, because the deprecated overload
   * casts to this type.
   */
  public static PopwindowVedioRecycleItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopwindowVedioRecycleItemJBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopwindowVedioRecycleItemJBinding)bind(component, view, R.layout.popwindow_vedio_recycle_item_j);
  }
}
