/*
 * Lists the reader's colour themes, each holding background, text and highlight colours plus a
 * label string resource. fromName turns a stored name back into a theme.
 */
package com.sollevo.en.grammar.jetpack.courses.model;

import com.sollevo.en.grammar.R;

public enum CourseReaderTheme {

    /**
     * Colours are 0xAARRGGBB ints with full alpha, and LIGHT and GREEN share one highlight colour.
     */
    LIGHT(0xFFFAFAFA, 0xFF6B6B6B, 0xFF28BFA0, R.string.ebook_theme_light),
    SEPIA(0xFFF5ECD9, 0xFFA89888, 0xFF5C4A38, R.string.ebook_theme_sepia),
    GREEN(0xFFF0FAF7, 0xFF5A8A7E, 0xFF28BFA0, R.string.ebook_theme_green),
    DARK(0xFF222222, 0xFFE0E0E0, 0xFF81C784, R.string.ebook_theme_dark);

    public final int bgColor;
    public final int textColor;
    public final int highlightColor;
    public final int labelRes;

    CourseReaderTheme(int bgColor, int textColor, int highlightColor, int labelRes) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.labelRes = labelRes;
    }

    public static CourseReaderTheme fromName(String name) {
        // Null, empty and unmatched names all yield GREEN, so a missing or stale stored value
        // never throws.
        if (name == null || name.isEmpty()) return GREEN;
        try {
            return CourseReaderTheme.valueOf(name);
        } catch (IllegalArgumentException ignored) {
            return GREEN;
        }
    }
}
