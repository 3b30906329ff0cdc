package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

/** Content type for lazy list items; always null. */
internal object DefaultContentTypeLambda : (Any?) -> Nothing? {
    /**
     * Null gives every item the same content type, so all share reuse.
     */
    override fun invoke(value: Any?): Nothing? = null
}
