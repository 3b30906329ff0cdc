/*
 * A suspending extension that returns the initial locator JSON loaded by the view model, or null.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

suspend fun PdfReaderFragment.restoreInitialLocatorJson(): String? {
        return viewModel.loadInitialLocatorJson()
    }
