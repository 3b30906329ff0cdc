/*
 * Maps a list index to its item's key for lazy list item keys.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

private class TocItemKeyAt(
    private val key: (TocItem) -> Any,
    private val items: List<TocItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
