/*
 * Adapts a per-item content-type function to the lazy list's index-based lookup.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

internal class TocItemContentTypeAt(
    private val contentType: (TocItem) -> Any?,
    private val items: List<TocItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
