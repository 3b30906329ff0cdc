/*
 * Declares the binding for the English reading layout. It holds nine view fields, each set once by
 * the constructor, plus static inflate and bind entry points. The inflate overloads without a
 * component fill in DataBindingUtil's default component, and all of them end in inflateInternal
 * with the fragment_english_reading layout id. The bind overloads pass the view and that same
 * layout to ViewDataBinding's bind and cast the result to this type.
 * FragmentEnglishReadingBindingImpl supplies the actual views from its mapped slots, so this type
 * only carries the references.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentEnglishReadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout classContainer;

  @NonNull
  public final ConstraintLayout ebookUploadBanner;

  @NonNull
  public final TextView ebookUploadBannerBtn;

  @NonNull
  public final TextView ebookUploadBannerDesc;

  @NonNull
  public final ImageView ebookUploadBannerIcon;

  @NonNull
  public final RecyclerView resourceClassRecyclerView;

  @NonNull
  public final TextView resourceEmptyText;

  @NonNull
  public final RecyclerView resourceRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * _localFieldCount tells the base class how many observable fields the binding watches.
   * FragmentEnglishReadingBindingImpl passes 0 because it observes nothing.
   */
  public FragmentEnglishReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout classContainer, ConstraintLayout ebookUploadBanner,
      TextView ebookUploadBannerBtn, TextView ebookUploadBannerDesc,
      ImageView ebookUploadBannerIcon, RecyclerView resourceClassRecyclerView,
      TextView resourceEmptyText, RecyclerView resourceRecyclerView,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classContainer = classContainer;
    this.ebookUploadBanner = ebookUploadBanner;
    this.ebookUploadBannerBtn = ebookUploadBannerBtn;
    this.ebookUploadBannerDesc = ebookUploadBannerDesc;
    this.ebookUploadBannerIcon = ebookUploadBannerIcon;
    this.resourceClassRecyclerView = resourceClassRecyclerView;
    this.resourceEmptyText = resourceEmptyText;
    this.resourceRecyclerView = resourceRecyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentEnglishReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnglishReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the component is filled in with the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnglishReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnglishReadingBinding>inflateInternal(inflater, R.layout.fragment_english_reading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnglishReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, so the caller must add the root
    // view itself.
    return ViewDataBinding.<FragmentEnglishReadingBinding>inflateInternal(inflater, R.layout.fragment_english_reading, null, false, component);
  }

  public static FragmentEnglishReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnglishReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of a fragment_english_reading
    // layout.
    return (FragmentEnglishReadingBinding)bind(component, view, R.layout.fragment_english_reading);
  }
}
