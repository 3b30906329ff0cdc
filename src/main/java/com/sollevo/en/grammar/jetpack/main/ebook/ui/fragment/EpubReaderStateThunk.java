/*
 * Zero-argument function whose behavior is fixed by kind: 0 passes holder, cast to MutableState,
 * to EpubReaderFragment.readStateValue, and any other kind takes a List holder instead.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * 延迟读取 MutableState，或取列表中第一个类型的分类器。
 */
public final class EpubReaderStateThunk implements Function0 {
    public final int kind;
    public final Object holder;

    public EpubReaderStateThunk(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.readStateValue((MutableState) holder);

            // Only element 0 is read; an empty list throws IndexOutOfBoundsException, and
            // getClassifier may return null.
            default -> ((KType) ((List<?>) holder).get(0)).getClassifier();
        };
    }
}
