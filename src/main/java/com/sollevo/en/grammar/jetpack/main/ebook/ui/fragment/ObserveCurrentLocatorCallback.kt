/*
 * Handles each change of reading position. It records progression and reports the locator to the
 * view model, sending it to the server only when allowed. For non-VIP readers it enforces the
 * free-page limit, either by snapping back or by starting a VIP check. Shared fragment flags and
 * the previous page and progression decide each branch.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipPlanConfig
import org.readium.r2.shared.publication.Locator

internal fun EpubReaderFragment.onCurrentLocatorChanged(locator: Locator) {
    val safeLocator = stripNavigatorPosition(locator)
    // A locator that cannot be serialized is dropped, and all state stays unchanged.
    val locatorStr = runCatching { safeLocator.toJSON().toString() }.getOrNull() ?: return
    val progression = safeLocator.locations.totalProgression
        ?: safeLocator.locations.progression ?: 0.0
    val progressionFloat = progression.toFloat()
    val oldPage = currentPagePosition
    val oldProgression = currentReadingProgression
    currentReadingProgression = progressionFloat
    val reportToServer = positionRestoreVerified && !restoringEpubPosition &&
        (!isPastMaxAllowedPage() || isLoggedInVipUser())
    viewModel.reportLocator(
        locatorStr,
        progressionFloat,
        safeLocator.title,
        reportToServer,
    )
    reportEpubPageNumbers(safeLocator, progressionFloat)
    // The first locator only marks init as done, so the opening position never triggers a
    // snap-back or a VIP check.
    if (!epubLocatorInitDone) {
        epubLocatorInitDone = true
    } else if (!restoringEpubPosition && !isLoggedInVipUser()) {
        val newPage = resolvePage(currentPagePosition, progressionFloat, totalEpubPages)
        val prevPage = resolvePage(oldPage, oldProgression, totalEpubPages)
        when {
            newPage > prevPage && isPastMaxAllowedPage() -> {
                // 向后翻过允许的最大页 -> 跳回最大允许页
                snapToMaxAllowedPage(true)
            }
            newPage > prevPage && newPage >= EbookVipPlanConfig.freeReadingPages() -> {
                // 仅向后翻页（前进）才触发 VIP 检查；向前（回翻）不触发
                checkEbookReadingVip()
            }
        }
    }
    // The last locator is stored only within the limit, during restore or for VIP users, so other
    // readers never keep a position past the limit.
    if (!isPastMaxAllowedPage() || restoringEpubPosition || isLoggedInVipUser()) {
        lastKnownLocatorJson = locatorStr
    }
}
