/*
 * A no-argument callback that passes its stored bookmark to onDelete each time it is invoked.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity

internal class BookmarkDeleteAction(
    private val onDelete: (BookmarkEntity) -> Unit,
    private val bm: BookmarkEntity,
) : () -> Unit {
    override fun invoke() {
        onDelete(bm)
    }
}
