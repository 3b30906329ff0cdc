/*
 * Suspends while the fragment's view model runs its locator flush.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

internal suspend fun flushLocatorOnPause(fragment: PdfReaderFragment) {
        fragment.viewModel.flushLocatorSync()
    }
