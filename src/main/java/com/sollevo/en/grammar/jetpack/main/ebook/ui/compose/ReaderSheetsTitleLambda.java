/*
 * Function0 that calls ReaderSheetsKt.emptyAction() on every invoke and passes its result back.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import kotlin.jvm.functions.Function0;

// 无参回调，转交给 ReaderSheetsKt
public final class ReaderSheetsTitleLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ReaderSheetsKt.emptyAction();
    }
}
