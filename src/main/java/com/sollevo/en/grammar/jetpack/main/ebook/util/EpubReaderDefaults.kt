/*
 * Holds the default font family code, font scale, line height and letter spacing.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

/**
 * 默认字体排版；未持久化用户调整前使用本默认值。
 */
object EpubReaderDefaults {
    const val FONT_FAMILY_CODE = "accessible-dfa"
    const val FONT_SCALE: Float = 1.1f
    const val LINE_HEIGHT: Double = 2.0
    const val LETTER_SPACING: Double = 0.0
}
