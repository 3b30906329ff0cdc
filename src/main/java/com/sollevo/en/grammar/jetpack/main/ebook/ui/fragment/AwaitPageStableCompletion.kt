/*
 * Suspending helper that calls l on a page-stable awaiter's deferred.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

private suspend fun awaitPageStableCompletion(awaiter: EpubReaderFragment.PageStableAwaiter) {
        awaiter.deferred.l()
    }
