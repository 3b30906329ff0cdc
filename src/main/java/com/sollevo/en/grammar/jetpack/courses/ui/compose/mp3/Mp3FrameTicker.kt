/*
 * Suspends until its coroutine is cancelled, calling onTick at most targetFps times per second
 * with the seconds elapsed since the previous tick.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.runtime.withFrameNanos

/** 按 targetFps 限帧的连续动效驱动。 */
object Mp3FrameTicker {
    suspend fun tickWhileActive(
        targetFps: Float,
        onTick: (dtSec: Float) -> Unit,
    ) {
        // A zero or negative rate returns at once, so nothing ticks.
        if (targetFps <= 0f) return
        var lastNanos = 0L
        // At 30 fps this is 33,333,333 ns; earlier frames are skipped and their time folds into
        // the next delta.
        val frameDeltaMinNanos = (1e9 / targetFps).toLong()
        while (true) {
            withFrameNanos { nanos ->
                if (lastNanos == 0L) {
                    // The first frame only records a baseline, so no tick gets a huge delta.
                    lastNanos = nanos
                } else if (nanos - lastNanos >= frameDeltaMinNanos) {
                    onTick((nanos - lastNanos) / 1_000_000_000f)
                    lastNanos = nanos
                }
            }
        }
    }
}
