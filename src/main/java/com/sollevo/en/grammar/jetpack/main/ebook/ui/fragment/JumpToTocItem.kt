/*
 * Jumps the EPUB reader to a table-of-contents entry, but only after the reading-VIP check passes.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TocItem
import org.readium.r2.shared.publication.Publication

suspend fun EpubReaderFragment.jumpToTocItem(pub: Publication, item: TocItem) {
        val link = findLinkByHref(pub.tableOfContents, item.href) ?: return
        // Fragments are dropped so chapter3.xhtml#sec2 matches the reading-order item
        // chapter3.xhtml.
        val targetHrefBase = item.href.substringBefore("#")
        val spineIndex = pub.readingOrder.indexOfFirst { it.href.toString().substringBefore("#") == targetHrefBase }
        // Progression is index over count, e.g. item 3 of 10 gives 0.3; no match gives 0.
        val seekProgression = if (spineIndex >= 0 && pub.readingOrder.isNotEmpty()) {
            spineIndex.toFloat() / pub.readingOrder.size.toFloat()
        } else 0f
        if (!checkEbookReadingVip(seekProgression)) return
        val locator = navigator.a.s(link) ?: return
        navigator.go(locator)
    }
