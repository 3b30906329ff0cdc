/*
 * Binds the views of the reader adjustment dialog layout so callers get them as typed fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. The inflate methods end in bind. bind resolves
 * every required child by id in a fixed order, and it builds the instance only when all of them
 * are found. Otherwise it throws, naming the first id it could not find. The instance holds only
 * final references, so its fields keep pointing at the views from that one lookup.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

/**
 * Instances come only from bind, because the constructor is private, so each non-null field
 * annotation is backed by bind's null checks.
 */
public final class DialogCourseContentReaderAdjustBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy; bind casts whatever root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView fontPuhuiBtn;

  @NonNull
  public final TextView fontSerifBtn;

  @NonNull
  public final TextView fontShuheiBtn;

  @NonNull
  public final TextView fontZcoolBtn;

  @NonNull
  public final SeekBar lineSpacingSeekBar;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final FrameLayout themeDarkBlock;

  @NonNull
  public final TextView themeDarkLabel;

  @NonNull
  public final LinearLayout themeDarkLayout;

  @NonNull
  public final FrameLayout themeGreenBlock;

  @NonNull
  public final TextView themeGreenLabel;

  @NonNull
  public final LinearLayout themeGreenLayout;

  @NonNull
  public final FrameLayout themeLightBlock;

  @NonNull
  public final TextView themeLightLabel;

  @NonNull
  public final LinearLayout themeLightLayout;

  @NonNull
  public final FrameLayout themeSepiaBlock;

  @NonNull
  public final TextView themeSepiaLabel;

  @NonNull
  public final LinearLayout themeSepiaLayout;

  /**
   * Stores each already resolved view; it does no lookup or validation itself and relies on bind
   * having checked every argument.
   */
  private DialogCourseContentReaderAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView fontPuhuiBtn, @NonNull TextView fontSerifBtn,
      @NonNull TextView fontShuheiBtn, @NonNull TextView fontZcoolBtn,
      @NonNull SeekBar lineSpacingSeekBar, @NonNull TextView previewText, @NonNull SeekBar seekBar,
      @NonNull TextView submitBtn, @NonNull FrameLayout themeDarkBlock,
      @NonNull TextView themeDarkLabel, @NonNull LinearLayout themeDarkLayout,
      @NonNull FrameLayout themeGreenBlock, @NonNull TextView themeGreenLabel,
      @NonNull LinearLayout themeGreenLayout, @NonNull FrameLayout themeLightBlock,
      @NonNull TextView themeLightLabel, @NonNull LinearLayout themeLightLayout,
      @NonNull FrameLayout themeSepiaBlock, @NonNull TextView themeSepiaLabel,
      @NonNull LinearLayout themeSepiaLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.fontPuhuiBtn = fontPuhuiBtn;
    this.fontSerifBtn = fontSerifBtn;
    this.fontShuheiBtn = fontShuheiBtn;
    this.fontZcoolBtn = fontZcoolBtn;
    this.lineSpacingSeekBar = lineSpacingSeekBar;
    this.previewText = previewText;
    this.seekBar = seekBar;
    this.submitBtn = submitBtn;
    this.themeDarkBlock = themeDarkBlock;
    this.themeDarkLabel = themeDarkLabel;
    this.themeDarkLayout = themeDarkLayout;
    this.themeGreenBlock = themeGreenBlock;
    this.themeGreenLabel = themeGreenLabel;
    this.themeGreenLayout = themeGreenLayout;
    this.themeLightBlock = themeLightBlock;
    this.themeLightLabel = themeLightLabel;
    this.themeLightLayout = themeLightLayout;
    this.themeSepiaBlock = themeSepiaBlock;
    this.themeSepiaLabel = themeSepiaLabel;
    this.themeSepiaLayout = themeSepiaLayout;
  }

  /**
   * Returns the same LinearLayout passed to bind, which callers add to a dialog or window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogCourseContentReaderAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseContentReaderAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_course_content_reader_adjust, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root inflated from the matching layout; each listed id must exist beneath it or the
   * call throws.
   */
  @NonNull
  public static DialogCourseContentReaderAdjustBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup writes its id into id before checking the result, so a break leaves id holding
    // the id that failed. For example, if cancel_btn through line_spacing_seekBar are found but
    // preview_text is absent, id equals R.id.preview_text when control leaves the block.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.font_puhui_btn;
      TextView fontPuhuiBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontPuhuiBtn == null) {
        break missingId;
      }

      id = R.id.font_serif_btn;
      TextView fontSerifBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontSerifBtn == null) {
        break missingId;
      }

      id = R.id.font_shuhei_btn;
      TextView fontShuheiBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontShuheiBtn == null) {
        break missingId;
      }

      id = R.id.font_zcool_btn;
      TextView fontZcoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontZcoolBtn == null) {
        break missingId;
      }

      id = R.id.line_spacing_seekBar;
      SeekBar lineSpacingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacingSeekBar == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.theme_dark_block;
      FrameLayout themeDarkBlock = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkBlock == null) {
        break missingId;
      }

      id = R.id.theme_dark_label;
      TextView themeDarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkLabel == null) {
        break missingId;
      }

      id = R.id.theme_dark_layout;
      LinearLayout themeDarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeDarkLayout == null) {
        break missingId;
      }

      id = R.id.theme_green_block;
      FrameLayout themeGreenBlock = ViewBindings.findChildViewById(rootView, id);
      if (themeGreenBlock == null) {
        break missingId;
      }

      id = R.id.theme_green_label;
      TextView themeGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeGreenLabel == null) {
        break missingId;
      }

      id = R.id.theme_green_layout;
      LinearLayout themeGreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeGreenLayout == null) {
        break missingId;
      }

      id = R.id.theme_light_block;
      FrameLayout themeLightBlock = ViewBindings.findChildViewById(rootView, id);
      if (themeLightBlock == null) {
        break missingId;
      }

      id = R.id.theme_light_label;
      TextView themeLightLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeLightLabel == null) {
        break missingId;
      }

      id = R.id.theme_light_layout;
      LinearLayout themeLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLightLayout == null) {
        break missingId;
      }

      id = R.id.theme_sepia_block;
      FrameLayout themeSepiaBlock = ViewBindings.findChildViewById(rootView, id);
      if (themeSepiaBlock == null) {
        break missingId;
      }

      id = R.id.theme_sepia_label;
      TextView themeSepiaLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeSepiaLabel == null) {
        break missingId;
      }

      id = R.id.theme_sepia_layout;
      LinearLayout themeSepiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeSepiaLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new DialogCourseContentReaderAdjustBinding((LinearLayout) rootView, cancelBtn,
          fontPuhuiBtn, fontSerifBtn, fontShuheiBtn, fontZcoolBtn, lineSpacingSeekBar, previewText,
          seekBar, submitBtn, themeDarkBlock, themeDarkLabel, themeDarkLayout, themeGreenBlock,
          themeGreenLabel, themeGreenLayout, themeLightBlock, themeLightLabel, themeLightLayout,
          themeSepiaBlock, themeSepiaLabel, themeSepiaLayout);
    }
    // getResourceName turns the failing id into a readable name in package:type/entry form, such
    // as one ending in id/preview_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
