/*
 * Declares the data-binding base type for the resource detail screen: a final field for each bound
 * view plus a bindable ResourceEntity. The static inflate and bind overloads resolve to
 * activity_resource_detail through ViewDataBinding, using DataBindingUtil.getDefaultComponent()
 * unless a component is given. setEntity is abstract; the concrete class stores the entity in
 * mEntity and refreshes the views from it on the next binding pass. getEntity returns whatever was
 * last stored, or null before any set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityResourceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView authorIconImage;

  @NonNull
  public final TextView authorNameText;

  /**
   * The concrete class sets this card's visibility from the entity: VISIBLE when baiduContent is
   * non-empty, GONE otherwise.
   */
  @NonNull
  public final LinearLayout baiduCard;

  @NonNull
  public final TextView baiduContentText;

  @NonNull
  public final TextView baiduVipHintText;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final TextView copyBaiduBtn;

  @NonNull
  public final TextView copyKuakeBtn;

  @NonNull
  public final TextView downInstructionsText;

  /**
   * Shown or hidden by the same rule as baiduCard, but driven by the entity's kuakeContent.
   */
  @NonNull
  public final LinearLayout kuakeCard;

  @NonNull
  public final TextView kuakeContentText;

  @NonNull
  public final TextView kuakeVipHintText;

  @NonNull
  public final PubTitleBar pubTitleBar;

  /**
   * Filled from the entity's content on each pass. resourceDownNumText, resourceSizeText and
   * resourceTitleText take the display download count, display size and title the same way.
   */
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
  public final TextView resourceSizeText;

  @NonNull
  public final TextView resourceTitleText;

  @NonNull
  public final LinearLayout titleBarContainer;

  @NonNull
  public final TextView usageInstructionsText;

  @NonNull
  public final ImageView vipTagImage;

  @Bindable
  protected ResourceEntity mEntity;

  /**
   * The view parameters come in alphabetical order of field name, not layout order, so the
   * subclass must match each one to its array slot.
   */
  public ActivityResourceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView authorIconImage, TextView authorNameText,
      LinearLayout baiduCard, TextView baiduContentText, TextView baiduVipHintText,
      ImageView collectBtn, TextView copyBaiduBtn, TextView copyKuakeBtn,
      TextView downInstructionsText, LinearLayout kuakeCard, TextView kuakeContentText,
      TextView kuakeVipHintText, PubTitleBar pubTitleBar, TextView resourceContentText,
      RadiusImageBanner resourceCoverBanner, TextView resourceDownNumText,
      TextView resourceMediaIndicator, ViewPager2 resourceMediaPager, TextView resourceSizeText,
      TextView resourceTitleText, LinearLayout titleBarContainer, TextView usageInstructionsText,
      ImageView vipTagImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorIconImage = authorIconImage;
    this.authorNameText = authorNameText;
    this.baiduCard = baiduCard;
    this.baiduContentText = baiduContentText;
    this.baiduVipHintText = baiduVipHintText;
    this.collectBtn = collectBtn;
    this.copyBaiduBtn = copyBaiduBtn;
    this.copyKuakeBtn = copyKuakeBtn;
    this.downInstructionsText = downInstructionsText;
    this.kuakeCard = kuakeCard;
    this.kuakeContentText = kuakeContentText;
    this.kuakeVipHintText = kuakeVipHintText;
    this.pubTitleBar = pubTitleBar;
    this.resourceContentText = resourceContentText;
    this.resourceCoverBanner = resourceCoverBanner;
    this.resourceDownNumText = resourceDownNumText;
    this.resourceMediaIndicator = resourceMediaIndicator;
    this.resourceMediaPager = resourceMediaPager;
    this.resourceSizeText = resourceSizeText;
    this.resourceTitleText = resourceTitleText;
    this.titleBarContainer = titleBarContainer;
    this.usageInstructionsText = usageInstructionsText;
    this.vipTagImage = vipTagImage;
  }

  @NonNull
  public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the layout has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the instance itself is created by the data
    // binding library for activity_resource_detail.
    return ViewDataBinding.<ActivityResourceDetailBinding>inflateInternal(inflater, R.layout.activity_resource_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceDetailBinding>inflateInternal(inflater, R.layout.activity_resource_detail, null, false, component);
  }

  public static ActivityResourceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_resource_detail.
    return (ActivityResourceDetailBinding)bind(component, view, R.layout.activity_resource_detail);
  }

  @Nullable
  public ResourceEntity getEntity() {
    // Returns the last entity stored by setEntity, or null if none has been set.
    return mEntity;
  }

  /**
   * Implementations store the entity and schedule a rebind; the views update in a later binding
   * pass, not inside this call.
   */
  public abstract void setEntity(@Nullable ResourceEntity entity);
}
