package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.ui.text.font.FontFamily

/**
 * Descriptor for a font option in the EPUB reader.
 *
 * @property code font code; may be `null`.
 * @property labelRes string resource of the display label.
 * @property previewFont Compose FontFamily used for the preview.
 */
internal data class EpubFontOption(
    val code: String?,
    val labelRes: Int,
    val previewFont: FontFamily
)
