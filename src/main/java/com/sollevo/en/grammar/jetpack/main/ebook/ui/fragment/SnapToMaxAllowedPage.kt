package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import kotlinx.coroutines.delay
import org.readium.r2.shared.publication.Locator

suspend fun PdfReaderFragment.snapToMaxAllowedPage(
        targetLocator: Locator?,
        checkVipAfterSnap: Boolean
    ) {
        // Pull the reader back while it is past the allowed page, at most three attempts.
        for (attempt in 0 until 3) {
            // The delay comes before each check, so even an in-bounds reader waits 120 ms first.
            delay(120L)
            if (!isPastMaxAllowedPage(currentPagePosition, currentReadingProgression)) break
            stopPdfScrolling()
            // Navigation errors are swallowed; with a null target, only the scrolling stops.
            runCatching { targetLocator?.let { navigator.go(it) } }
        }
        if (checkVipAfterSnap) checkEbookReadingVipByPage()
        delay(200L)
        // Both flags clear only after the final delay, even if the page is still past the limit.
        restoringPdfPosition = false
        snapToLimitInProgress = false
    }
