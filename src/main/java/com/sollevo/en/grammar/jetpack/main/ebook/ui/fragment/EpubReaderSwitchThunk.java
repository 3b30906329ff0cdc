/*
 * Zero-argument function whose behavior is fixed by kind: 0 runs EpubReaderFragment.deferredInit
 * on target, and any other kind builds a value through l.c from target.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import kotlin.jvm.functions.Function0;

import o3.l;
import o3.n;

import app.serialization.core.t1_2;

/**
 * EpubReaderSwitchThunk: 用于延迟执行 EpubReaderFragment 中的函数，或构建 "kotlin.Unit" 的描述符。
 */
public final class EpubReaderSwitchThunk implements Function0 {
    public final int kind;
    public final Object target;
    public EpubReaderSwitchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.deferredInit((EpubReaderFragment) target);
            // Passes an empty o3.f array, n.d.a and a ThemeBytesDescriptorLambda of kind 2
            // wrapping target, which must be a t1_2.
            default -> l.c("kotlin.Unit", n.d.a, new o3.f[0], new ThemeBytesDescriptorLambda((t1_2) target, 2));
        };
    }
}
