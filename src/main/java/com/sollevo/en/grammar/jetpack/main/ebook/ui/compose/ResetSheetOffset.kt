/*
 * Springs the sheet offset back to zero with a medium-bouncy spring. It suspends until the offset
 * settles or another animation on the same Animatable cancels it.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

private suspend fun resetSheetOffset(sheetOffset: Animatable<Float, AnimationVector1D>) {
    sheetOffset.animateTo(0f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
}
