/*
 * Forwards each locator the navigator emits to onLocatorChanged, in the order emitted.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

internal suspend fun observeLocators(fragment: PdfReaderFragment) {
        fragment.navigator.c().c.collect { locator ->
            onLocatorChanged(fragment, locator)
        }
    }
