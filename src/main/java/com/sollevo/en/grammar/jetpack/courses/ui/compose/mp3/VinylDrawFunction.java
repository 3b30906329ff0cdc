/*
 * Wraps a draw lambda for a Compose DrawScope, capturing the vinyl's angle, progress, scale and
 * playing flag so that each draw passes them to VinylPlayerViewKt.drawRotatingGlowRing.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class VinylDrawFunction implements Function1 {
    public final float angle;
    public final float progress;
    public final boolean playing;
    public final float scale;

    /**
     * The constructor takes scale before playing, but invoke passes playing before scale to
     * drawRotatingGlowRing, so callers must follow the constructor's order.
     */
    public VinylDrawFunction(float angle, float progress, float scale, boolean playing) {
        this.angle = angle;
        this.progress = progress;
        this.playing = playing;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        return VinylPlayerViewKt.drawRotatingGlowRing(this.angle, this.progress, this.playing, this.scale, (DrawScope) obj);
    }
}
