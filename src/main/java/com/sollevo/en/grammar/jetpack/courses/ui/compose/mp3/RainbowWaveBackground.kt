/*
 * Draws an animated rainbow background in Compose by stacking three layers in a Box: a static base
 * canvas, a canvas of seven drifting colour blobs, and a translucent frost overlay on top.
 * RainbowWaveBackground owns a chapterBurst Animatable that jumps to a peak when chapterKey
 * changes and then eases back to zero. While it decays, its value widens blob motion, shifts blob
 * phase, raises blob alpha and thins the frost. AnimatedMp3BlobLayer builds its own clock from a
 * frame ticker and reads the burst live on each tick. Dark theme adds an edge tint, ghost blobs,
 * neon halos and a vignette, while light theme draws plain radial blobs.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/** 暗色：边缘染色占屏高比例 */
private const val DARK_EDGE_BAND_RATIO = 0.20f

/** 浅色 Base */
private val BaseWhite = Color(0xFFF5F5F5)

/** 浅色全屏植入磨砂（毛玻璃 + 光感） */
private val FrostOverlayLight = Color.White.copy(alpha = 0.34f)

/** 暗色 Base（近黑） */
private val BaseDark = Color(0xFF020208)

private val BaseDarkCenter = Color(0xFF060612)

/** 暗色全屏植入磨砂（冷调遮罩） */
private val FrostOverlayDark = Color(0xFF010104).copy(alpha = 0.28f)

/** 浅色彩虹色 */
private val RainbowRed = Color(0xFFEF9AB8)
private val RainbowOrange = Color(0xFFFFB088)
private val RainbowYellow = Color(0xFFFFE566)
private val RainbowGreen = Color(0xFF7DDDB8)
private val RainbowCyan = Color(0xFF5CCFE8)
private val RainbowBlue = Color(0xFF6BA8F0)
private val RainbowPurple = Color(0xFFB898E8)

/** 暗色霓虹彩虹（避免浑浊，保持通透） */
private val RainbowRedDark = Color(0xFFFF5CB8)
private val RainbowOrangeDark = Color(0xFFFF8850)
private val RainbowYellowDark = Color(0xFFFFEE40)
private val RainbowGreenDark = Color(0xFF40FFB8)
private val RainbowCyanDark = Color(0xFF28EEFF)
private val RainbowBlueDark = Color(0xFF5090FF)
private val RainbowPurpleDark = Color(0xFFC878FF)

/**
 * Each entry pairs a light hue with its dark counterpart, and the blobs are drawn in list order,
 * so later entries paint over earlier ones.
 */
private val BlobConfigs: List<BlobConfig> = listOf(
    BlobConfig(
        RainbowRed, RainbowRedDark,
        0.0f, 0.71f, 0.93f, 0.30f, 0.24f,
        0.72f, 0.78f, 1.00f, 0.38f, 0.0f,
    ),
    BlobConfig(
        RainbowOrange, RainbowOrangeDark,
        1.3f, 0.89f, 1.07f, 0.26f, 0.28f,
        0.76f, 0.72f, 0.98f, 0.46f, 0.9f,
    ),
    BlobConfig(
        RainbowYellow, RainbowYellowDark,
        2.1f, 1.13f, 0.79f, 0.32f, 0.20f,
        0.70f, 0.68f, 0.96f, 0.52f, 1.8f,
    ),
    BlobConfig(
        RainbowGreen, RainbowGreenDark,
        0.7f, 0.67f, 1.19f, 0.28f, 0.26f,
        0.74f, 0.74f, 0.99f, 0.41f, 2.6f,
    ),
    BlobConfig(
        RainbowCyan, RainbowCyanDark,
        3.4f, 1.01f, 0.83f, 0.34f, 0.22f,
        0.72f, 0.70f, 0.97f, 0.48f, 3.5f,
    ),
    BlobConfig(
        RainbowBlue, RainbowBlueDark,
        1.9f, 0.77f, 1.11f, 0.24f, 0.30f,
        0.78f, 0.76f, 1.00f, 0.44f, 4.3f,
    ),
    BlobConfig(
        RainbowPurple, RainbowPurpleDark,
        2.8f, 0.97f, 0.69f, 0.30f, 0.25f,
        0.68f, 0.66f, 0.95f, 0.55f, 5.1f,
    ),
)

