/*
 * Shares one Function1 between two uses, selected by classId. With 0, captured is a State and the
 * tonearm layer is applied to a GraphicsLayerScope. With any other value, captured is an
 * EpubReaderFragment that receives a Double progress value.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.EpubReaderFragment;

import kotlin.jvm.functions.Function1;

public final class VinylOrEpubFunction implements Function1 {
    public final int classId;
    /**
     * Its runtime type must match classId, or the cast in invoke throws ClassCastException.
     */
    public final Object captured;

    public VinylOrEpubFunction(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return VinylPlayerViewKt.applyTonearmLayer((State) this.captured, (GraphicsLayerScope) obj);
            default:
                // The Double is unboxed here, so a null argument throws NullPointerException.
                return EpubReaderFragment.onOverlayProgressChanged((EpubReaderFragment) this.captured, ((Double) obj).doubleValue());
        }
    }
}
