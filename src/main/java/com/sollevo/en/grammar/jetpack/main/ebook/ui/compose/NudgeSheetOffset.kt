/*
 * Moves the sheet offset instantly by delta, with no animation, and clamps at zero, so 10 plus -25
 * gives 0.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun nudgeSheetOffset(sheetOffset: Animatable<Float, AnimationVector1D>, delta: Float) {
    sheetOffset.snapTo((sheetOffset.value + delta).coerceAtLeast(0f))
}
