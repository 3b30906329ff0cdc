/*
 * Casts each item to AnnotationEntity, so any other type throws ClassCastException, and returns
 * whatever getAnnotationId yields for it.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;

import kotlin.jvm.functions.Function1;

public final class AnnotationsSheetItemLambda implements Function1 {
    
    @Override
    public final Object invoke(Object item) {
        // 取标注列表项的 key
        return ReaderSheetsKt$AnnotationsSheet$1.getAnnotationId((AnnotationEntity) item);
    }
}
