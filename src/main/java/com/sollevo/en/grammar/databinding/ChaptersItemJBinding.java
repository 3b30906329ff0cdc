/*
 * Abstract data-binding holder for the chapters_item_j layout. It exposes seven inflated views as
 * final fields and two bindable variables, a click listener and an AChapterJsonEntity. Their
 * setters are abstract, so the concrete subclass can mark each change dirty and schedule a rebind.
 * Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.chapters_item_j, and uses the default binding component unless the caller passes one.
 * The getters read the protected fields directly, so they return whatever the last setter stored,
 * or null before any set.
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
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;

public abstract class ChaptersItemJBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chapterCardRoot;

  @NonNull
  public final LinearLayout chapterItemLayout;

  @NonNull
  public final ImageView jiantouRight;

  @NonNull
  public final ImageView voiceDownImg;

  @NonNull
  public final RelativeLayout voiceDownLayout;

  @NonNull
  public final TextView voiceDownText;

  @NonNull
  public final TextView voiceTitle;

  /**
   * Stored by setClick; when a bind runs, the subclass attaches it to both chapterItemLayout and
   * voiceDownLayout.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Stored by setData; a bind reads its itemPlaying flag, and a null value is treated as not
   * playing.
   */
  @Bindable
  protected AChapterJsonEntity mData;

  /**
   * The view arguments arrive already cast from the subclass's bindings array, and
   * _localFieldCount is the number of observable fields the binding may register.
   */
  public ChaptersItemJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chapterCardRoot, LinearLayout chapterItemLayout, ImageView jiantouRight,
      ImageView voiceDownImg, RelativeLayout voiceDownLayout, TextView voiceDownText,
      TextView voiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterCardRoot = chapterCardRoot;
    this.chapterItemLayout = chapterItemLayout;
    this.jiantouRight = jiantouRight;
    this.voiceDownImg = voiceDownImg;
    this.voiceDownLayout = voiceDownLayout;
    this.voiceDownText = voiceDownText;
    this.voiceTitle = voiceTitle;
  }

  /**
   * Implementations must store the value in mClick and request a rebind; assigning mClick directly
   * would leave the views unchanged.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable AChapterJsonEntity Data);

  @Nullable
  public AChapterJsonEntity getData() {
    return mData;
  }

  @NonNull
  public static ChaptersItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChaptersItemJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChaptersItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ChaptersItemJBinding>inflateInternal(inflater, R.layout.chapters_item_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChaptersItemJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ChaptersItemJBinding>inflateInternal(inflater, R.layout.chapters_item_j, null, false, component);
  }

  public static ChaptersItemJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChaptersItemJBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated chapters_item_j view; the cast fails if the view
    // belongs to a different layout's binding.
    return (ChaptersItemJBinding)bind(component, view, R.layout.chapters_item_j);
  }
}
