/*
 * Graphics-layer lambda that captures a target scale and a MutableFloatState and hands both, with
 * the GraphicsLayerScope, to VinylPlayerViewKt.applyCdLayer on every layer update.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class VinylLayerFunction implements Function1 {
    public final float targetScale;
    public final MutableFloatState scaleState;

    /**
     * The arguments arrive as (scaleState, targetScale), but applyCdLayer receives them in the
     * opposite order.
     */
    public VinylLayerFunction(MutableFloatState scaleState, float targetScale) {
        this.targetScale = targetScale;
        this.scaleState = scaleState;
    }

    @Override
    public final Object invoke(Object obj) {
        return VinylPlayerViewKt.applyCdLayer(this.targetScale, this.scaleState, (GraphicsLayerScope) obj);
    }
}
