/*
 * A function that ignores its argument and returns null for every item.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

private class NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
