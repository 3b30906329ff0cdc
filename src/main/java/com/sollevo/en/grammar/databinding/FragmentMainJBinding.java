/*
 * Gives typed access to the views of the fragment_main_j layout and to its two bindable variables,
 * a MainFragment.ClickProxy and a MainViewModel. The constructor receives views that have already
 * been found and stores each in a final public field, so they never change for the life of the
 * binding. The getters return the protected fields, while the setters are abstract and left to the
 * concrete subclass. The static inflate and bind methods pass R.layout.fragment_main_j to the
 * ViewDataBinding helpers, so every instance they return is tied to that layout. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.main.fragment.MainFragment;
import com.sollevo.en.grammar.jetpack.main.viewmodel.MainViewModel;
import com.sollevo.en.grammar.jetpack.media3.MediaPlayerView;
import com.sollevo.en.grammar.view.MarqueeTextView;
import com.sollevo.en.grammar.view.RadiusImageBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class FragmentMainJBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView collectBooksIsEmpty;

  @NonNull
  public final RecyclerView collectBooksRecyclerview;

  @NonNull
  public final LinearLayout collectionIsEmpty;

  @NonNull
  public final RecyclerView collectionRecyclerview;

  @NonNull
  public final TextView grammarPointDateText;

  @NonNull
  public final TextView grammarPointTitleText;

  @NonNull
  public final RadiusImageView homeBannerGrammarPointImg;

  @NonNull
  public final RadiusImageView learnImage;

  @NonNull
  public final RecyclerView mainGridRecycleView;

  @NonNull
  public final RadiusImageView mainNetDiskImageview;

  @NonNull
  public final LinearLayout mainNetDiskLayout;

  @NonNull
  public final RadiusImageBanner mainTopBanner;

  @NonNull
  public final MediaPlayerView mediaPlayerView;

  @NonNull
  public final LinearLayout newVerDevelopmentLayout;

  @NonNull
  public final RadiusImageView phoneticImage;

  @NonNull
  public final LinearLayout phoneticLayout;

  @NonNull
  public final TextView phoneticTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView todayUpdateRecyclerview;

  @NonNull
  public final ImageView usageTutorialCloseBtn;

  @NonNull
  public final LinearLayout usageTutorialLayout;

  @NonNull
  public final TextView usageTutorialText;

  @NonNull
  public final MarqueeTextView vipSalesContentText;

  @NonNull
  public final TextView zeroLearnTitle;

  /**
   * Holds the click handler set through setClick; FragmentMainJBindingImpl reads it each time a
   * bound view is clicked, so it may stay null until then.
   */
  @Bindable
  protected MainFragment.ClickProxy mClick;

  /**
   * Holds the view model set through setData; in FragmentMainJBindingImpl the setter only stores
   * it here, and no binding step reads it.
   */
  @Bindable
  protected MainViewModel mData;

  /**
   * The view arguments must arrive in the same order as the fields, because each one is assigned
   * to the field of the same name with no check of its type beyond the declared parameter type.
   */
  public FragmentMainJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerLayout, TextView collectBooksIsEmpty,
      RecyclerView collectBooksRecyclerview, LinearLayout collectionIsEmpty,
      RecyclerView collectionRecyclerview, TextView grammarPointDateText,
      TextView grammarPointTitleText, RadiusImageView homeBannerGrammarPointImg,
      RadiusImageView learnImage, RecyclerView mainGridRecycleView,
      RadiusImageView mainNetDiskImageview, LinearLayout mainNetDiskLayout,
      RadiusImageBanner mainTopBanner, MediaPlayerView mediaPlayerView,
      LinearLayout newVerDevelopmentLayout, RadiusImageView phoneticImage,
      LinearLayout phoneticLayout, TextView phoneticTitle, SmartRefreshLayout smartRefresh,
      RecyclerView todayUpdateRecyclerview, ImageView usageTutorialCloseBtn,
      LinearLayout usageTutorialLayout, TextView usageTutorialText,
      MarqueeTextView vipSalesContentText, TextView zeroLearnTitle) {
    // The local field count is handed to the base class, which uses it to size its tracking of
    // observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.collectBooksIsEmpty = collectBooksIsEmpty;
    this.collectBooksRecyclerview = collectBooksRecyclerview;
    this.collectionIsEmpty = collectionIsEmpty;
    this.collectionRecyclerview = collectionRecyclerview;
    this.grammarPointDateText = grammarPointDateText;
    this.grammarPointTitleText = grammarPointTitleText;
    this.homeBannerGrammarPointImg = homeBannerGrammarPointImg;
    this.learnImage = learnImage;
    this.mainGridRecycleView = mainGridRecycleView;
    this.mainNetDiskImageview = mainNetDiskImageview;
    this.mainNetDiskLayout = mainNetDiskLayout;
    this.mainTopBanner = mainTopBanner;
    this.mediaPlayerView = mediaPlayerView;
    this.newVerDevelopmentLayout = newVerDevelopmentLayout;
    this.phoneticImage = phoneticImage;
    this.phoneticLayout = phoneticLayout;
    this.phoneticTitle = phoneticTitle;
    this.smartRefresh = smartRefresh;
    this.todayUpdateRecyclerview = todayUpdateRecyclerview;
    this.usageTutorialCloseBtn = usageTutorialCloseBtn;
    this.usageTutorialLayout = usageTutorialLayout;
    this.usageTutorialText = usageTutorialText;
    this.vipSalesContentText = vipSalesContentText;
    this.zeroLearnTitle = zeroLearnTitle;
  }

  /**
   * Implemented by the subclass, which stores the proxy and also schedules a rebind.
   */
  public abstract void setClick(@Nullable MainFragment.ClickProxy click);

  @Nullable
  public MainFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Implemented by the subclass, which only stores the reference.
   */
  public abstract void setData(@Nullable MainViewModel data);

  @Nullable
  public MainViewModel getData() {
    return mData;
  }

  /**
   * Inflates the layout under the given parent and attaches it only when attachToRoot is true,
   * using the default binding component.
   */
  @NonNull
  public static FragmentMainJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentMainJBinding>inflateInternal(inflater, R.layout.fragment_main_j, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in this call, or in the one above, with the fixed layout id.
    return ViewDataBinding.<FragmentMainJBinding>inflateInternal(inflater, R.layout.fragment_main_j, root, attachToRoot, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_main_j rather than inflating a new
   * one.
   */
  public static FragmentMainJBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainJBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding for this layout id; the layout id is fixed,
    // so only views from fragment_main_j fit here.
    return (FragmentMainJBinding)bind(component, view, R.layout.fragment_main_j);
  }
}
