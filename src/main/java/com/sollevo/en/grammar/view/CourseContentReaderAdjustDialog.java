/*
 * Bottom-sheet dialog that lets the reader pick a colour theme, one of four fonts, a text size and
 * a line spacing, and shows the result live in a preview text. onCreate loads the saved values
 * into working fields. Every theme or font click and every seek-bar move updates those fields,
 * then redraws the selection states and the preview from them. Nothing is stored until the submit
 * button runs saveSettings, which writes to the text-content or lyric-content keys depending on
 * isTxtContent, then dismisses and notifies the listener. Cancel just dismisses.
 */
package com.sollevo.en.grammar.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderFont;
import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderTheme;
import com.sollevo.en.grammar.jetpack.courses.utils.CourseContentReaderSettings;
import com.sollevo.en.grammar.utils.BaseUtils;

public class CourseContentReaderAdjustDialog extends BottomSheetDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Kept for colour, drawable, font and settings lookups after construction.
     */
    private final Context context;
    private final ComListener.ClickListener listener;
    /**
     * Chooses which pair of stored size and spacing values is loaded and saved, and how the
     * preview text colour is resolved.
     */
    private final boolean isTxtContent;
    private TextView previewText;
    private View themeLightBlock;
    private View themeSepiaBlock;
    private View themeGreenBlock;
    private View themeDarkBlock;
    private TextView themeLightLabel;
    private TextView themeSepiaLabel;
    private TextView themeGreenLabel;
    private TextView themeDarkLabel;
    private TextView fontPuhuiBtn;
    private TextView fontShuheiBtn;
    private TextView fontSerifBtn;
    private TextView fontZcoolBtn;
    private SeekBar textSizeSeekBar;
    private SeekBar lineSpacingSeekBar;

    /**
     * Working copy of the choices shown in the dialog; only saveSettings persists it.
     */
    private CourseReaderTheme selectedTheme;
    private CourseReaderFont selectedFont;
    private int textSize;
    private int lineSpacing;
    /**
     * Text colours for the selected and unselected states of labels and chips. They are read once
     * in onCreate, before the first update calls use them.
     */
    private int themeSelectedLabelColor;
    private int themeNormalLabelColor;

    public CourseContentReaderAdjustDialog(@NonNull Context context, ComListener.ClickListener listener, boolean isTxtContent) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.isTxtContent = isTxtContent;
    }

    /**
     * Builds a fresh rounded drawable on each call, filled with the theme background colour; the
     * 5dp radius becomes 15px on a density-3 screen.
     */
    private void applyPreviewBackground(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics()));
        previewText.setBackground(background);
    }

    @Override
    public void onClick(View view) {
        // Each theme or font branch sets only its own field, then refreshes both option groups and
        // the preview, so the highlighted swatch, chip and sample text always match the working
        // fields.
        if (view.getId() == R.id.theme_light_layout) {
            selectedTheme = CourseReaderTheme.LIGHT;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.theme_sepia_layout) {
            selectedTheme = CourseReaderTheme.SEPIA;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.theme_green_layout) {
            selectedTheme = CourseReaderTheme.GREEN;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.theme_dark_layout) {
            selectedTheme = CourseReaderTheme.DARK;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.font_puhui_btn) {
            selectedFont = CourseReaderFont.ALI_PUHUITI3;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.font_shuhei_btn) {
            selectedFont = CourseReaderFont.ALI_SHUHEITI_BOLD;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.font_serif_btn) {
            selectedFont = CourseReaderFont.SOURCE_HANSERIF_CN_BOLD;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.font_zcool_btn) {
            selectedFont = CourseReaderFont.ZCOOL_CEYYT03;
            updateThemeSelection();
            updateFontSelection();
            updatePreview();
        } else if (view.getId() == R.id.submit_btn) {
            // Submit persists and closes; cancel closes without saving, so every change made in
            // the dialog is discarded.
            saveSettings();
        } else if (view.getId() == R.id.cancel_btn) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the MATCH_PARENT/WRAP_CONTENT params passed to
        // setContentView decide the content size.
        View view = getLayoutInflater().inflate(R.layout.dialog_course_content_reader_adjust, null, false);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        previewText = findViewById(R.id.preview_text);
        themeLightBlock = findViewById(R.id.theme_light_block);
        themeSepiaBlock = findViewById(R.id.theme_sepia_block);
        themeGreenBlock = findViewById(R.id.theme_green_block);
        themeDarkBlock = findViewById(R.id.theme_dark_block);
        themeLightLabel = findViewById(R.id.theme_light_label);
        themeSepiaLabel = findViewById(R.id.theme_sepia_label);
        themeGreenLabel = findViewById(R.id.theme_green_label);
        themeDarkLabel = findViewById(R.id.theme_dark_label);
        fontPuhuiBtn = findViewById(R.id.font_puhui_btn);
        fontShuheiBtn = findViewById(R.id.font_shuhei_btn);
        fontSerifBtn = findViewById(R.id.font_serif_btn);
        fontZcoolBtn = findViewById(R.id.font_zcool_btn);
        textSizeSeekBar = findViewById(R.id.seekBar);
        lineSpacingSeekBar = findViewById(R.id.line_spacing_seekBar);
        TextView btnSubmit = findViewById(R.id.submit_btn);
        TextView btnCancel = findViewById(R.id.cancel_btn);

        findViewById(R.id.theme_light_layout).setOnClickListener(this);
        findViewById(R.id.theme_sepia_layout).setOnClickListener(this);
        findViewById(R.id.theme_green_layout).setOnClickListener(this);
        findViewById(R.id.theme_dark_layout).setOnClickListener(this);
        fontPuhuiBtn.setOnClickListener(this);
        fontShuheiBtn.setOnClickListener(this);
        fontSerifBtn.setOnClickListener(this);
        fontZcoolBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Seek-bar listeners are attached before the saved progress is set below, so setProgress
        // may already trigger onProgressChanged.
        textSizeSeekBar.setOnSeekBarChangeListener(this);
        lineSpacingSeekBar.setOnSeekBarChangeListener(this);

        themeSelectedLabelColor = ContextCompat.getColor(context, R.color.reading_title_text);
        themeNormalLabelColor = ContextCompat.getColor(context, R.color.reading_action_text);

        // Settings are loaded before setProgress because onProgressChanged calls updatePreview,
        // which reads selectedTheme and selectedFont; reversing the order would dereference null
        // fields.
        selectedTheme = CourseContentReaderSettings.loadTheme(context);
        selectedFont = CourseContentReaderSettings.loadFont(context);
        textSize = isTxtContent ? CourseContentReaderSettings.loadTxtTextSize(context) : CourseContentReaderSettings.loadLrcTextSize(context);
        lineSpacing = isTxtContent ? CourseContentReaderSettings.loadTxtLineSpacing(context) : CourseContentReaderSettings.loadLrcLineSpacing(context);

        // If a stored value lies outside the seek bar's range, setProgress clamps it, and the
        // resulting callback overwrites the field with the clamped value.
        textSizeSeekBar.setProgress(textSize);
        lineSpacingSeekBar.setProgress(lineSpacing);
        updateThemeSelection();
        updateFontSelection();
        updatePreview();

        // Runs at show time, once the sheet container exists. It widens the window and the sheet
        // to full width and removes the container background, so only the layout's own background
        // is visible.
        setOnShowListener((DialogInterface dialog) -> {
            Window window = getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            View bottomSheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                bottomSheetView.setBackground(null);
                ViewGroup.LayoutParams sheetParams = bottomSheetView.getLayoutParams();
                if (sheetParams != null) {
                    sheetParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    bottomSheetView.setLayoutParams(sheetParams);
                }
            }
        });
        // Opens fully expanded, and with the collapsed state skipped, a downward drag hides the
        // sheet instead of stopping at a peek height.
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        getBehavior().setDraggable(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seekBar) {
            textSize = progress;
        } else if (seekBar.getId() == R.id.line_spacing_seekBar) {
            lineSpacing = progress;
        }
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Theme and font are shared settings, while size and spacing go to the text or lyric keys
     * chosen by isTxtContent. The dialog is dismissed before the optional listener is called with
     * 0, so the caller reacts after the sheet has closed.
     */
    private void saveSettings() {
        CourseContentReaderSettings.saveTheme(context, selectedTheme);
        CourseContentReaderSettings.saveFont(context, selectedFont);
        if (isTxtContent) {
            CourseContentReaderSettings.saveTxtTextSize(context, textSize);
            CourseContentReaderSettings.saveTxtLineSpacing(context, lineSpacing);
        } else {
            CourseContentReaderSettings.saveLrcTextSize(context, textSize);
            CourseContentReaderSettings.saveLrcLineSpacing(context, lineSpacing);
        }
        BaseUtils.toast(context, R.string.toast_save_success);
        dismiss();
        if (listener != null) {
            listener.onClick(0);
        }
    }

    /**
     * Chips that don't match the selection are reset to the normal background, colour and weight,
     * so a previous highlight never lingers.
     */
    private void updateFontChip(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.shape_reading_font_chip_selected : R.drawable.shape_reading_font_chip_normal);
        view.setTextColor(selected ? themeSelectedLabelColor : themeNormalLabelColor);
        view.getPaint().setFakeBoldText(selected);
    }

    private void updateFontSelection() {
        updateFontChip(fontPuhuiBtn, selectedFont == CourseReaderFont.ALI_PUHUITI3);
        updateFontChip(fontShuheiBtn, selectedFont == CourseReaderFont.ALI_SHUHEITI_BOLD);
        updateFontChip(fontSerifBtn, selectedFont == CourseReaderFont.SOURCE_HANSERIF_CN_BOLD);
        updateFontChip(fontZcoolBtn, selectedFont == CourseReaderFont.ZCOOL_CEYYT03);
    }

    private void updatePreview() {
        applyPreviewBackground(selectedTheme.bgColor);
        // Text content resolves its colour through the settings helper for the theme; other
        // content uses the theme's textColor directly.
        previewText.setTextColor(isTxtContent ? CourseContentReaderSettings.resolveTxtTextColor(context, selectedTheme) : selectedTheme.textColor);
        // The int progress goes to setTextSize(float), which treats the value as sp.
        previewText.setTextSize(textSize);
        // Extra spacing is 5dp scaled by the multiplier derived from the spacing value, converted
        // to pixels and rounded. For example, a multiplier of 1.2 on a density-2 screen gives 6dp,
        // i.e. 12px added to each line, with the height multiplier kept at 1.
        int spacingOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f * CourseContentReaderSettings.lineSpacingToMultiplier(lineSpacing), context.getResources().getDisplayMetrics()));
        previewText.setLineSpacing(spacingOffset, 1f);
        // Falls back to the default typeface when the font resource can't be loaded and getFont
        // returns null.
        Typeface typeface = ResourcesCompat.getFont(context, selectedFont.fontRes);
        previewText.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
    }

    /**
     * Null checks let a layout without a given swatch or label skip that part. The swatch shows
     * selection through its foreground outline drawable.
     */
    private void updateThemeOption(View block, TextView label, boolean selected) {
        if (block != null) {
            block.setForeground(selected ? ContextCompat.getDrawable(context, R.drawable.shape_reading_color_swatch_selected) : ContextCompat.getDrawable(context, R.drawable.shape_reading_color_swatch));
        }
        if (label != null) {
            label.setTextColor(selected ? themeSelectedLabelColor : themeNormalLabelColor);
            label.getPaint().setFakeBoldText(selected);
        }
    }

    /**
     * Same pattern as updateFontSelection: the working theme is compared against each of the four
     * options.
     */
    private void updateThemeSelection() {
        updateThemeOption(themeLightBlock, themeLightLabel, selectedTheme == CourseReaderTheme.LIGHT);
        updateThemeOption(themeSepiaBlock, themeSepiaLabel, selectedTheme == CourseReaderTheme.SEPIA);
        updateThemeOption(themeGreenBlock, themeGreenLabel, selectedTheme == CourseReaderTheme.GREEN);
        updateThemeOption(themeDarkBlock, themeDarkLabel, selectedTheme == CourseReaderTheme.DARK);
    }
}
