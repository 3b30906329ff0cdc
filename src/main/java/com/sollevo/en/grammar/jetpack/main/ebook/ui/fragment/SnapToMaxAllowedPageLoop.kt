package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import kotlinx.coroutines.delay
import org.readium.r2.shared.publication.Locator

/**
 * Navigate to [targetLocator] while the reader is past the max allowed page, up to three attempts.
 * When [checkVipAfterSnap], run VIP check once after the loop (not inside it).
 */
internal suspend fun EpubReaderFragment.snapToMaxAllowedPageLoop(
    targetLocator: Locator?,
    checkVipAfterSnap: Boolean
) {
    for (attempt in 0 until 3) {
        // Each check waits 120 ms first so the previous navigation can settle; at most three
        // rounds.
        delay(120)
        if (!isPastMaxAllowedPage()) break
        // A null target only re-checks; navigation failures are swallowed.
        targetLocator?.let { runCatching { navigator.go(it) } }
    }
    if (checkVipAfterSnap) checkEbookReadingVip()
    // Flags stay set 200 ms longer so late callbacks from the last navigation still see them.
    delay(200)
    restoringEpubPosition = false
    snapToLimitInProgress = false
}
