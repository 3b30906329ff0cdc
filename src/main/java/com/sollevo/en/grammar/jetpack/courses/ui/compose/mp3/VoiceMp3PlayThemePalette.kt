/*
 * Maps a theme to a fixed VoiceMp3ThemeColors set, constructing a new instance on each call.
 * fromDarkFlag turns a boolean into the enum first, so both entry points share one table.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.ui.graphics.Color

/**
 * MP3 播放页主题色：按 [VoiceMp3PlayTheme] 取 [VoiceMp3ThemeColors]。
 */
internal object VoiceMp3PlayThemePalette {
    fun colors(theme: VoiceMp3PlayTheme): VoiceMp3ThemeColors =
        when (theme) {
            // Arguments are positional, so their order must match the VoiceMp3ThemeColors
            // constructor. Light passes null and false where dark passes a color and true.
            VoiceMp3PlayTheme.LIGHT ->
                VoiceMp3ThemeColors(
                    Color(0xFF333333),
                    Color(0xFF666666),
                    AccentLight,
                    AccentLight.copy(alpha = 0.68f),
                    AccentLight.copy(alpha = 0.20f),
                    null,
                    false,
                )

            // The dark accent tint at 0.88 alpha is more opaque than light's 0.68.
            VoiceMp3PlayTheme.DARK ->
                VoiceMp3ThemeColors(
                    Color(0xFFF2F2FA),
                    Color(0xFFAAAABC),
                    Color(0xFF5EFFE0),
                    Color(0xFF5EFFE0).copy(alpha = 0.88f),
                    Color(0xFF8888A0).copy(alpha = 0.22f),
                    Color(0xFFF0F0F8),
                    true,
                )
        }

    fun fromDarkFlag(isDarkTheme: Boolean): VoiceMp3ThemeColors = colors(if (isDarkTheme) VoiceMp3PlayTheme.DARK else VoiceMp3PlayTheme.LIGHT)
}
