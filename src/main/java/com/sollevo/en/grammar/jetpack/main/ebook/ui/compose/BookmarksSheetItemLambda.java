package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity;

import kotlin.jvm.functions.Function1;

// 书签列表项的 key
public final class BookmarksSheetItemLambda implements Function1 {
    @Override
    public final Object invoke(Object item) {
        // The item must be a BookmarkEntity or the cast throws ClassCastException; the result is
        // returned unchanged.
        return ReaderSheetsKt$BookmarksSheet$1.bookmarkKey((BookmarkEntity) item);
    }
}
