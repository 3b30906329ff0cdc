/*
 * Zero-argument function whose behavior is fixed by kind: 0 runs EpubReaderFragment.deferredLoad
 * on holder, and any other kind passes an a2_2 holder to c2_2.a.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import kotlin.jvm.functions.Function0;

import app.serialization.core.a2_2;
import app.serialization.core.c2_2;

/**
 * EpubReaderKThunk: 用于延迟执行 EpubReaderFragment 中的函数，或计算描述符结果。
 */
public final class EpubReaderKThunk implements Function0 {
    public final int kind;
    public final Object holder;

    public EpubReaderKThunk(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.deferredLoad((EpubReaderFragment) holder);

            // holder is used twice: as the first argument, and to read its j field through
            // getValue(), whose result must be an o3.f array.
            default -> c2_2.a((a2_2) holder, (o3.f[]) ((a2_2) holder).j.getValue());
        };
    }
}
