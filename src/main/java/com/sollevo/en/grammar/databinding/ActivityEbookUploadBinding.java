/*
 * Declares the ebook upload screen's data binding holder: eighteen public view references and
 * static factories. The factories delegate to the data binding library, which creates the concrete
 * subclass for this layout id. The concrete subclass collects the views and passes them to the
 * constructor in parameter order. The three non-deprecated factories fill in the library's default
 * component and forward to the deprecated overloads, which take an explicit component.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public abstract class ActivityEbookUploadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final EditText bookDescEdit;

  @NonNull
  public final LinearLayout bookInfoContainer;

  @NonNull
  public final EditText bookNameText;

  @NonNull
  public final ImageView changeCoverBtn;

  @NonNull
  public final ImageView changeNameBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ProgressBar copyProgress;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descCountText;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressPercentText;

  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final LinearLayout selectCard;

  @NonNull
  public final TextView selectFileBtn;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the concrete subclass, which passes each view cast from its slot in the mapped
   * array. The arguments must match this parameter order exactly, since several share a type: for
   * example, swapping the two EditTexts or the three ImageViews would still compile.
   */
  public ActivityEbookUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, EditText bookDescEdit, LinearLayout bookInfoContainer,
      EditText bookNameText, ImageView changeCoverBtn, ImageView changeNameBtn,
      TextView confirmBtn, ProgressBar copyProgress, ImageView coverImage, TextView descCountText,
      LinearLayout progressContainer, TextView progressPercentText, ScrollView rootScroll,
      LinearLayout selectCard, TextView selectFileBtn, View statusBarHolder,
      FrameLayout titleContainer, TextView titleText) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bookDescEdit = bookDescEdit;
    this.bookInfoContainer = bookInfoContainer;
    this.bookNameText = bookNameText;
    this.changeCoverBtn = changeCoverBtn;
    this.changeNameBtn = changeNameBtn;
    this.confirmBtn = confirmBtn;
    this.copyProgress = copyProgress;
    this.coverImage = coverImage;
    this.descCountText = descCountText;
    this.progressContainer = progressContainer;
    this.progressPercentText = progressPercentText;
    this.rootScroll = rootScroll;
    this.selectCard = selectCard;
    this.selectFileBtn = selectFileBtn;
    this.statusBarHolder = statusBarHolder;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityEbookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil; it may be null, and the Object
    // overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEbookUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an already inflated view instead of inflating a new one.
   */
  public static ActivityEbookUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEbookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ebook_upload and returns the binding the library creates for that
    // layout.
    return ViewDataBinding.<ActivityEbookUploadBinding>inflateInternal(inflater, R.layout.activity_ebook_upload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEbookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is a detached view tree.
    return ViewDataBinding.<ActivityEbookUploadBinding>inflateInternal(inflater, R.layout.activity_ebook_upload, null, false, component);
  }

  @Deprecated
  public static ActivityEbookUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id; the cast succeeds only when the view
    // was inflated from this layout.
    return (ActivityEbookUploadBinding)bind(component, view, R.layout.activity_ebook_upload);
  }
}
