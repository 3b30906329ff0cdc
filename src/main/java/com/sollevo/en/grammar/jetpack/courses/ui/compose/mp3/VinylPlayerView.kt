/*
 * Draws a spinning record cover with a tonearm that swings onto it, plus optional ripple and glow
 * rings behind it. While animActive is true, a coroutine adds up elapsed seconds and CD angle from
 * the frame deltas that Mp3FrameTicker supplies. Those two values drive the CD rotation, the
 * breathing scale and both Canvas effects. The tonearm angle is animated separately from isPlaying
 * alone, so it still moves when no frames are ticking. The Box draws the effects beneath the CD
 * image and puts the hand image on top.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevo.en.grammar.R
import kotlin.math.sin

private const val HAND_ANGLE_ON = -10f
private const val HAND_ANGLE_OFF = -33f
private const val HAND_PIVOT_X = 0.92f
private const val HAND_PIVOT_Y = 0.06f

private const val TONEARM_ANIM_DURATION_MS = 880

private const val CD_ROTATION_DURATION_MS = 10_000
/**
 * Works out to 36 degrees per second, which is 360 divided by the 10 s it takes to make one turn.
 */
private const val CD_DEGREES_PER_SECOND = 360f / (CD_ROTATION_DURATION_MS / 1000f)

private const val RIPPLE_COUNT = 3

/** 浅色主题：光晕起止色 */
private val LightGlowStart = Color(0xFF28BFA0)
private val LightGlowEnd = Color(0xFFB8E8DC)

/** 深色主题：多色光晕 */
private val DarkGlowColors =
    listOf(
        Color(0xFF28EEFF),
        Color(0xFFC878FF),
        Color(0xFFFF5CB8),
        Color(0xFF40FFB8),
    )

/**
 * 封面转动 + 混合式动画：外圈光晕旋转（终极：扫频发光+多色+外晕）+ 内圈涟漪 + 呼吸缩放，不改 CD 图内容。
 */
