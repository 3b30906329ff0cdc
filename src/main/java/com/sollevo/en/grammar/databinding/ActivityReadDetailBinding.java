/*
 * Holds a final, non-null reference to each view of the activity_read_detail layout plus one
 * bindable ResourceEntity. setEntity is left to a concrete subclass that copies entity values into
 * some of these views. The static inflate and bind overloads all resolve the same layout resource
 * through ViewDataBinding, and those without a component argument use
 * DataBindingUtil.getDefaultComponent(). Callers reach every view through these fields instead of
 * findViewById.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.view.RadiusImageBanner;

public abstract class ActivityReadDetailBinding extends ViewDataBinding {
  /**
   * baiduCard and kuakeCard are the containers whose visibility the subclass sets from the entity,
   * hiding each when its content string is empty.
   */
  @NonNull
  public final LinearLayout baiduCard;

  @NonNull
  public final TextView baiduContentText;

  @NonNull
  public final TextView baiduVipHintText;

  @NonNull
  public final LinearLayout classifyTagsContainer;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final TextView copyBaiduBtn;

  @NonNull
  public final TextView copyKuakeBtn;

  @NonNull
  public final TextView downInstructionsText;

  @NonNull
  public final TextView ebookEpubText;

  @NonNull
  public final LinearLayout ebookFormatSelector;

  @NonNull
  public final TextView ebookPdfText;

  /**
   * goReadImage, collectBtn and the copy buttons are exposed as plain handles; no binding
   * expression in the subclass touches them.
   */
  @NonNull
  public final ImageView goReadImage;

  @NonNull
  public final LinearLayout kuakeCard;

  @NonNull
  public final TextView kuakeContentText;

  @NonNull
  public final TextView kuakeVipHintText;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final TextView resourceContentText;

  @NonNull
  public final RadiusImageBanner resourceCoverBanner;

  @NonNull
  public final TextView resourceDownNumText;

  @NonNull
  public final TextView resourceMediaIndicator;

  @NonNull
  public final ViewPager2 resourceMediaPager;

  @NonNull
  public final TextView resourceTitleText;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final TextView usageInstructionsText;

  /**
   * Null until setEntity runs; the subclass reads it once per rebind, and a null entity hides both
   * cards and sets the bound texts to null.
   */
  @Bindable
  protected ResourceEntity mEntity;

  /**
   * Argument order must match the subclass's casts from its bindings array; swapping two views of
   * the same type would still compile but wire the wrong widget.
   */
  public ActivityReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baiduCard, TextView baiduContentText, TextView baiduVipHintText,
      LinearLayout classifyTagsContainer, ImageView collectBtn, TextView copyBaiduBtn,
      TextView copyKuakeBtn, TextView downInstructionsText, TextView ebookEpubText,
      LinearLayout ebookFormatSelector, TextView ebookPdfText, ImageView goReadImage,
      LinearLayout kuakeCard, TextView kuakeContentText, TextView kuakeVipHintText,
      PubTitleBar pubTitleBar, TextView resourceContentText, RadiusImageBanner resourceCoverBanner,
      TextView resourceDownNumText, TextView resourceMediaIndicator, ViewPager2 resourceMediaPager,
      TextView resourceTitleText, LinearLayout titleBarContainer, TextView usageInstructionsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baiduCard = baiduCard;
    this.baiduContentText = baiduContentText;
    this.baiduVipHintText = baiduVipHintText;
    this.classifyTagsContainer = classifyTagsContainer;
    this.collectBtn = collectBtn;
    this.copyBaiduBtn = copyBaiduBtn;
    this.copyKuakeBtn = copyKuakeBtn;
    this.downInstructionsText = downInstructionsText;
    this.ebookEpubText = ebookEpubText;
    this.ebookFormatSelector = ebookFormatSelector;
    this.ebookPdfText = ebookPdfText;
    this.goReadImage = goReadImage;
    this.kuakeCard = kuakeCard;
    this.kuakeContentText = kuakeContentText;
    this.kuakeVipHintText = kuakeVipHintText;
    this.pubTitleBar = pubTitleBar;
    this.resourceContentText = resourceContentText;
    this.resourceCoverBanner = resourceCoverBanner;
    this.resourceDownNumText = resourceDownNumText;
    this.resourceMediaIndicator = resourceMediaIndicator;
    this.resourceMediaPager = resourceMediaPager;
    this.resourceTitleText = resourceTitleText;
    this.titleBarContainer = titleBarContainer;
    this.usageInstructionsText = usageInstructionsText;
  }

  /**
   * The subclass stores the entity, sets its dirty bit and requests a rebind; getEntity only
   * returns the stored field.
   */
  public abstract void setEntity(@Nullable ResourceEntity entity);

  @Nullable
  public ResourceEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree under root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout resource is named in
    // just these calls and bind.
    return ViewDataBinding.<ActivityReadDetailBinding>inflateInternal(inflater, R.layout.activity_read_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout attributes are not turned into layout
    // parameters.
    return ViewDataBinding.<ActivityReadDetailBinding>inflateInternal(inflater, R.layout.activity_read_detail, null, false, component);
  }

  public static ActivityReadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_read_detail, since the lookup
    // is keyed by that layout.
    return (ActivityReadDetailBinding)bind(component, view, R.layout.activity_read_detail);
  }
}
