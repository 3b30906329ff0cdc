/*
 * Stores and loads the course reader preferences (font, theme, text sizes and line spacing)
 * through SharedPreferencesUtil under fixed keys. Lyric (lrc) and plain-text (txt) settings use
 * separate keys. Line spacing is clamped to 15..50 on both save and load, while text sizes are
 * stored as given. Every method is static and needs only a Context.
 */
package com.sollevo.en.grammar.jetpack.courses.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderFont;
import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderTheme;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

public final class CourseContentReaderSettings {
    /**
     * Equals LINE_SPACING_MIN, so the default is the tightest spacing, a 1.5 multiplier.
     */
    private static final int LINE_SPACING_DEFAULT = 15;
    public static final int LINE_SPACING_MAX = 50;
    public static final int LINE_SPACING_MIN = 15;
    private static final int TXT_DEFAULT_TEXT_SIZE = 17;

    private CourseContentReaderSettings() {
    }

    /**
     * Limits a value to [15, 50]: 60 becomes 50, 10 becomes 15, and 30 stays 30.
     */
    private static int clampLineSpacing(int lineSpacing) {
        return Math.max(LINE_SPACING_MIN, Math.min(LINE_SPACING_MAX, lineSpacing));
    }

    public static Typeface getTypeface(Context context) {
        // Falls back to Typeface.DEFAULT when the font resource cannot be loaded and getFont
        // returns null.
        Typeface font = ResourcesCompat.getFont(context, loadFont(context).fontRes);
        return font != null ? font : Typeface.DEFAULT;
    }

    /**
     * Converts stored tenths into a line-spacing multiplier after clamping: 15 gives 1.5f, 50
     * gives 5.0f, and 8 is clamped to 15 and also gives 1.5f.
     */
    public static float lineSpacingToMultiplier(int lineSpacing) {
        return clampLineSpacing(lineSpacing) / 10.0f;
    }

    public static CourseReaderFont loadFont(Context context) {
        return CourseReaderFont.fromName(SharedPreferencesUtil.getString(context, "course_reader_font", CourseReaderFont.ALI_PUHUITI3.name()));
    }

    public static int loadLrcLineSpacing(Context context) {
        // Clamping on read keeps the result in range even if an out-of-range value was written
        // under this key.
        return clampLineSpacing(SharedPreferencesUtil.getInt(context, "lrc_line_spacing", LINE_SPACING_DEFAULT));
    }

    public static int loadLrcTextSize(Context context) {
        // Unlike line spacing, text sizes are not clamped; the lyric default is 20 and the
        // plain-text default is 17.
        return SharedPreferencesUtil.getInt(context, "lrc_select_text_size", 20);
    }

    /**
     * Reads the same key as loadLrcTextSize, so both always return the same value.
     */
    @Deprecated
    public static int loadTextSize(Context context) {
        return loadLrcTextSize(context);
    }

    public static CourseReaderTheme loadTheme(Context context) {
        return CourseReaderTheme.fromName(SharedPreferencesUtil.getString(context, "course_reader_theme", CourseReaderTheme.GREEN.name()));
    }

    public static int loadTxtLineSpacing(Context context) {
        return clampLineSpacing(SharedPreferencesUtil.getInt(context, "course_reader_txt_line_spacing", LINE_SPACING_DEFAULT));
    }

    public static int loadTxtTextSize(Context context) {
        return SharedPreferencesUtil.getInt(context, "course_reader_txt_text_size", TXT_DEFAULT_TEXT_SIZE);
    }

    public static int resolveTxtTextColor(Context context, CourseReaderTheme theme) {
        // DARK uses the theme's own textColor, and every other theme uses the gray10_color
        // resource.
        return theme == CourseReaderTheme.DARK ? theme.textColor : ContextCompat.getColor(context, R.color.gray10_color);
    }

    public static void saveFont(Context context, CourseReaderFont font) {
        SharedPreferencesUtil.putString(context, "course_reader_font", font.name());
    }

    public static void saveLrcLineSpacing(Context context, int lineSpacing) {
        SharedPreferencesUtil.putInt(context, "lrc_line_spacing", clampLineSpacing(lineSpacing));
    }

    public static void saveLrcTextSize(Context context, int textSize) {
        SharedPreferencesUtil.putInt(context, "lrc_select_text_size", textSize);
    }

    /**
     * Writes the same key as saveLrcTextSize.
     */
    @Deprecated
    public static void saveTextSize(Context context, int textSize) {
        saveLrcTextSize(context, textSize);
    }

    public static void saveTheme(Context context, CourseReaderTheme theme) {
        SharedPreferencesUtil.putString(context, "course_reader_theme", theme.name());
    }

    public static void saveTxtLineSpacing(Context context, int lineSpacing) {
        SharedPreferencesUtil.putInt(context, "course_reader_txt_line_spacing", clampLineSpacing(lineSpacing));
    }

    public static void saveTxtTextSize(Context context, int textSize) {
        SharedPreferencesUtil.putInt(context, "course_reader_txt_text_size", textSize);
    }
}
