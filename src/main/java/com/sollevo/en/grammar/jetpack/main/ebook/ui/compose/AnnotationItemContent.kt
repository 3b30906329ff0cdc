/*
 * Draws one annotation entry of a lazy list, chosen by index from items. The row shows a colored
 * bar from the entry's tint, the excerpt and, when present, the note and the chapter title, then a
 * delete icon and a divider. Tapping the row builds an AnnotationRowClickAction, which reports the
 * entry through onItemClick and then calls onDismiss. The icon builds an AnnotationDeleteAction
 * that passes the entry to onDelete. The instance keeps the list and the callbacks, and each call
 * only supplies the index to draw.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity

internal class AnnotationItemContent(
    private val items: List<AnnotationEntity>,
    private val onItemClick: (AnnotationEntity) -> Unit,
    private val onDismiss: () -> Unit,
    private val onDelete: (AnnotationEntity) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, so the caller's item count has to match this list's
        // size or the lookup fails.
        val entity = items[index]
        // clickable comes before padding in the chain, so the whole padded row responds to taps,
        // not just its content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = AnnotationRowClickAction(onItemClick, entity, onDismiss)
                )
                .padding(horizontal = 0.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A narrow rounded bar whose color is built from the entry's tintColor.
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color(entity.tintColor))
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the bar, the spacer and
            // the icon, which keeps the delete button at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // A null excerpt shows the placeholder text. Otherwise at most 120 characters are
                // kept: a 300-character excerpt becomes its first 120, and maxLines may clip it
                // further. An empty non-null excerpt stays empty and gets no placeholder.
                Text(
                    text = entity.excerptText?.take(120) ?: "(无摘录)",
                    color = ReaderTitleTextColor,
                    fontSize = 13.sp,
                    fontFamily = ReaderSheetBodyFont,
                    maxLines = 2
                )
                // The note line appears only for a note that is neither null nor empty.
                if (!entity.note.isNullOrEmpty()) {
                    Text(
                        text = "\uD83D\uDCDD ${entity.note}",
                        color = ReaderActionTextColor,
                        fontSize = 12.sp,
                        fontFamily = ReaderSheetBodyFont,
                        maxLines = 2
                    )
                }
                // The chapter title is likewise skipped when it is null or empty.
                if (!entity.chapterTitle.isNullOrEmpty()) {
                    Text(
                        text = entity.chapterTitle ?: "",
                        color = ReaderActionTextColor,
                        fontSize = 11.sp,
                        fontFamily = ReaderSheetBodyFont
                    )
                }
            }
            IconButton(
                onClick = AnnotationDeleteAction(onDelete, entity)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "删除",
                    tint = ReaderActionTextColor,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
        // The divider sits outside the Row, so it follows every entry, including the last.
        ReaderListDivider()
    }
}
