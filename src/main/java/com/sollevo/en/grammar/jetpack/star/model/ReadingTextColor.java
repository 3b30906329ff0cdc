/*
 * Lists the reading text colors a user can pick, each with its ARGB value, a color resource and a
 * label. resolveColor and resolve map a stored color int to one of these entries. Older stored
 * values are translated through the LEGACY constants, and anything unknown falls back to
 * INK_GREEN.
 */
package com.sollevo.en.grammar.jetpack.star.model;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.sollevo.en.grammar.R;

public enum ReadingTextColor {

    INK_GREEN(0xFF566A62, R.color.reading_text_color_ink_green, R.string.reading_text_color_ink_green),
    CHARCOAL(0xFF6B6B6B, R.color.reading_text_color_charcoal, R.string.reading_text_color_charcoal),
    WARM_BROWN(0xFF7A7268, R.color.reading_text_color_warm_brown, R.string.reading_text_color_warm_brown),
    NAVY(0xFF5F6B73, R.color.reading_text_color_navy, R.string.reading_text_color_navy),
    THEME_GREEN(0xFF5A8A7E, R.color.reading_text_color_theme_green, R.string.reading_text_color_theme_green);

    /**
     * Older stored values. resolveColor maps each one to the entry with the matching name.
     */
    private static final int LEGACY_CHARCOAL = 0xFF333333;
    private static final int LEGACY_INK_GREEN = 0xFF2D4A42;
    private static final int LEGACY_NAVY = 0xFF2C4A6E;
    private static final int LEGACY_THEME_GREEN = 0xFF1A7A68;
    private static final int LEGACY_WARM_BROWN = 0xFF5B4636;

    public final int colorInt;
    @ColorRes
    public final int colorRes;
    @StringRes
    public final int labelRes;

    ReadingTextColor(int colorInt, @ColorRes int colorRes, @StringRes int labelRes) {
        this.colorInt = colorInt;
        this.colorRes = colorRes;
        this.labelRes = labelRes;
    }

    @NonNull
    public static ReadingTextColor fromColorInt(int colorInt) {
        for (ReadingTextColor candidate : values()) {
            if (candidate.colorInt == colorInt) {
                return candidate;
            }
        }
        return INK_GREEN;
    }

    @NonNull
    public static ReadingTextColor resolve(int colorInt) {
        return fromColorInt(resolveColor(colorInt));
    }

    /**
     * Current values pass through unchanged, so the result is always the colorInt of one of the
     * five entries.
     */
    public static int resolveColor(int colorInt) {
        for (ReadingTextColor candidate : values()) {
            if (candidate.colorInt == colorInt) {
                return colorInt;
            }
        }
        if (colorInt == LEGACY_INK_GREEN) {
            return INK_GREEN.colorInt;
        }
        if (colorInt == LEGACY_CHARCOAL) {
            return CHARCOAL.colorInt;
        }
        if (colorInt == LEGACY_WARM_BROWN) {
            return WARM_BROWN.colorInt;
        }
        if (colorInt == LEGACY_NAVY) {
            return NAVY.colorInt;
        }
        if (colorInt == LEGACY_THEME_GREEN) {
            return THEME_GREEN.colorInt;
        }
        return INK_GREEN.colorInt;
    }
}
