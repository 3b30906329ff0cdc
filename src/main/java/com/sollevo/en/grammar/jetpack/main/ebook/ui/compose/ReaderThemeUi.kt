/*
 * Pairs a ReaderTheme with its background color, text color and label resource id, visible only in
 * this file.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.ui.graphics.Color
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme

private data class ReaderThemeUi(
    val theme: ReaderTheme,
    val bgColor: Color,
    val textColor: Color,
    val labelRes: Int
)
