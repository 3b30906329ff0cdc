package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import kotlin.jvm.functions.Function0;

/**
 * 静态方法 PdfReaderFragment.noOpCallbackThree() 的延迟执行器
 */
public final class PdfReaderIThunk implements Function0 {
    @Override
    public final Object invoke() {
        // Function0 that calls PdfReaderFragment.noOpCallbackThree() on each invoke and returns
        // its result.
        return PdfReaderFragment.noOpCallbackThree();
    }
}
