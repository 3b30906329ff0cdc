/*
 * Draws the bookmarks sheet: a title, then either an empty-state hint or a scrolling list of
 * bookmarks with one row per bookmark. The class holds the list and its three callbacks, and its
 * composable invoke builds the UI from them. Each row shows the chapter title and reading
 * progress. Tapping a row runs a BookmarkItemClick built from onItemClick, the bookmark and
 * onDismiss. A trailing icon button runs a BookmarkDeleteAction built from onDelete and the
 * bookmark.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity

/** 书签列表内容列：章节标题 + 阅读进度 + 删除 */
internal class BookmarksSheetContent(
    private val bookmarks: List<BookmarkEntity>,
    private val onItemClick: (BookmarkEntity) -> Unit,
    private val onDismiss: () -> Unit,
    private val onDelete: (BookmarkEntity) -> Unit,
) {
    /**
     * Being an operator, invoke lets an instance be called with function syntax, passing the
     * ColumnScope it is drawn in.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SheetTitle(stringResource(R.string.ebook_reader_bookmarks))

            // An empty list shows only the hint and no LazyColumn at all.
            if (bookmarks.isEmpty()) {
                EmptyHint(stringResource(R.string.ebook_bookmark_empty))
            } else {
                // heightIn caps the list at 480dp, so a long bookmark list scrolls inside the
                // sheet instead of growing it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                        .heightIn(max = 480.dp)
                ) {
                    // Rows are keyed by bookmark id so they keep their identity when an item is
                    // deleted; ids must be unique, since LazyColumn rejects repeated keys.
                    items(
                        count = bookmarks.size,
                        key = { bookmarks[it].id }
                    ) { index ->
                        val bookmark = bookmarks[index]
                        // clickable comes before padding, so the vertical padding is also part of
                        // the touch area.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = BookmarkItemClick(onItemClick, bookmark, onDismiss))
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_ebook_bookmark),
                                contentDescription = null,
                                tint = ReaderSelectedRingColor
                            )
                            Spacer(Modifier.width(8.dp))
                            // weight(1f) gives the text column all the width left over, which
                            // keeps the delete button at the row's end.
                            Column(
                                modifier = Modifier
                                    .weight(1f),
                                verticalArrangement = Arrangement.Top
                            ) {
                                Text(
                                    bookmark.chapterTitle ?: "—",
                                    fontFamily = ReaderSheetBodyFont,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    color = ReaderTitleTextColor
                                )
                                Text(
                                    "${(bookmark.progression * 100).toInt()}%",
                                    fontFamily = ReaderSheetBodyFont,
                                    fontSize = 12.sp,
                                    color = ReaderActionTextColor
                                )
                            }
                            // The delete button has its own click handler, separate from the row's
                            // click.
                            IconButton(onClick = BookmarkDeleteAction(onDelete, bookmark)) {
                                bookmarkDeleteIcon()
                            }
                        }
                        // A divider follows every row, including the last one.
                        ReaderListDivider()
                    }
                }
            }
        }
    }
}
