package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

// Default content type for TOC list items: none
internal object TocItemDefaultKey : (TocItem) -> Any? {
    /**
     * Null gives every entry the same content type, so the list can reuse item compositions across
     * all entries.
     */
    override fun invoke(item: TocItem): Any? = null
}
