/*
 * Function2 that casts both arguments to List and returns the isSameListInstance result for them;
 * a non-List throws ClassCastException.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import java.util.List;

import kotlin.jvm.functions.Function2;

// 比较前后两次的标注列表
public final class AnnotationDecorationsMerger implements Function2 {

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return EpubReaderFragment$observeAnnotationsForDecorations$1$1.isSameListInstance((List) obj1, (List) obj2);
    }
}
