package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.ui.graphics.Color

/**
 * MP3 播放界面主题配色数据类
 */
data class VoiceMp3ThemeColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val accent: Color,
    val sliderTrackActive: Color,
    val sliderTrackInactive: Color,
    val iconTint: Color?,
    val isDark: Boolean
)