@Composable
fun VinylPlayerView(
    isPlaying: Boolean,
    isDark: Boolean = false,
    animActive: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Moving from -33 to -10 degrees puts the arm on the record. Each change of isPlaying
    // retargets the 880 ms tween from wherever the arm is at that moment.
    val tonearmTarget = if (isPlaying) HAND_ANGLE_ON else HAND_ANGLE_OFF
    val tonearmRotation by animateFloatAsState(
        targetValue = tonearmTarget,
        animationSpec =
            tween(
                durationMillis = TONEARM_ANIM_DURATION_MS,
                easing = FastOutSlowInEasing,
            ),
        label = "tonearm",
    )

    // These values are kept across recompositions and never reset here, so pausing and resuming
    // continues the spin and breathing from where they stopped.
    val cdRotation = remember { mutableFloatStateOf(0f) }
    val animTimeSec = remember { mutableFloatStateOf(0f) }

    // The effect is keyed on both flags, so a change to isPlaying restarts the loop at the frame
    // rate Mp3MotionProfile picks for the new state. While animActive is false no loop runs and
    // both values freeze.
    LaunchedEffect(animActive, isPlaying) {
        if (!animActive) return@LaunchedEffect // 无音乐时不跑帧，省电
        Mp3FrameTicker.tickWhileActive(Mp3MotionProfile.vinylAnimFps(isPlaying, true)) { dtSec ->
            animTimeSec.floatValue += dtSec
            cdRotation.floatValue += CD_DEGREES_PER_SECOND * dtSec
        }
    }

    val breatheAmp = Mp3MotionProfile.breatheScaleAmplitude(isDark)
    val breathePeriod = Mp3MotionProfile.breathePeriodSec(isDark)
    val breatheScale =
        if (isPlaying) {
            // This is a sine wave with the period given in seconds. For example, a 4 s period at 1
            // s elapsed gives t = π/2, so the scale peaks at 1 + breatheAmp.
            val t = 2f * Math.PI.toFloat() / breathePeriod * animTimeSec.floatValue
            1f + breatheAmp * sin(t)
        } else {
            1f
        }

    Box(
        modifier = modifier.size(260.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The effects are composed before the CD image, so they render underneath it.
        if (animActive) {
            VinylAnimatedEffects(
                progress = animTimeSec.floatValue,
                angle = cdRotation.floatValue,
                isPlaying = isPlaying,
                isDark = isDark,
            )
        }

        Image(
            painter = painterResource(id = R.drawable.audio_play_cd),
            contentDescription = null,
            modifier =
                Modifier
                    .size(220.dp)
                    .graphicsLayer {
                        rotationZ = cdRotation.floatValue
                        scaleX = breatheScale
                        scaleY = breatheScale
                    },
            contentScale = ContentScale.Fit,
        )

        Image(
            painter = painterResource(id = R.drawable.audio_play_icon_hand),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .size(width = 100.dp, height = 140.dp)
                    .graphicsLayer {
                        // The pivot sits at 92% of the 100 dp width and 6% of the 140 dp height,
                        // about 92 dp by 8.4 dp from the top-left, so the arm swings around its
                        // upper-right end.
                        transformOrigin = TransformOrigin(HAND_PIVOT_X, HAND_PIVOT_Y)
                        rotationZ = tonearmRotation
                    },
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun VinylAnimatedEffects(
    progress: Float,
    angle: Float,
    isPlaying: Boolean,
    isDark: Boolean,
) {
    // Ripples depend on rippleEnabled, while the glow ring is always composed and decides for
    // itself whether to draw.
    if (Mp3MotionProfile.rippleEnabled(isPlaying)) {
        VinylRippleRings(
            progress = progress,
            isDark = isDark,
            modifier = Modifier.size(260.dp),
        )
    }

    VinylRotatingGlowRing(
        angle = angle,
        progress = progress,
        isPlaying = isPlaying,
        isDark = isDark,
        modifier = Modifier.size(240.dp),
    )
}

/** 从 CD 边缘向外扩散的同心圆环 */
@Composable
private fun VinylRippleRings(
    progress: Float,
    isDark: Boolean,
    modifier: Modifier = Modifier,
) {
    val cycle = Mp3MotionProfile.rippleCycleSec(isDark)
    Canvas(modifier = modifier) {
        val cx = size.width / 2f
        val cy = size.height / 2f
        // On the 260 dp canvas the rings grow from 98.8 dp to 135.2 dp in radius, so they start
        // under the CD's 110 dp radius.
        val minR = size.minDimension * 0.38f
        val maxR = size.minDimension * 0.52f
        repeat(RIPPLE_COUNT) { i ->
            val phase = (i / RIPPLE_COUNT.toFloat() + progress / cycle) % 1f
            val eased = phase
            val r = minR + (maxR - minR) * eased
            // Alpha fades to 0 as a ring reaches maxR, which hides its jump back to minR. At phase
            // 0.83 in light mode the alpha is about 0.17 × 0.22 ≈ 0.037.
            val alpha = (1f - eased) * if (isDark) 0.55f else 0.22f
            val base =
                if (isDark) {
                    // The three rings take the first three of the four dark colours, by index.
                    DarkGlowColors[i % DarkGlowColors.size]
                } else {
                    LightGlowStart
                }
            drawCircle(
                color = base.copy(alpha = alpha),
                radius = r,
                center = Offset(cx, cy),
                style = Stroke(width = if (isDark) 2.5f else 1.5f),
            )
        }
    }
}

/** 首尾渐变扫频渐变圆环，绕轴旋转；深色模式下多色光晕 + 外缘柔光 */
@Composable
private fun VinylRotatingGlowRing(
    angle: Float,
    progress: Float,
    isPlaying: Boolean,
    isDark: Boolean,
    modifier: Modifier = Modifier,
) {
    val ringAlpha = Mp3MotionProfile.glowRingAlpha(isDark, isPlaying)
    // Returning before the Canvas means nothing is drawn when the alpha is zero or below.
    if (ringAlpha <= 0f) return

    Canvas(modifier = modifier) {
        val center = Offset(size.width / 2f, size.height / 2f)
        // This gives 110.4 dp on the 240 dp canvas, just outside the CD's 110 dp radius at its
        // resting scale.
        val radius = 0.46f * size.minDimension
        // The ring adds a time term to half the CD angle. Since the CD turns at 36°/s, the ring
        // turns at about 60°/s in dark mode (42 + 18) and 36°/s in light mode (18 + 18).
        val rotation = (if (isDark) 42f else 18f) * progress + angle * 0.5f
        val colors =
            if (isDark) {
                // Repeating the first colour at the end closes the sweep so the colours meet
                // without a seam at 0°/360°. The light list likewise starts and ends with the same
                // colour.
                DarkGlowColors.map { it.copy(alpha = ringAlpha) } +
                    DarkGlowColors.first().copy(alpha = ringAlpha)
            } else {
                listOf(
                    LightGlowStart.copy(alpha = ringAlpha * 0.5f),
                    LightGlowEnd.copy(alpha = ringAlpha),
                    LightGlowStart.copy(alpha = 0.35f * ringAlpha),
                    LightGlowStart.copy(alpha = ringAlpha * 0.5f),
                )
            }
        val brush = Brush.sweepGradient(colors, center)
        rotate(degrees = rotation, pivot = center) {
            drawCircle(
                brush = brush,
                radius = radius,
                center = center,
                style = Stroke(width = if (isDark) 3.5f else 2f),
            )
        }
        if (isDark) {
            // The glow radius is 1.08 × 110.4 ≈ 119.2 dp, just inside the 120 dp half-width. The
            // filled radial gradient fades from faint cyan at the centre to transparent at that
            // edge.
            val glowRadius = radius * 1.08f
            drawCircle(
                brush =
                    Brush.radialGradient(
                        colors =
                            listOf(
                                Color(0xFF28EEFF).copy(alpha = ringAlpha * 0.22f),
                                Color.Transparent,
                            ),
                        center = center,
                        radius = glowRadius,
                    ),
                radius = glowRadius,
                center = center,
            )
        }
    }
}
