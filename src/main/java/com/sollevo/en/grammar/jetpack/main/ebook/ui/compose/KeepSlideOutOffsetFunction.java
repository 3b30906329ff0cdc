/*
 * Adapts ReaderOverlayKt.keepSlideOutOffset to Function1; a non-Integer argument throws
 * ClassCastException before the call.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import kotlin.jvm.functions.Function1;

public final class KeepSlideOutOffsetFunction implements Function1 {
    
    @Override
    public final Object invoke(Object width) {
        
        return ReaderOverlayKt.keepSlideOutOffset((Integer) width);
    }
}
