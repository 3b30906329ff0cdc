/*
 * Describes one bundled font: its app code, asset file name, and font resource.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import androidx.annotation.FontRes

internal data class EpubResFont(
    val code: String,
    val fileName: String,
    @FontRes val resId: Int,
)
