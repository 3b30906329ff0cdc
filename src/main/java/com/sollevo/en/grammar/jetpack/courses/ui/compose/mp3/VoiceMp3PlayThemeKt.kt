/*
 * Defines the light theme's accent color, which the palette also reuses at lower alpha.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.ui.graphics.Color

internal val AccentLight = Color(0xFF28BFA0)
