/*
 * Handles each reader locator by deriving a page and a 0–1 progression, storing them on the
 * fragment, and reporting the locator and PDF position to the view model. After the first call, a
 * move to a different locator by a non-VIP user outside position restoring may snap back to the
 * allowed maximum page or run the page-based VIP check. The previous locator is kept in fragment
 * fields between calls, so the order of calls matters.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.shared.publication.Locator

internal suspend fun onLocatorChanged(fragment: PdfReaderFragment, locator: Locator) {
            // A locator that cannot be serialized is dropped, so nothing is reported or recorded
            // for it.
            val json = runCatching {
                locator.toJSON().toString()
            }.getOrNull() ?: return

            // A missing position becomes 0, which skips the page ratio and falls through to the
            // progression fields.
            val page = locator.locations.position ?: 0
            // The page ratio wins when both values are known; for example, page 30 of 120 gives
            // 0.25. Otherwise the locator's total progression is used, then its per-resource
            // progression.
            val progression = when {
                fragment.totalPdfPages > 0 && page > 0 ->
                    (page.toFloat() / fragment.totalPdfPages).coerceIn(0f, 1f)

                locator.locations.totalProgression != null ->
                    locator.locations.totalProgression!!.toFloat()

                locator.locations.progression != null ->
                    locator.locations.progression!!.toFloat()

                else -> 0f
            }

            // 新页跳转检测：比较 previous vs current 判断是否翻到新页
            val previous = fragment.lastKnownLocatorJson
            val previousPage = fragment.currentPagePosition
            val previousProgression = fragment.currentReadingProgression
            // The previous values are read above before being overwritten here, because the
            // forward-move check below compares against them.
            fragment.currentPagePosition = page
            fragment.currentReadingProgression = progression

            val isPastMax = fragment.isPastMaxAllowedPage(page, progression)

            // 非恢复阅读位置、非 VIP 时越过 max_page 视为误报，不记录为基线
            val isSpuriousFirstLayout = isPastMax && !fragment.restoringPdfPosition && !fragment.isLoggedInVipUser()

            // 所有位置都上报，误报时标记为 false
            fragment.viewModel.reportLocator(
                json, progression, locator.title,
                !isSpuriousFirstLayout
            )
            val isOverReadingLimit = fragment.isOverReadingLimit(page, progression)

            // 上报 PDF 页码位置
            fragment.viewModel.reportPdfPosition(page, fragment.totalPdfPages)

            // 首次 locator 仅记录基线，不触发验证
            if (!fragment.pdfLocatorInitDone) {
                fragment.pdfLocatorInitDone = true
            } else if (previous != null && previous != json && !fragment.restoringPdfPosition) {
                // 用户主动翻页到新页
                if (!fragment.isLoggedInVipUser()) {
                    val newPage = fragment.resolvePage(page, progression, fragment.totalPdfPages)
                    val prevPage = fragment.resolvePage(previousPage, previousProgression, fragment.totalPdfPages)
                    // 新页 > 上一页 且超过了 max_page（非 VIP）→ 强制回到 max_page 页
                    val isForwardNavigation = newPage > prevPage
                    // Passing the maximum takes precedence, so snapping back replaces the
                    // reading-limit check for that move.
                    if (isForwardNavigation && isPastMax) {
                        fragment.snapToMaxAllowedPage(true)
                    } else if (isForwardNavigation && isOverReadingLimit) {
                        fragment.checkEbookReadingVipByPage()
                    }
                }
            }

            // 越过 max_page 的误报不写 lastKnownLocatorJson，避免干扰后续正常 delta
            if (!isSpuriousFirstLayout) {
                fragment.lastKnownLocatorJson = json
            }
        }
