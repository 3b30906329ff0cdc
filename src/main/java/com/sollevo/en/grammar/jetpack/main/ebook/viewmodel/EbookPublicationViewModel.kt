/*
 * Keeps an opened publication, its EPUB or PDF navigator factory, and the serialized start locator
 * and EPUB preferences in a ViewModel so they outlive configuration changes. clearSession drops
 * all of them together, and onCleared calls it. positions() keeps the publication's position list
 * after the first non-empty result.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.viewmodel

import androidx.lifecycle.ViewModel
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.pdf.PdfNavigatorFactory
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.positions
import kotlin.coroutines.cancellation.CancellationException

class EbookPublicationViewModel : ViewModel() {
    var publication: Publication? = null
    var epubNavigatorFactory: EpubNavigatorFactory? = null
    var pdfNavigatorFactory: PdfNavigatorFactory<*, *, *>? = null
    var initialLocatorJson: String? = null
    var initialEpubPreferencesJson: String? = null
    private var positionsCache: List<Locator>? = null

    fun clearSession() {
        publication = null
        epubNavigatorFactory = null
        pdfNavigatorFactory = null
        initialLocatorJson = null
        initialEpubPreferencesJson = null
        positionsCache = null
    }

    override fun onCleared() {
        clearSession()
        super.onCleared()
    }

    /**
     * The cache is not keyed by publication, so callers must clearSession before switching books
     * or they get the old list.
     */
    suspend fun positions(publication: Publication): List<Locator> {
        positionsCache?.let { return it }
        // Any failure except cancellation gives an empty list. Cancellation is rethrown so the
        // calling coroutine still stops.
        val positions = runCatching { publication.positions() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrDefault(emptyList())
        // Empty results are not cached, so the next call tries again.
        if (positions.isNotEmpty()) {
            positionsCache = positions
        }
        return positions
    }
}
