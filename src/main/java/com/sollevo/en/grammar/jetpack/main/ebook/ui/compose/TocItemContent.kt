/*
 * Renders one table-of-contents row of a lazy list, chosen by index. It looks the entry up in
 * items, shows its title indented by depth, and draws a divider below it. A tap first reports the
 * entry to onItemClick and then calls onDismiss.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TocItemContent(
    private val items: List<TocItem>,
    private val onItemClick: (TocItem) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // The start inset grows by 16dp per depth level, so an entry at depth 2 is inset 32dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Selection is reported before dismissal, so the click handler still runs
                    // while the sheet is open.
                    onItemClick(item)
                    onDismiss()
                }
                // Indent nested entries by their depth
                .padding(start = (item.depth * 16).dp, top = 12.dp, bottom = 12.dp)
        ) {
            Text(
                text = item.title,
                color = ReaderTitleTextColor,
                fontSize = 14.sp,
                fontFamily = ReaderSheetBodyFont
            )
        }
        ReaderListDivider()
    }
}
