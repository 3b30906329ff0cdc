/*
 * Suspending wrapper that tests a locator against a target through locatorsMatch.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Locator

private suspend fun EpubReaderFragment.locatorMatchesTarget(locator: Locator, target: Locator): Boolean {
    return locatorsMatch(locator, target)
}
