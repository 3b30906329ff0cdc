/*
 * A no-argument click callback that reports its bookmark to onItemClick, then calls onDismiss, in
 * that order.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity

internal class BookmarkItemClick(
    private val onItemClick: (BookmarkEntity) -> Unit,
    private val bm: BookmarkEntity,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemClick(bm)
        onDismiss()
    }
}