/** 动画 Blob 层：timeSec 仅本 Composable 重组 */
@Composable
private fun AnimatedMp3BlobLayer(
    animActive: Boolean,
    isPlaying: Boolean,
    isDarkTheme: Boolean,
    burst: Float,
    ampScale: Float,
    phaseOffset: Float,
    chapterBurst: Animatable<Float, AnimationVector1D>,
) {
    // Held by remember, so restarting the effect below does not reset it. Motion carries on from
    // the same time instead of jumping when the theme or playing state changes.
    val timeSec = remember { mutableFloatStateOf(0f) }
    // The effect restarts whenever any key changes. With animActive false it returns at once, so
    // no ticker runs and the blobs freeze at their last time. chapterBurst is not a key; the tick
    // reads it live instead.
    LaunchedEffect(animActive, isDarkTheme, isPlaying) {
        if (!animActive) return@LaunchedEffect
        // The frame interval is fixed for the life of this effect run, with isPageActive always
        // passed as true.
        val frameIntervalMs = Mp3MotionProfile.backgroundAnimFps(
            isPlaying = isPlaying,
            isPageActive = true,
        )
        Mp3FrameTicker.tickWhileActive(frameIntervalMs) { dt ->
            val speedMul = Mp3MotionProfile.backgroundSpeedMultiplier(
                isDarkTheme = isDarkTheme,
                isPlaying = isPlaying,
            )
            val chapter = chapterBurst.value
            val chapterSpeed = 1f + Mp3MotionProfile.chapterBurstSpeedBoost() * chapter
            // Time advances by the frame delta times both multipliers. For example, with speedMul
            // 1, a boost of 2 and chapter 0.5, chapterSpeed is 2, so time moves twice as fast as
            // the wall clock.
            timeSec.floatValue += dt * speedMul * chapterSpeed
        }
    }
    val density = LocalDensity.current
    // Converts the profile's dp radius to pixels for the current density, because BlurEffect takes
    // pixels.
    val blurPx = with(density) {
        Mp3MotionProfile.backgroundBlurRadiusDp(isDarkTheme).dp.toPx()
    }
    // RenderEffect blur needs API 31 (S). On older devices the layer is drawn unblurred with a
    // plain Modifier.
    val blurModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Modifier.graphicsLayer {
            renderEffect = BlurEffect(blurPx, blurPx)
        }
    } else {
        Modifier
    }
    Canvas(modifier = Modifier.fillMaxSize().then(blurModifier)) {
        val w = size.width
        val h = size.height
        // The time state is read inside the draw block, so each tick re-runs drawing. phaseOffset
        // is added here rather than stored, so the shift fades away as the burst decays to zero.
        val time = timeSec.floatValue + phaseOffset
        // Dark draw order is edge tint, then every ghost blob, then every main blob, then the
        // vignette. This keeps all ghosts under all main blobs and lets the vignette darken
        // everything beneath it.
        if (isDarkTheme) {
            drawDarkEdgeTint(w, h)
            BlobConfigs.forEach { blob ->
                drawDarkGhostBlob(blob, w, h, time, ampScale, isPlaying)
            }
            BlobConfigs.forEach { blob ->
                drawDarkAnimatedBlob(blob, w, h, time, ampScale, burst, isPlaying)
            }
            drawDeepVignette(w, h)
        } else {
            BlobConfigs.forEach { blob ->
                drawLightAnimatedBlob(blob, w, h, time, ampScale, burst)
            }
        }
    }
}

