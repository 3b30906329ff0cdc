/*
 * Wraps the dialog_lrc_text_adjust_layout view tree, whose root must be a LinearLayout, in one
 * object holding final, typed references to 26 child views. These are five colour entries, each a
 * FrameLayout block, a TextView label and a LinearLayout; four font TextViews; two section
 * LinearLayouts; two SeekBars; a preview TextView; and cancel and submit TextViews. Callers either
 * inflate the layout through an inflate overload or pass an already inflated root to bind. Both
 * routes end in bind, which looks up every ID in a fixed order and only then calls the private
 * constructor. A binding therefore exists only when all 26 views were found, and any absence ends
 * in a NullPointerException naming the first missing ID.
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

public final class DialogLrcTextAdjustLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Each of the five colour entries (charcoal, ink green, navy, theme green, warm brown) is bound
   * as three separate views: a FrameLayout block, a TextView label and a LinearLayout. All fifteen
   * IDs are required.
   */
  @NonNull
  public final FrameLayout colorCharcoalBlock;

  @NonNull
  public final TextView colorCharcoalLabel;

  @NonNull
  public final LinearLayout colorCharcoalLayout;

  @NonNull
  public final FrameLayout colorInkGreenBlock;

  @NonNull
  public final TextView colorInkGreenLabel;

  @NonNull
  public final LinearLayout colorInkGreenLayout;

  @NonNull
  public final FrameLayout colorNavyBlock;

  @NonNull
  public final TextView colorNavyLabel;

  @NonNull
  public final LinearLayout colorNavyLayout;

  @NonNull
  public final FrameLayout colorThemeGreenBlock;

  @NonNull
  public final TextView colorThemeGreenLabel;

  @NonNull
  public final LinearLayout colorThemeGreenLayout;

  @NonNull
  public final FrameLayout colorWarmBrownBlock;

  @NonNull
  public final TextView colorWarmBrownLabel;

  @NonNull
  public final LinearLayout colorWarmBrownLayout;

  @NonNull
  public final TextView fontPuhuiBtn;

  @NonNull
  public final LinearLayout fontSectionLayout;

  @NonNull
  public final TextView fontSerifBtn;

  @NonNull
  public final TextView fontShuheiBtn;

  @NonNull
  public final TextView fontZcoolBtn;

  @NonNull
  public final LinearLayout lineHeightSectionLayout;

  /**
   * One of two SeekBars. This one maps to R.id.line_spacing_seekBar, and the mixed case of that ID
   * carries over into the generated field name.
   */
  @NonNull
  public final SeekBar lineSpacingSeekBar;

  @NonNull
  public final TextView previewText;

  /**
   * The other SeekBar maps to the bare R.id.seekBar. The lookup only searches under this layout's
   * root, so a seekBar ID used in some other layout does not interfere.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument; the
   * constructor itself only stores the references and performs no lookup or check.
   */
  private DialogLrcTextAdjustLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull FrameLayout colorCharcoalBlock,
      @NonNull TextView colorCharcoalLabel, @NonNull LinearLayout colorCharcoalLayout,
      @NonNull FrameLayout colorInkGreenBlock, @NonNull TextView colorInkGreenLabel,
      @NonNull LinearLayout colorInkGreenLayout, @NonNull FrameLayout colorNavyBlock,
      @NonNull TextView colorNavyLabel, @NonNull LinearLayout colorNavyLayout,
      @NonNull FrameLayout colorThemeGreenBlock, @NonNull TextView colorThemeGreenLabel,
      @NonNull LinearLayout colorThemeGreenLayout, @NonNull FrameLayout colorWarmBrownBlock,
      @NonNull TextView colorWarmBrownLabel, @NonNull LinearLayout colorWarmBrownLayout,
      @NonNull TextView fontPuhuiBtn, @NonNull LinearLayout fontSectionLayout,
      @NonNull TextView fontSerifBtn, @NonNull TextView fontShuheiBtn,
      @NonNull TextView fontZcoolBtn, @NonNull LinearLayout lineHeightSectionLayout,
      @NonNull SeekBar lineSpacingSeekBar, @NonNull TextView previewText, @NonNull SeekBar seekBar,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.colorCharcoalBlock = colorCharcoalBlock;
    this.colorCharcoalLabel = colorCharcoalLabel;
    this.colorCharcoalLayout = colorCharcoalLayout;
    this.colorInkGreenBlock = colorInkGreenBlock;
    this.colorInkGreenLabel = colorInkGreenLabel;
    this.colorInkGreenLayout = colorInkGreenLayout;
    this.colorNavyBlock = colorNavyBlock;
    this.colorNavyLabel = colorNavyLabel;
    this.colorNavyLayout = colorNavyLayout;
    this.colorThemeGreenBlock = colorThemeGreenBlock;
    this.colorThemeGreenLabel = colorThemeGreenLabel;
    this.colorThemeGreenLayout = colorThemeGreenLayout;
    this.colorWarmBrownBlock = colorWarmBrownBlock;
    this.colorWarmBrownLabel = colorWarmBrownLabel;
    this.colorWarmBrownLayout = colorWarmBrownLayout;
    this.fontPuhuiBtn = fontPuhuiBtn;
    this.fontSectionLayout = fontSectionLayout;
    this.fontSerifBtn = fontSerifBtn;
    this.fontShuheiBtn = fontShuheiBtn;
    this.fontZcoolBtn = fontZcoolBtn;
    this.lineHeightSectionLayout = lineHeightSectionLayout;
    this.lineSpacingSeekBar = lineSpacingSeekBar;
    this.previewText = previewText;
    this.seekBar = seekBar;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. The covariant return type lets callers
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout_* attributes
   * until it is added to some ViewGroup.
   */
  @NonNull
  public static DialogLrcTextAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLrcTextAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, because inflating
    // with attach set would return the parent rather than the layout root that bind needs. The
    // parent is still passed so the root receives LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.dialog_lrc_text_adjust_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the throw happens with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogLrcTextAdjustLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still in "id".
    int id;
    missingId: {
      // Lookups run in field-declaration order from cancel_btn to submit_btn, each through
      // ViewBindings.findChildViewById, which searches below rootView. If both cancel_btn and
      // preview_text are absent, only cancel_btn is reported, because the scan stops at the first
      // null.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.color_charcoal_block;
      FrameLayout colorCharcoalBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorCharcoalBlock == null) {
        break missingId;
      }

      id = R.id.color_charcoal_label;
      TextView colorCharcoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorCharcoalLabel == null) {
        break missingId;
      }

      id = R.id.color_charcoal_layout;
      LinearLayout colorCharcoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorCharcoalLayout == null) {
        break missingId;
      }

      id = R.id.color_ink_green_block;
      FrameLayout colorInkGreenBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorInkGreenBlock == null) {
        break missingId;
      }

      id = R.id.color_ink_green_label;
      TextView colorInkGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorInkGreenLabel == null) {
        break missingId;
      }

      id = R.id.color_ink_green_layout;
      LinearLayout colorInkGreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorInkGreenLayout == null) {
        break missingId;
      }

      id = R.id.color_navy_block;
      FrameLayout colorNavyBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorNavyBlock == null) {
        break missingId;
      }

      id = R.id.color_navy_label;
      TextView colorNavyLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorNavyLabel == null) {
        break missingId;
      }

      id = R.id.color_navy_layout;
      LinearLayout colorNavyLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorNavyLayout == null) {
        break missingId;
      }

      id = R.id.color_theme_green_block;
      FrameLayout colorThemeGreenBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeGreenBlock == null) {
        break missingId;
      }

      id = R.id.color_theme_green_label;
      TextView colorThemeGreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeGreenLabel == null) {
        break missingId;
      }

      id = R.id.color_theme_green_layout;
      LinearLayout colorThemeGreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeGreenLayout == null) {
        break missingId;
      }

      id = R.id.color_warm_brown_block;
      FrameLayout colorWarmBrownBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorWarmBrownBlock == null) {
        break missingId;
      }

      id = R.id.color_warm_brown_label;
      TextView colorWarmBrownLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorWarmBrownLabel == null) {
        break missingId;
      }

      id = R.id.color_warm_brown_layout;
      LinearLayout colorWarmBrownLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorWarmBrownLayout == null) {
        break missingId;
      }

      id = R.id.font_puhui_btn;
      TextView fontPuhuiBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontPuhuiBtn == null) {
        break missingId;
      }

      id = R.id.font_section_layout;
      LinearLayout fontSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSectionLayout == null) {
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

      id = R.id.line_height_section_layout;
      LinearLayout lineHeightSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineHeightSectionLayout == null) {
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

      // Reached only when all 26 lookups returned non-null, so every public field of the result
      // honours its @NonNull annotation.
      return new DialogLrcTextAdjustLayoutBinding((LinearLayout) rootView, cancelBtn,
          colorCharcoalBlock, colorCharcoalLabel, colorCharcoalLayout, colorInkGreenBlock,
          colorInkGreenLabel, colorInkGreenLayout, colorNavyBlock, colorNavyLabel, colorNavyLayout,
          colorThemeGreenBlock, colorThemeGreenLabel, colorThemeGreenLayout, colorWarmBrownBlock,
          colorWarmBrownLabel, colorWarmBrownLayout, fontPuhuiBtn, fontSectionLayout, fontSerifBtn,
          fontShuheiBtn, fontZcoolBtn, lineHeightSectionLayout, lineSpacingSeekBar, previewText,
          seekBar, submitBtn);
    }
    // Turns the failing integer ID into its resource name in package:type/entry form; for example,
    // a missing submit_btn gives a message ending in id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never yield null,
    // so callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
