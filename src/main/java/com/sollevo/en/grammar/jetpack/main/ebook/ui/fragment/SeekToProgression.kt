/*
 * Seeks the EPUB and PDF readers to a fractional progression: the VIP check runs first, then the
 * publication resolves the progression to a locator.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.locateProgression

suspend fun EpubReaderFragment.seekToProgression(progression: Float, pub: Publication) {
        if (!checkEbookReadingVip(progression)) return
        // If no locator is found for the progression, the reader stays where it is.
        val locator = pub.locateProgression(progression.toDouble()) ?: return
        navigator.go(locator)
    }

internal suspend fun seekToProgression(fragment: PdfReaderFragment, progression: Float, publication: Publication) {
    // VIP check
    if (!fragment.checkEbookReadingVip(progression)) return

    val locator = publication.locateProgression(progression.toDouble())
    if (locator != null) {
        fragment.navigator.go(locator)
    }
}
