/*
 * Halts any running animation on the sheet offset and leaves the value where it stopped.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun stopSheetOffset(sheetOffset: Animatable<Float, AnimationVector1D>) {
    sheetOffset.stop()
}
