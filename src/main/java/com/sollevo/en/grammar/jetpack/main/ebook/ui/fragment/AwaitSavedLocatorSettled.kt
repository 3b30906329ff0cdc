package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Locator

/** Await [saved] position after restore (same as [awaitLocatorSettled] with [saved] passed twice). */
internal suspend fun EpubReaderFragment.awaitSavedLocatorSettled(saved: Locator): Boolean =
    awaitLocatorSettled(saved, saved)
