/*
 * Checks whether a locator matches its remapped counterpart by delegating to locatorsMatch.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Locator

private suspend fun EpubReaderFragment.locatorMatchesRemapped(
    locator: Locator,
    remapped: Locator,
): Boolean {
    return locatorsMatch(locator, remapped)
}
