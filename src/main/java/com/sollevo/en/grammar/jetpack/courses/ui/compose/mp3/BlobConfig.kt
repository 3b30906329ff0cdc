package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.ui.graphics.Color

/**
 * Settings for one background blob. color/alpha and darkColor/darkAlpha are the light- and
 * dark-theme variants.
 */
internal data class BlobConfig(
    val color: Color,
    val darkColor: Color,
    /** 初始相位 */
    val phaseSeed: Float,
    /** X轴角速度 */
    val speedX: Float,
    /** Y轴角速度（可与 speedX 不同） */
    val speedY: Float,
    /** X轴运动幅度 */
    val ampX: Float,
    /** Y轴运动幅度（可与 ampX 不同） */
    val ampY: Float,
    /** 半径比例 */
    val radiusRatio: Float,
    val alpha: Float,
    val darkAlpha: Float,
    /** 每个气泡独立的呼吸速度 */
    val pulseSpeed: Float,
    /** 每个气泡独立的呼吸初始相位 */
    val pulsePhase: Float,
)
