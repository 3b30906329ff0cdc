/*
 * Stores and reads the reader's display settings (font, text color, text size and line spacing) as
 * static helpers over SharedPreferencesUtil, each under its own string key. Loading the font or
 * the color first calls ensureDefaults, so the first read writes the ink-green color and the
 * ALI_PUHUITI3 font into storage. Loading the size or spacing only falls back to a default and
 * writes nothing. Line spacing is kept as an int in tenths, clamped to 10–20 on both save and
 * load, and is converted to a float multiplier for the view.
 */
package com.sollevo.en.grammar.jetpack.star.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderFont;
import com.sollevo.en.grammar.jetpack.star.model.ReadingTextColor;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

public final class ReadingReaderSettings {

    /**
     * Returned when no size was saved; saveTextSize stores whatever it is given, without clamping.
     */
    private static final int DEFAULT_TEXT_SIZE   = 18;
    /**
     * Eleven tenths, which lineSpacingToMultiplier turns into a 1.1 multiplier.
     */
    private static final int LINE_SPACING_DEFAULT = 11;
    public  static final int LINE_SPACING_MIN    = 10;
    public  static final int LINE_SPACING_MAX    = 20;

    private ReadingReaderSettings() {}

    /**
     * Keeps the value within [10, 20]; e.g. 5 becomes 10 and 25 becomes 20.
     */
    private static int clampLineSpacing(int lineSpacing) {
        return Math.max(LINE_SPACING_MIN, Math.min(LINE_SPACING_MAX, lineSpacing));
    }

    /**
     * Writes each default only when its key is absent, so a stored user choice is never
     * overwritten; the preferences are checked once per key.
     */
    public static void ensureDefaults(Context context) {
        if (!SharedPreferencesUtil.getSharedPreferences(context).contains("reading_text_color")) {
            saveTextColor(context, ReadingTextColor.INK_GREEN.colorInt);
        }
        if (!SharedPreferencesUtil.getSharedPreferences(context).contains("reading_text_font")) {
            saveFont(context, CourseReaderFont.ALI_PUHUITI3);
        }
    }

    /**
     * Resolves the stored font's resource, and falls back to the platform default typeface when
     * ResourcesCompat returns null.
     */
    public static Typeface getTypeface(Context context) {
        Typeface tf = androidx.core.content.res.ResourcesCompat.getFont(
                context, loadFont(context).fontRes);
        return tf != null ? tf : Typeface.DEFAULT;
    }

    /**
     * 将行距 int（单位0.1，限制在 10~20 之间）转换为 lineSpacingMultiplier。
     * 11→1.1f，17→1.7f
     */
    public static float lineSpacingToMultiplier(int spacingInt) {
        // Because the input is clamped first, 25 gives 2.0f and 3 gives 1.0f.
        return clampLineSpacing(spacingInt) / 10f;
    }

    public static CourseReaderFont loadFont(Context context) {
        ensureDefaults(context);
        return CourseReaderFont.fromName(SharedPreferencesUtil.getString(
                context, "reading_text_font", CourseReaderFont.ALI_PUHUITI3.name()));
    }

    public static int loadLineSpacing(Context context) {
        return clampLineSpacing(SharedPreferencesUtil.getInt(
                context, "reading_line_spacing", LINE_SPACING_DEFAULT));
    }

    public static int loadTextColor(Context context) {
        ensureDefaults(context);
        // The raw stored int is passed through ReadingTextColor.resolveColor, and that result is
        // what callers receive.
        return ReadingTextColor.resolveColor(SharedPreferencesUtil.getInt(
                context, "reading_text_color", ReadingTextColor.INK_GREEN.colorInt));
    }

    public static int loadTextSize(Context context) {
        return SharedPreferencesUtil.getInt(
                context, "reading_text_size", DEFAULT_TEXT_SIZE);
    }

    public static void saveFont(Context context, CourseReaderFont font) {
        SharedPreferencesUtil.putString(context, "reading_text_font", font.name());
    }

    public static void saveLineSpacing(Context context, int lineSpacingInt) {
        SharedPreferencesUtil.putInt(context, "reading_line_spacing",
                clampLineSpacing(lineSpacingInt));
    }

    public static void saveTextColor(Context context, int colorInt) {
        SharedPreferencesUtil.putInt(context, "reading_text_color", colorInt);
    }

    public static void saveTextSize(Context context, int textSize) {
        SharedPreferencesUtil.putInt(context, "reading_text_size", textSize);
    }

}
