/*
 * Moves the EPUB reader straight to a locator, skipping any VIP check.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Locator

suspend fun EpubReaderFragment.navigateToLocatorFromOverlay(locator: Locator) {
    navigator.go(locator)
}
