/*
 * Lists the reader's selectable fonts, each pairing a font resource with a label string resource.
 * fromName turns a stored name back into a constant and returns ALI_PUHUITI3 for null, empty,
 * legacy or unknown names, so a lookup never throws.
 */
package com.sollevo.en.grammar.jetpack.courses.model;

import com.sollevo.en.grammar.R;

public enum CourseReaderFont {

    ALI_PUHUITI3(R.font.ali_puhuiti3, R.string.course_reader_font_puhui),
    ALI_SHUHEITI_BOLD(R.font.ali_shuheiti_bold, R.string.course_reader_font_shuhei),
    SOURCE_HANSERIF_CN_BOLD(R.font.source_hanserif_cn_bold, R.string.course_reader_font_serif),
    ZCOOL_CEYYT03(R.font.zcool_ceyyt03, R.string.course_reader_font_zcool);

    public final int fontRes;
    public final int labelRes;

    CourseReaderFont(int fontRes, int labelRes) {
        this.fontRes = fontRes;
        this.labelRes = labelRes;
    }

    public static CourseReaderFont fromName(String name) {
        if (name == null || name.isEmpty()) return ALI_PUHUITI3;
        // Legacy stored value maps to the default font
        if ("SIYUAN_NORMAL".equals(name)) return ALI_PUHUITI3;
        try {
            // valueOf matches only the exact, case-sensitive constant name, so "ali_puhuiti3"
            // fails and falls to the catch.
            return CourseReaderFont.valueOf(name);
        } catch (IllegalArgumentException ignored) {
            return ALI_PUHUITI3;
        }
    }
}