@Composable
fun RainbowWaveBackground(
    isPlaying: Boolean,
    isDarkTheme: Boolean = false,
    chapterKey: String = "",
    animActive: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Shared state: this composable animates it, and the blob layer reads it on every tick.
    val chapterBurst = remember { Animatable(0f) }
    val lastChapterKey = remember { mutableStateOf<String?>(null) }
    // An empty key is ignored. The first non-empty key is only recorded, so the first display
    // never bursts. A new key snaps to the peak and tweens to zero. If the key changes mid-tween,
    // the effect is cancelled and restarted, so the burst snaps back to the peak.
    LaunchedEffect(chapterKey) {
        if (chapterKey.isEmpty()) return@LaunchedEffect
        if (lastChapterKey.value == null) {
            lastChapterKey.value = chapterKey
            return@LaunchedEffect
        }
        // Because an empty key never updates lastChapterKey, a sequence of "A", then "", then "A"
        // ends here with no burst.
        if (lastChapterKey.value == chapterKey) return@LaunchedEffect
        lastChapterKey.value = chapterKey
        chapterBurst.snapTo(Mp3MotionProfile.chapterBurstPeak())
        chapterBurst.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = Mp3MotionProfile.chapterBurstDurationMs(),
                easing = FastOutSlowInEasing,
            ),
        )
    }
    // Reading the value in composition makes this function recompose on each burst frame. That
    // recomputes the frost alpha, ampScale and phaseOffset.
    val burst = chapterBurst.value
    // Frost alpha falls by burst times the lift, with a floor of 0.10 for dark and 0.12 for light.
    // For example, in light theme 0.34 − 0.30 = 0.04, which is clamped up to 0.12.
    val frostAlpha = if (isDarkTheme) {
        (FrostOverlayDark.alpha - burst * Mp3MotionProfile.chapterBurstFrostLift(isDarkTheme = isDarkTheme))
            .coerceAtLeast(0.10f)
    } else {
        (FrostOverlayLight.alpha - burst * Mp3MotionProfile.chapterBurstFrostLift(isDarkTheme = isDarkTheme))
            .coerceAtLeast(0.12f)
    }
    val frostOverlay = if (isDarkTheme) {
        FrostOverlayDark.copy(alpha = frostAlpha)
    } else {
        FrostOverlayLight.copy(alpha = frostAlpha)
    }
    // At burst 0 this reduces to the theme and playing multiplier alone. The burst term scales it
    // up on top of that.
    val ampScale = (1f + Mp3MotionProfile.chapterBurstAmpBoost() * burst) *
        Mp3MotionProfile.backgroundAmpMultiplier(isDarkTheme = isDarkTheme, isPlaying = isPlaying)
    val phaseOffset = Mp3MotionProfile.chapterBurstPhaseBoost() * burst
    // Children stack in declaration order, so the frost Box sits above the blobs and softens them.
    Box(modifier = modifier.fillMaxSize()) {
        StaticMp3Background(isDarkTheme = isDarkTheme)
        AnimatedMp3BlobLayer(
            animActive = animActive,
            isPlaying = isPlaying,
            isDarkTheme = isDarkTheme,
            burst = burst,
            ampScale = ampScale,
            phaseOffset = phaseOffset,
            chapterBurst = chapterBurst,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(frostOverlay),
        )
    }
}

/** 静态底色：不因 timeSec 重组 */
@Composable
private fun StaticMp3Background(isDarkTheme: Boolean) {
    // Reads no time state, so ticks never redraw this canvas.
    Canvas(modifier = Modifier.fillMaxSize()) {
        if (isDarkTheme) {
            drawDeepDarkBase(size.width, size.height)
        } else {
            drawRect(BaseWhite)
        }
    }
}

