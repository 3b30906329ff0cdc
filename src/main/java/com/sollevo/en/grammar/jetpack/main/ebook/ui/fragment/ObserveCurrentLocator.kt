/*
 * Feeds every locator the navigator publishes into onCurrentLocatorChanged, handling them one by
 * one for as long as this collection runs.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import kotlinx.coroutines.flow.collectLatest
import org.readium.r2.shared.publication.Locator

internal suspend fun EpubReaderFragment.observeCurrentLocator() {
    navigator.currentLocator.collectLatest { locator: Locator ->
        onCurrentLocatorChanged(locator)
    }
}
