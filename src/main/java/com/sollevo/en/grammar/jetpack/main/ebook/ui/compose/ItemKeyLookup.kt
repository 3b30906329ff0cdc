/*
 * Maps a list index to the key function's result for that item.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

private class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