/**
 * Normalises the pulse deviation into [-1, 1] and scales alpha by 1 + coupling × norm, clamped to
 * [0, 1]. For example, with amplitude 0.1 and pulseScale 1.05, norm is 0.5. With coupling 0.4,
 * boost is 1.2, so a base of 0.5 becomes 0.6. A non-positive amplitude returns the base unchanged,
 * which avoids dividing by zero.
 */
private fun applyPulseAlpha(
    baseAlpha: Float,
    pulseScale: Float,
    pulseAmplitude: Float,
): Float {
    if (pulseAmplitude <= 0f) return baseAlpha
    val pulseNorm = ((pulseScale - 1f) / pulseAmplitude).coerceIn(-1f, 1f)
    val boost = 1f + Mp3MotionProfile.blobPulseAlphaCoupling() * pulseNorm
    return (baseAlpha * boost).coerceIn(0f, 1f)
}

/**
 * Returns 1 + amplitude × sin(...), so the result swings between 1 − amplitude and 1 + amplitude,
 * with each blob offset by its own speed and phase.
 */
private fun calcBlobPulseScale(
    blob: BlobConfig,
    timeSec: Float,
    isDarkTheme: Boolean,
    isPlaying: Boolean,
): Float {
    val pulseAmplitude = Mp3MotionProfile.blobPulseAmplitude(
        isDarkTheme = isDarkTheme,
        isPlaying = isPlaying,
    )
    val pulseSpeedScale = Mp3MotionProfile.blobPulseSpeedScale(isDarkTheme = isDarkTheme)
    return 1f + pulseAmplitude * sin(pulseSpeedScale * blob.pulseSpeed * timeSec + blob.pulsePhase)
}

/**
 * Follows the light-theme path, but stretches x by 1.08 and y by 1.38, pulses the radius, and
 * couples alpha to that pulse. The burst alpha boost is capped at 1 before the pulse is applied.
 */
private fun DrawScope.drawDarkAnimatedBlob(
    blob: BlobConfig,
    w: Float,
    h: Float,
    timeSec: Float,
    ampScale: Float,
    burst: Float,
    isPlaying: Boolean,
) {
    val pulseAmp = Mp3MotionProfile.blobPulseAmplitude(isDarkTheme = true, isPlaying = isPlaying)
    val pulseScale = calcBlobPulseScale(
        blob = blob,
        timeSec = timeSec,
        isDarkTheme = true,
        isPlaying = isPlaying,
    )
    val driftY = timeSec * blob.speedY + blob.phaseSeed * 1.7f
    // For example, when the cosine is 1, with ampX 0.3 and ampScale 1, cx = w × (0.5 + 0.324),
    // which is about 82% of the width.
    val cx = w * (0.5f + blob.ampX * ampScale * 1.08f * cos(timeSec * blob.speedX + blob.phaseSeed))
    val cy = h * (0.5f + blob.ampY * 1.38f * ampScale * sin(driftY))
    val radius = w * blob.radiusRatio * pulseScale
    val alpha = applyPulseAlpha(
        baseAlpha = (blob.darkAlpha + Mp3MotionProfile.chapterBurstDarkAlphaBoost() * burst)
            .coerceAtMost(1f),
        pulseScale = pulseScale,
        pulseAmplitude = pulseAmp,
    )
    // The core and halo share the same centre, radius and alpha, so the glow tracks the blob
    // exactly.
    drawDarkSoftRadialBlob(blob.darkColor, Offset(cx, cy), radius, alpha)
    drawNeonGlowHalo(blob.darkColor, Offset(cx, cy), radius, alpha)
}

/**
 * Draws two bands, each 20% of the height: the top one fades from purple downward and the bottom
 * one fades toward blue at the bottom edge. For example, with h = 2000 the bands are 400 px tall,
 * and the bottom band starts at y = 1600.
 */
