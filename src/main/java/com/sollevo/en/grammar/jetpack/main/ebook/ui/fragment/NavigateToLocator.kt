/*
 * Moves a reader to a locator: the EPUB version goes there directly, while the PDF version first
 * requires the VIP check to pass.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Locator

suspend fun EpubReaderFragment.navigateToLocator(locator: Locator) {
        navigator.go(locator)
    }

internal suspend fun navigateToLocator(fragment: PdfReaderFragment, progression: Float, locator: Locator) {
    if (!fragment.checkEbookReadingVip(progression)) return
    fragment.navigator.go(locator)
}
