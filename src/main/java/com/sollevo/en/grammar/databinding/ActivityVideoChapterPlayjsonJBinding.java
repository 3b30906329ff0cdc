/*
 * Declares the binding contract for the video-chapter playback layout. It holds sixteen final view
 * references, among them a RecyclerView, a NestedScrollView and a WebView, plus bindable
 * click-proxy and view-model variables whose setters a subclass implements. The static inflate and
 * bind overloads all pass the activity_video_chapter_playjson_j resource to ViewDataBinding
 * helpers, using the default component when none is given. Callers get an instance from these and
 * then supply the view model and click proxy through the setters.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityVideoChapterPlayjsonJBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterAllNumText;

  @NonNull
  public final TextView chapterAllText;

  @NonNull
  public final RecyclerView chapterJsonRecyclerView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final TextView downBtn;

  @NonNull
  public final TextView learnedLastTimeCourseTitle;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * The type is the WebView of the imported com.tencent.smtt.sdk package, not
   * android.webkit.WebView, so code using this field must use that SDK's API.
   */
  @NonNull
  public final WebView tencentWebview;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final LinearLayout tvLearnedLastTimeLayout;

  @NonNull
  public final TextView vchapterConllectionBtn;

  @NonNull
  public final TextView vchapterFullScreenBtn;

  @NonNull
  public final ImageButton vchapterWriteBtn;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView vidoPlayTypeText;

  /**
   * Set only by the subclass's setClick; getClick returns null until then.
   */
  @Bindable
  protected VideoChapterPlayJsonActivity.ClickProxy mClick;

  /**
   * Set only by the subclass's setData; getData returns null until then.
   */
  @Bindable
  protected VideoChapterViewModel mData;

  /**
   * The view arguments follow the field order and are stored as given; _localFieldCount goes to
   * the base class as the subclass's number of observable slots.
   */
  public ActivityVideoChapterPlayjsonJBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterAllNumText, TextView chapterAllText,
      RecyclerView chapterJsonRecyclerView, FrameLayout containerAd, TextView downBtn,
      TextView learnedLastTimeCourseTitle, PubTitleBar pubTitleBar, NestedScrollView scrollview,
      WebView tencentWebview, LinearLayout titleBarContainer, LinearLayout tvLearnedLastTimeLayout,
      TextView vchapterConllectionBtn, TextView vchapterFullScreenBtn, ImageButton vchapterWriteBtn,
      LinearLayout videoLayout, TextView vidoPlayTypeText) {
    // The base constructor runs first, so the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterAllNumText = chapterAllNumText;
    this.chapterAllText = chapterAllText;
    this.chapterJsonRecyclerView = chapterJsonRecyclerView;
    this.containerAd = containerAd;
    this.downBtn = downBtn;
    this.learnedLastTimeCourseTitle = learnedLastTimeCourseTitle;
    this.pubTitleBar = pubTitleBar;
    this.scrollview = scrollview;
    this.tencentWebview = tencentWebview;
    this.titleBarContainer = titleBarContainer;
    this.tvLearnedLastTimeLayout = tvLearnedLastTimeLayout;
    this.vchapterConllectionBtn = vchapterConllectionBtn;
    this.vchapterFullScreenBtn = vchapterFullScreenBtn;
    this.vchapterWriteBtn = vchapterWriteBtn;
    this.videoLayout = videoLayout;
    this.vidoPlayTypeText = vidoPlayTypeText;
  }

  /**
   * Abstract: the subclass decides how storing the proxy schedules a rebind.
   */
  public abstract void setClick(@Nullable VideoChapterPlayJsonActivity.ClickProxy click);

  @Nullable
  public VideoChapterPlayJsonActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable VideoChapterViewModel data);

  @Nullable
  public VideoChapterViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityVideoChapterPlayjsonJBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoChapterPlayjsonJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoChapterPlayjsonJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout resource, so a layout rename
    // must update this call and the next one.
    return ViewDataBinding.<ActivityVideoChapterPlayjsonJBinding>inflateInternal(inflater, R.layout.activity_video_chapter_playjson_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoChapterPlayjsonJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoChapterPlayjsonJBinding>inflateInternal(inflater, R.layout.activity_video_chapter_playjson_j, null, false, component);
  }

  public static ActivityVideoChapterPlayjsonJBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoChapterPlayjsonJBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (ActivityVideoChapterPlayjsonJBinding)bind(component, view, R.layout.activity_video_chapter_playjson_j);
  }
}
