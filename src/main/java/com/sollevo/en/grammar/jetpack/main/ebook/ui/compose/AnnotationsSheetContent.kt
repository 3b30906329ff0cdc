/*
 * Builds the annotations sheet body inside the caller's column. It shows a title, then either an
 * empty-state hint or a scrolling list. Each row is built by AnnotationItemContent, which gets the
 * whole list, the three callbacks and the row index.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity

@Composable
internal fun ColumnScope.AnnotationsSheetContent(
    annotations: List<AnnotationEntity>,
    onItemClick: (AnnotationEntity) -> Unit,
    onDismiss: () -> Unit,
    onDelete: (AnnotationEntity) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        SheetTitle(stringResource(R.string.ebook_reader_annotations))
        if (annotations.isEmpty()) {
            EmptyHint(stringResource(R.string.ebook_annotation_empty))
        } else {
            // The list is capped at 480dp high, so a long list scrolls inside the sheet instead of
            // growing past it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .heightIn(max = 480.dp)
            ) {
                // Rows are keyed by annotation id, so row state follows its annotation when others
                // are removed; duplicate ids make the lazy list throw.
                items(annotations.size, key = { annotations[it].id }) { index ->
                    AnnotationItemContent(annotations, onItemClick, onDismiss, onDelete)(this, index)
                }
            }
        }
    }
}
