/*
 * Zero-argument function with three branches chosen by kind: 0 passes holder as a MutableState to
 * handleOverlayStateChange, 1 returns the classifier of the first KType in a List holder, and any
 * other value turns a Publication holder into a Map via EpubNavigatorFragment.o and MapsKt.toMap.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import org.readium.r2.navigator.epub.EpubNavigatorFragment;
import org.readium.r2.shared.publication.Publication;

/**
 * EpubReaderRStateThunk: 用于延迟执行 EpubReaderFragment 中的函数或计算结果。
 */
public final class EpubReaderRStateThunk implements Function0 {
    public final int kind;
    public final Object holder;

    public EpubReaderRStateThunk(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> EpubReaderFragment.handleOverlayStateChange((MutableState) holder);

            // holder must be a non-empty List; an empty one throws IndexOutOfBoundsException.
            case 1 -> ((KType) ((List<?>) holder).get(0)).getClassifier();

            // 由出版物数据生成只读 Map
            default -> MapsKt.toMap(EpubNavigatorFragment.o(((Publication) holder).a.f_2));
        };
    }
}
