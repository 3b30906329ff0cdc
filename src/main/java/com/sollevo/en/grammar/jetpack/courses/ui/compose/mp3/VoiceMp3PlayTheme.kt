/*
 * Two-value theme switch that VoiceMp3PlayThemePalette maps to a color set.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

internal enum class VoiceMp3PlayTheme {
    LIGHT,
    DARK,
}
