/*
 * Sets a dialog window to pan its content when the soft keyboard opens; a null window is ignored.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import android.view.Window
import android.view.WindowManager

internal suspend fun applySoftInputMode(dialogWindow: Window?) {
    dialogWindow?.let { window ->
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }
}
