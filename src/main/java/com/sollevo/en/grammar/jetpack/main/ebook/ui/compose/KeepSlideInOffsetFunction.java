/*
 * Adapts ReaderOverlayKt.keepSlideInOffset to Function1; the argument must be an Integer or the
 * cast throws.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import kotlin.jvm.functions.Function1;

public final class KeepSlideInOffsetFunction implements Function1 {
    
    @Override
    public final Object invoke(Object width) {
        
        return ReaderOverlayKt.keepSlideInOffset((Integer) width);
    }
}
