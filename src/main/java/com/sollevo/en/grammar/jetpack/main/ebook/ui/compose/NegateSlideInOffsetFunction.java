/*
 * Function1 adapter for ReaderOverlayKt.negateSlideInOffset; a non-Integer argument throws
 * ClassCastException before any offset is computed.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import kotlin.jvm.functions.Function1;

// 桥接类：将整数参数转交给 ReaderOverlayKt 计算偏移
public final class NegateSlideInOffsetFunction implements Function1 {
    
    @Override
    public final Object invoke(Object width) {
        return ReaderOverlayKt.negateSlideInOffset((Integer) width);
    }
}
