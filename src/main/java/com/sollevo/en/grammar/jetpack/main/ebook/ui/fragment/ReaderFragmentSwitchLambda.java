/*
 * Function1 whose behavior is fixed by kind: 0 passes a PdfReaderFragment target and the argument,
 * as a BookmarkEntity, to onDeleteBookmark and returns its result.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$3;

public final class ReaderFragmentSwitchLambda implements Function1 {

    public final int kind;
    public final Object target;

    public ReaderFragmentSwitchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        return switch (kind) {
            case 0 -> PdfReaderFragment.onDeleteBookmark((PdfReaderFragment) target, (BookmarkEntity) p1);
            // Any kind other than 0 casts target to Collection and passes it with the raw argument
            // to SequencesKt___SequencesKt$minus$3.a.
            default -> SequencesKt___SequencesKt$minus$3.a((Collection) target, p1);
        };
    }
}
