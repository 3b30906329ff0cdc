/*
 * Function0 that calls EpubReaderFragment.provideDefaultValue() on each invoke and returns its
 * value.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import kotlin.jvm.functions.Function0;

/**
 * 静态方法 EpubReaderFragment.provideDefaultValue() 的延迟执行器
 */
public final class EpubReaderFThunk implements Function0 {
    @Override
    public final Object invoke() {
        return EpubReaderFragment.provideDefaultValue();
    }
}
