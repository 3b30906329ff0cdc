/*
 * onCreate loads the saved size, colour, font and line spacing into four fields. For "reading"
 * they come from ReadingReaderSettings; otherwise they come from the lrc keys in
 * SharedPreferencesUtil. Option clicks and seek bar moves change only these fields and then
 * restyle the options and the preview. Submit writes the fields back to the store they were read
 * from, shows a toast, dismisses the sheet and calls the listener. Cancel dismisses without
 * saving. binding is created in onCreate, so every other method relies on onCreate having run
 * first.
 */
package com.sollevo.en.grammar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.DialogLrcTextAdjustLayoutBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderFont;
import com.sollevo.en.grammar.jetpack.star.model.ReadingTextColor;
import com.sollevo.en.grammar.jetpack.star.utils.ReadingReaderSettings;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

/**
 * Bottom sheet for the text of a reading article ("reading") or of lyrics ("lrc"): text size,
 * colour, font and line spacing. Edits change only the preview until submit saves them and calls
 * the listener, which applies them to the text.
 */
public class LrcTextAdjustDialog extends BottomSheetDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private final Context context;
    /**
     * Any fromType other than "reading", including null, selects the lrc settings.
     */
    private final boolean isReading;
    /**
     * The listener may be null; it is called only after a save.
     */
    private final ComListener.ClickListener listener;
    private DialogLrcTextAdjustLayoutBinding binding;

    /**
     * These four fields hold the pending choices: they start from the saved values and reach
     * storage only in saveSettings.
     */
    private ReadingTextColor selectedColor;
    private CourseReaderFont selectedFont;
    private int textSize;
    private int lineSpacing;

    public LrcTextAdjustDialog(@NonNull Context context, String fromType, ComListener.ClickListener listener) {
        super(context);
        this.context = context;
        this.isReading = "reading".equals(fromType);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLrcTextAdjustLayoutBinding.inflate(getLayoutInflater());
        // A MATCH_PARENT width makes the sheet span the screen.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View[] clickable = {binding.colorInkGreenLayout, binding.colorCharcoalLayout, binding.colorWarmBrownLayout,
                binding.colorNavyLayout, binding.colorThemeGreenLayout, binding.fontPuhuiBtn, binding.fontShuheiBtn,
                binding.fontSerifBtn, binding.fontZcoolBtn, binding.submitBtn, binding.cancelBtn};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // The bar runs from 0 to 40, but onProgressChanged raises anything under 10 to 10.
        binding.seekBar.setMax(40);
        binding.lineSpacingSeekBar.setMax(ReadingReaderSettings.LINE_SPACING_MAX);

        if (isReading) {
            selectedColor = ReadingTextColor.resolve(ReadingReaderSettings.loadTextColor(context));
            selectedFont = ReadingReaderSettings.loadFont(context);
            textSize = ReadingReaderSettings.loadTextSize(context);
            lineSpacing = ReadingReaderSettings.loadLineSpacing(context);
        } else {
            // The lrc defaults are INK_GREEN, ALI_PUHUITI3, size 20 and spacing 15, used until the
            // first save.
            selectedColor = ReadingTextColor.resolve(SharedPreferencesUtil.getInt(context, "select_text_color", ReadingTextColor.INK_GREEN.colorInt));
            // The font is kept by its enum name, the same name() that saveSettings writes.
            selectedFont = CourseReaderFont.fromName(SharedPreferencesUtil.getString(context, "lrc_text_font", CourseReaderFont.ALI_PUHUITI3.name()));
            textSize = SharedPreferencesUtil.getInt(context, "lrc_select_text_size", 20);
            lineSpacing = SharedPreferencesUtil.getInt(context, "lrc_line_spacing", 15);
        }
        // The bars are set before their listeners, so setting them doesn't rewrite the values.
        binding.seekBar.setProgress(textSize);
        binding.lineSpacingSeekBar.setProgress(lineSpacing);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.lineSpacingSeekBar.setOnSeekBarChangeListener(this);
        // This marks the loaded colour and font and draws the first preview.
        updateSelection();

        // Skipping the collapsed state makes the sheet open fully and close without stopping at
        // half height.
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.color_ink_green_layout) {
            selectedColor = ReadingTextColor.INK_GREEN;
        } else if (id == R.id.color_charcoal_layout) {
            selectedColor = ReadingTextColor.CHARCOAL;
        } else if (id == R.id.color_warm_brown_layout) {
            selectedColor = ReadingTextColor.WARM_BROWN;
        } else if (id == R.id.color_navy_layout) {
            selectedColor = ReadingTextColor.NAVY;
        } else if (id == R.id.color_theme_green_layout) {
            selectedColor = ReadingTextColor.THEME_GREEN;
        } else if (id == R.id.font_puhui_btn) {
            selectedFont = CourseReaderFont.ALI_PUHUITI3;
        } else if (id == R.id.font_shuhei_btn) {
            selectedFont = CourseReaderFont.ALI_SHUHEITI_BOLD;
        } else if (id == R.id.font_serif_btn) {
            selectedFont = CourseReaderFont.SOURCE_HANSERIF_CN_BOLD;
        } else if (id == R.id.font_zcool_btn) {
            selectedFont = CourseReaderFont.ZCOOL_CEYYT03;
        } else if (id == R.id.submit_btn) {
            // Returns before updateSelection, since the sheet is already dismissed.
            saveSettings();
            return;
        } else if (id == R.id.cancel_btn) {
            dismiss();
            return;
        }
        // Reached only after a colour or font click; it restyles every option and the preview.
        updateSelection();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than seekBar is treated as line spacing; only these two bars have this
        // listener.
        if (seekBar.getId() == R.id.seekBar) {
            // Progress 6 gives size 10 while the bar still shows 6; progress 25 gives 25.
            textSize = Math.max(10, progress);
        } else {
            // Values under ReadingReaderSettings.LINE_SPACING_MIN are raised to it.
            lineSpacing = Math.max(ReadingReaderSettings.LINE_SPACING_MIN, progress);
        }
        // Only the preview changes; nothing is saved until submit.
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void saveSettings() {
        if (isReading) {
            // These are the same settings onCreate loads, so reopening the sheet shows the saved
            // choices.
            ReadingReaderSettings.saveTextColor(context, selectedColor.colorInt);
            ReadingReaderSettings.saveFont(context, selectedFont);
            ReadingReaderSettings.saveTextSize(context, textSize);
            ReadingReaderSettings.saveLineSpacing(context, lineSpacing);
        } else {
            SharedPreferencesUtil.putInt(context, "select_text_color", selectedColor.colorInt);
            SharedPreferencesUtil.putString(context, "lrc_text_font", selectedFont.name());
            SharedPreferencesUtil.putInt(context, "lrc_select_text_size", textSize);
            SharedPreferencesUtil.putInt(context, "lrc_line_spacing", lineSpacing);
        }
        BaseUtils.toast(context, R.string.toast_save_success);
        dismiss();
        // The listener runs after the toast and dismiss, always with 0, so it applies the settings
        // once the sheet is already closing.
        if (listener != null) {
            listener.onClick(0);
        }
    }

    /**
     * All five swatches and four chips are restyled, so only the current choice of each kind stays
     * marked.
     */
    private void updateSelection() {
        updateColorOption(binding.colorInkGreenBlock, binding.colorInkGreenLabel, ReadingTextColor.INK_GREEN);
        updateColorOption(binding.colorCharcoalBlock, binding.colorCharcoalLabel, ReadingTextColor.CHARCOAL);
        updateColorOption(binding.colorWarmBrownBlock, binding.colorWarmBrownLabel, ReadingTextColor.WARM_BROWN);
        updateColorOption(binding.colorNavyBlock, binding.colorNavyLabel, ReadingTextColor.NAVY);
        updateColorOption(binding.colorThemeGreenBlock, binding.colorThemeGreenLabel, ReadingTextColor.THEME_GREEN);
        updateFontChip(binding.fontPuhuiBtn, CourseReaderFont.ALI_PUHUITI3);
        updateFontChip(binding.fontShuheiBtn, CourseReaderFont.ALI_SHUHEITI_BOLD);
        updateFontChip(binding.fontSerifBtn, CourseReaderFont.SOURCE_HANSERIF_CN_BOLD);
        updateFontChip(binding.fontZcoolBtn, CourseReaderFont.ZCOOL_CEYYT03);
        updatePreview();
    }

    private void updateColorOption(FrameLayout block, TextView label, ReadingTextColor color) {
        boolean selected = selectedColor == color;
        // Each block always shows its own colour; only the foreground frame and the label show
        // whether it is selected.
        block.setBackgroundColor(color.colorInt);
        block.setForeground(ContextCompat.getDrawable(context,
                selected ? R.drawable.shape_reading_color_swatch_selected : R.drawable.shape_reading_color_swatch));
        label.setText(color.labelRes);
        label.setTextColor(ContextCompat.getColor(context, selected ? R.color.reading_title_text : R.color.reading_action_text));
        label.getPaint().setFakeBoldText(selected);
    }

    private void updateFontChip(TextView chip, CourseReaderFont font) {
        boolean selected = selectedFont == font;
        chip.setBackgroundResource(selected ? R.drawable.shape_reading_font_chip_selected : R.drawable.shape_reading_font_chip_normal);
        chip.setTextColor(ContextCompat.getColor(context, selected ? R.color.reading_title_text : R.color.reading_action_text));
        chip.getPaint().setFakeBoldText(selected);
    }

    private void updatePreview() {
        binding.previewText.setTextColor(selectedColor.colorInt);
        // The one-argument setTextSize is in sp, so a size of 20 gives 20sp.
        binding.previewText.setTextSize(textSize);
        // The extra spacing is 5dp times the multiplier, rounded to pixels; a multiplier of 2 at
        // density 3 gives 10dp, which is 30 px.
        int spacingOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5f * ReadingReaderSettings.lineSpacingToMultiplier(lineSpacing), context.getResources().getDisplayMetrics()));
        // The offset is added to each line's height, with the height multiplier left at 1.
        binding.previewText.setLineSpacing(spacingOffset, 1f);
        Typeface typeface = ResourcesCompat.getFont(context, selectedFont.fontRes);
        // If the font resource does not load, the preview falls back to Typeface.DEFAULT.
        binding.previewText.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
    }
}