private fun DrawScope.drawDarkEdgeTint(w: Float, h: Float) {
    val bandH = h * DARK_EDGE_BAND_RATIO
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(
                RainbowPurpleDark.copy(alpha = 0.22f),
                Color.Transparent,
            ),
            startY = 0f,
            endY = bandH,
        ),
        size = androidx.compose.ui.geometry.Size(w, bandH),
    )
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                RainbowBlueDark.copy(alpha = 0.20f),
            ),
            startY = h - bandH,
            endY = h,
        ),
        topLeft = Offset(0f, h - bandH),
        size = androidx.compose.ui.geometry.Size(w, bandH),
    )
}

/**
 * Draws a fainter trailing copy of each main blob. It uses slowed time (0.86), different phase
 * offsets, and a radius of about 0.845 of the main blob (0.96 × 0.88). Its alpha is 28% of
 * darkAlpha with no burst boost. The pulse is sampled at timeSec × 0.92 + 1.4, so it swells out of
 * step with the main blob.
 */
private fun DrawScope.drawDarkGhostBlob(
    blob: BlobConfig,
    w: Float,
    h: Float,
    timeSec: Float,
    ampScale: Float,
    isPlaying: Boolean,
) {
    val ghostPulseAmp = Mp3MotionProfile.blobPulseAmplitude(isDarkTheme = true, isPlaying = isPlaying)
    val ghostPulseScale = calcBlobPulseScale(
        blob = blob,
        timeSec = timeSec * 0.92f + 1.4f,
        isDarkTheme = true,
        isPlaying = isPlaying,
    )
    val ghostTime = timeSec * 0.86f + blob.phaseSeed * 2.1f
    val driftY = ghostTime * blob.speedY * 0.91f + blob.phaseSeed * 1.9f
    val cx = w * (0.5f + blob.ampX * ampScale * 1.06f *
        cos(ghostTime * blob.speedX * 0.94f + blob.phaseSeed))
    val cy = h * (0.5f + blob.ampY * 1.38f * ampScale * sin(driftY))
    val radius = w * blob.radiusRatio * 0.96f * ghostPulseScale * 0.88f
    val ghostAlpha = applyPulseAlpha(
        baseAlpha = blob.darkAlpha * 0.28f,
        pulseScale = ghostPulseScale,
        pulseAmplitude = ghostPulseAmp,
    )
    drawDarkSoftRadialBlob(blob.darkColor, Offset(cx, cy), radius, ghostAlpha)
}

/**
 * The inner gradient fades from 0.92 of coreAlpha at the centre to transparent at the radius. A
 * second, fainter ring reaches 1.22 × radius and only starts at 0.55 of that larger radius, which
 * feathers the edge.
 */
private fun DrawScope.drawDarkSoftRadialBlob(
    color: Color,
    center: Offset,
    radius: Float,
    coreAlpha: Float,
) {
    drawCircle(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0.00f to color.copy(alpha = coreAlpha * 0.92f),
                0.18f to color.copy(alpha = coreAlpha * 0.78f),
                0.40f to color.copy(alpha = coreAlpha * 0.48f),
                0.62f to color.copy(alpha = coreAlpha * 0.22f),
                0.82f to color.copy(alpha = coreAlpha * 0.08f),
                1.00f to Color.Transparent,
            ),
            center = center,
            radius = radius,
        ),
        radius = radius,
        center = center,
    )
    drawCircle(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0.55f to color.copy(alpha = coreAlpha * 0.10f),
                0.80f to color.copy(alpha = coreAlpha * 0.04f),
                1.00f to Color.Transparent,
            ),
            center = center,
            radius = radius * 1.22f,
        ),
        radius = radius * 1.22f,
        center = center,
    )
}

/**
 * Fills the canvas with the dark base, then overlays a radial gradient with a radius of 0.72 of
 * the longer side, which slightly lifts the centre.
 */
