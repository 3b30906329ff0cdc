/*
 * Converts between the app's reader settings and Readium EpubPreferences. build maps the app theme
 * onto a Readium Theme plus optional background and text color overrides, and resolves the font
 * code through epubFontFamilyCodeToReadium. defaults and fromUiState both pass through build.
 * readerThemeFrom works the other way: it detects GREEN and DARK by their override background
 * color before falling back to the Readium theme, so the two background constants must stay
 * distinct.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import h4.b_2
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.preferences.Theme

object EpubReaderPreferences {

    @OptIn(org.readium.r2.shared.ExperimentalReadiumApi::class)
    fun build(
        theme: ReaderTheme,
        fontScale: Float,
        fontFamilyCode: String?,
        lineHeight: Double,
        letterSpacing: Double,
    ): EpubPreferences {
        val readiumTheme = when (theme) {
            // GREEN and DARK both become Theme.LIGHT; only the color overrides below tell them
            // apart.
            ReaderTheme.LIGHT, ReaderTheme.DARK, ReaderTheme.GREEN -> Theme.LIGHT
            ReaderTheme.SEPIA -> Theme.SEPIA
        }
        // Only override background for GREEN and DARK; LIGHT uses EPUB native colors; SEPIA handled by Theme enum
        val bgColor = when (theme) {
            ReaderTheme.GREEN -> GREEN_THEME_BG_COLOR
            ReaderTheme.DARK -> DARK_THEME_BG_COLOR
            else -> null
        }
        // Dark theme EPUB content: light text overrides book's dark-colored text
        val textColor = if (theme == ReaderTheme.DARK) DARK_THEME_TEXT_COLOR else null
        // fontScale is passed through unchanged as fontSize, so 1.5f becomes 1.5.
        val fontScaleValue = fontScale.toDouble()
        return EpubPreferences(
            backgroundColor = bgColor,
            fontFamily = epubFontFamilyCodeToReadium(fontFamilyCode),
            fontSize = fontScaleValue,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            textColor = textColor,
            theme = readiumTheme,
        )
    }

    /**
     * The defaults come from a freshly built EbookReaderUiState, so changing its default values
     * changes these.
     */
    fun defaults(): EpubPreferences = fromUiState(EbookReaderUiState())

    fun fromUiState(state: EbookReaderUiState): EpubPreferences = build(
        theme = state.theme,
        fontScale = state.fontScale,
        fontFamilyCode = state.fontFamilyCode,
        lineHeight = state.lineHeight,
        letterSpacing = state.letterSpacing,
    )

    fun readerThemeFrom(prefs: EpubPreferences): ReaderTheme? {
        val bgColor = prefs.backgroundColor
        // The color checks run first because GREEN and DARK preferences both carry Theme.LIGHT and
        // would otherwise be read back as LIGHT; only each color's a is compared.
        if (bgColor != null && bgColor.a == GREEN_THEME_BG_COLOR.a) return ReaderTheme.GREEN
        if (bgColor != null && bgColor.a == DARK_THEME_BG_COLOR.a) return ReaderTheme.DARK
        return when (prefs.theme) {
            // build never produces Theme.DARK, but it is still mapped when read.
            Theme.DARK -> ReaderTheme.DARK
            Theme.SEPIA -> ReaderTheme.SEPIA
            // Returns null when no known override color matches and no theme is set.
            null -> null
            else -> ReaderTheme.LIGHT
        }
    }

    // Green theme background color
    val GREEN_THEME_BG_COLOR = b_2(0xFFC8E6C9.toInt())

    // Dark theme EPUB content area background color
    val DARK_THEME_BG_COLOR = b_2(0xFF141414.toInt())
    // Light text for dark theme — makes EPUB text light on dark background
    val DARK_THEME_TEXT_COLOR = b_2(0xFFBABEB7.toInt())
}
