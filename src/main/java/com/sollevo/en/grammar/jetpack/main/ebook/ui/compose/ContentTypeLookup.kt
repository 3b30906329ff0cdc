/*
 * Maps a list index to contentType applied to the item at that index.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

private class ContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