private fun DrawScope.drawDeepDarkBase(w: Float, h: Float) {
    drawRect(BaseDark)
    val center = Offset(w * 0.5f, h * 0.5f)
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(
                BaseDarkCenter.copy(alpha = 0.85f),
                BaseDark.copy(alpha = 0.60f),
                BaseDark,
            ),
            center = center,
            radius = maxOf(w, h) * 0.72f,
        ),
        radius = maxOf(w, h) * 0.72f,
        center = center,
    )
}

/**
 * Goes from transparent at the centre to 0.72 alpha at 0.78 of the longer side. For example, on a
 * 1000 × 2000 canvas the radius is 1560 while the corners are about 1118 away, so the whole canvas
 * is covered and the corners reach about 72% of the gradient.
 */
private fun DrawScope.drawDeepVignette(w: Float, h: Float) {
    val center = Offset(w * 0.5f, h * 0.5f)
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(
                Color.Transparent,
                Color(0xFF000002).copy(alpha = 0.35f),
                Color(0xFF000000).copy(alpha = 0.72f),
            ),
            center = center,
            radius = maxOf(w, h) * 0.78f,
        ),
        radius = maxOf(w, h) * 0.78f,
        center = center,
    )
}

/** 浅色：双正弦轨迹 */
private fun DrawScope.drawLightAnimatedBlob(
    blob: BlobConfig,
    w: Float,
    h: Float,
    timeSec: Float,
    ampScale: Float,
    burst: Float,
) {
    // Uses the unstretched two-sine path, with no pulse and a fixed radius. Core alpha gets the
    // burst boost capped at 1, and the mid and outer stops are 0.55 and 0.12 of the core.
    val driftY = (timeSec * blob.speedY + blob.phaseSeed * 1.7f)
    val cx = w * (0.5f + blob.ampX * ampScale * cos(timeSec * blob.speedX + blob.phaseSeed))
    val cy = h * (0.5f + blob.ampY * ampScale * sin(driftY))
    val radius = w * blob.radiusRatio
    val coreAlpha = (blob.alpha + Mp3MotionProfile.chapterBurstLightAlphaBoost() * burst)
        .coerceAtMost(1f)
    drawRadialBlob(
        color = blob.color,
        center = Offset(cx, cy),
        radius = radius,
        coreAlpha = coreAlpha,
        midAlpha = coreAlpha * 0.55f,
        outerAlpha = coreAlpha * 0.12f,
    )
}

/** 暗色霓虹辉光：黑底 + 彩虹光团发光 */
private fun DrawScope.drawNeonGlowHalo(
    color: Color,
    center: Offset,
    baseRadius: Float,
    coreAlpha: Float,
) {
    // Three rings at 1.18, 1.38 and 1.58 times the radius, each fainter than the last, at 0.28,
    // 0.14 and 0.06 of the core alpha.
    val glowLayers = listOf(1.18f to 0.28f, 1.38f to 0.14f, 1.58f to 0.06f)
    glowLayers.forEach { (scale, intensity) ->
        val glowAlpha = coreAlpha * intensity
        drawCircle(
            brush = Brush.radialGradient(
                colorStops = arrayOf(
                    0.00f to color.copy(alpha = glowAlpha),
                    0.45f to color.copy(alpha = glowAlpha * 0.45f),
                    1.00f to Color.Transparent,
                ),
                center = center,
                radius = baseRadius * scale,
            ),
            radius = baseRadius * scale,
            center = center,
        )
    }
}

/**
 * Spreads the three colours evenly from the centre to the radius.
 */
private fun DrawScope.drawRadialBlob(
    color: Color,
    center: Offset,
    radius: Float,
    coreAlpha: Float,
    midAlpha: Float,
    outerAlpha: Float,
) {
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(
                color.copy(alpha = coreAlpha),
                color.copy(alpha = midAlpha),
                color.copy(alpha = outerAlpha),
            ),
            center = center,
            radius = radius,
        ),
        radius = radius,
        center = center,
    )
}
