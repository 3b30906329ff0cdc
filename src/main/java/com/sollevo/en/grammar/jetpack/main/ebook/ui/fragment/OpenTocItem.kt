/*
 * Opens a table-of-contents entry in three steps: it finds the entry's link, estimates its
 * progression from where its anchor sits in the publication's link list, and navigates only if the
 * VIP check accepts that progression.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TocItem
import org.readium.r2.shared.publication.Publication

internal suspend fun openTocItem(fragment: PdfReaderFragment, publication: Publication, tocItem: TocItem) {
    // 1. 找到目标链接
    val targetLink = fragment.findLinkByHref(publication.a.f, tocItem.href) ?: return

    // 2. 计算目标页的进度（比较 # 后面的部分）
    val targetAnchor = tocItem.href.substringAfter("#")
    val allLinks = publication.a.d
    val idx = allLinks.indexOfFirst { it.href.toString().substringAfter("#") == targetAnchor }
    // For example, index 3 of 12 links gives 0.25, while an unmatched anchor gives 0.
    val progression =
        if (idx >= 0 && allLinks.isNotEmpty()) idx.toFloat() / allLinks.size else 0f

    // 3. VIP 检查
    if (!fragment.checkEbookReadingVip(progression)) return

    // 4. 导航
    val targetLocator = fragment.navigator.a.s(targetLink)
    targetLocator?.let { fragment.navigator.go(it) }
}
