/*
 * Holds fixed tuning numbers for the MP3 screen's background blobs and vinyl animation, chosen by
 * theme, playback state and whether the page is active. Both frame-rate getters give 30 only while
 * playing on an active page and 0 otherwise, and a rate of 0 makes Mp3FrameTicker return at once.
 * Speed and amplitude multipliers keep a slow drift while paused, and the chapter-burst values are
 * the same for both themes.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

/**
 * MP3 播放页动态背景/唱片动效的性能分档与参数（亮/暗、播放/暂停）。
 */
internal object Mp3MotionProfile {
    // --- 氤氲背景 ---
    private const val ANIM_FPS_PLAYING = 30f

    fun backgroundAnimFps(
        isPlaying: Boolean,
        /** 当前页是否处于活动状态。 */
        isPageActive: Boolean,
    ): Float =
        when {
            // Either check failing gives 0 fps, so a paused or inactive page draws no background
            // frames.
            !isPlaying -> 0f
            !isPageActive -> 0f
            else -> ANIM_FPS_PLAYING
        }

    fun backgroundSpeedMultiplier(
        isDarkTheme: Boolean,
        isPlaying: Boolean,
    ): Float {
        // Paused drift slows rather than stops: the dark theme goes from 1.38× while playing to
        // 0.07× when paused.
        return if (isPlaying) {
            if (isDarkTheme) 1.38f else 1.28f
        } else {
            if (isDarkTheme) 0.07f else 0.06f
        }
    }

    fun backgroundAmpMultiplier(
        isDarkTheme: Boolean,
        isPlaying: Boolean,
    ): Float =
        when {
            // Dark swings wider in both states, and light while playing is the 1× baseline.
            isPlaying && isDarkTheme -> 1.24f
            isPlaying && !isDarkTheme -> 1f
            !isPlaying && isDarkTheme -> 0.9f
            else -> 0.82f
        }

    fun backgroundBlurRadiusDp(
        isDarkTheme: Boolean,
    ): Float =
        if (isDarkTheme) {
            // Dark blurs more, 40 dp against 32 dp for light.
            40f
        } else {
            32f
        }

    /** 气泡呼吸振幅：仅暗色主题生效，播放时更强。 */
    fun blobPulseAmplitude(
        isDarkTheme: Boolean,
        isPlaying: Boolean,
    ): Float {
        if (!isDarkTheme) return 0f
        return if (isPlaying) 0.24f else 0.13f
    }

    // --- 唱片 ---
    /** 唱片动效帧率：播放且页面活动时 30fps，否则停止。 */
    fun vinylAnimFps(
        isPlaying: Boolean,
        isPageActive: Boolean,
    ): Float = if (isPlaying && isPageActive) ANIM_FPS_PLAYING else 0f

    /** 唱片同心圆波纹：仅播放时开启。 */
    fun rippleEnabled(isPlaying: Boolean): Boolean = isPlaying

    /** 暗色主题 ring 波纹扩散周期（秒），亮色稍慢。 */
    fun rippleCycleSec(isDarkTheme: Boolean): Float = if (isDarkTheme) 1.15f else 1.35f

    /** 唱片呼吸缩放振幅。 */
    fun breatheScaleAmplitude(isDarkTheme: Boolean): Float = if (isDarkTheme) 0.038f else 0.022f

    /**
     * Dark breathes faster, with a 2.6 s cycle against 3.4 s for light.
     */
    fun breathePeriodSec(isDarkTheme: Boolean): Float = if (isDarkTheme) 2.6f else 3.4f

    /** Vinyl 周围光晕环（暗调为主，亮调弱，暂停时为 0）。 */
    fun glowRingAlpha(
        isDarkTheme: Boolean,
        isPlaying: Boolean,
    ): Float {
        if (!isPlaying) return 0f
        return if (isDarkTheme) 0.72f else 0.28f
    }

    // --- 氤氲球：章节切换时瞬时能量脉冲 ---
    fun chapterBurstAmpBoost(): Float = 0.20f

    fun chapterBurstSpeedBoost(): Float = 0.42f

    fun chapterBurstPhaseBoost(): Float = 1.75f

    fun chapterBurstLightAlphaBoost(): Float = 0.09f

    fun chapterBurstDarkAlphaBoost(): Float = 0.14f

    /** 章节脉冲持续时长（毫秒）。 */
    fun chapterBurstDurationMs(): Int = 900

    fun chapterBurstPeak(): Float = 0.75f

    /** 章节脉冲时 frost 层亮度抬升（亮/暗主题相同）。 */
    fun chapterBurstFrostLift(isDarkTheme: Boolean): Float = 0.14f

    // --- 氤氲球：呼吸脉冲 ---
    fun blobPulseAlphaCoupling(): Float = 0.14f

    /**
     * Dark slows the pulse to 0.78× and light leaves it unscaled.
     */
    fun blobPulseSpeedScale(isDarkTheme: Boolean): Float = if (isDarkTheme) 0.78f else 1.0f
}
