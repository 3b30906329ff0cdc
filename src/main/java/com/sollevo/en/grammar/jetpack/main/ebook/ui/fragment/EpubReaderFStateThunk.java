/*
 * Zero-argument function whose behavior is fixed by kind: 0 passes holder, cast to MutableState,
 * to EpubReaderFragment.forwardOverlayState; every other kind returns the classifier of holder's
 * first KType.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * EpubReaderFStateThunk: 用于延迟执行 EpubReaderFragment 中的函数或计算结果。
 */
public final class EpubReaderFStateThunk implements Function0 {
    public final int kind;
    public final Object holder;

    public EpubReaderFStateThunk(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.forwardOverlayState((MutableState) holder);

            // holder must be a non-empty ArrayList; an empty one throws IndexOutOfBoundsException.
            default -> ((KType) ((ArrayList<?>) holder).get(0)).getClassifier();
        };
    }
}
