/*
 * Maps a lazy list index to the contentType of the item there; an out-of-range index throws.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

internal class IndexedContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
