package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sollevo.en.grammar.R

// Each bottom sheet gets its own drag handle slot.
internal val firstSheetDragHandle =
    @Composable {
        ReaderSheetDragHandle()
    }

/**
 * Same glyph and tint as the bookmark delete icon. Only the content description differs, so
 * accessibility services can tell the two actions apart.
 */
internal val annotationDeleteIcon =
    @Composable {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.ebook_annotation_delete),
            tint = ReaderActionTextColor,
        )
    }

internal val bookmarkDeleteIcon =
    @Composable {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.ebook_bookmark_delete),
            tint = ReaderActionTextColor,
        )
    }

internal val secondSheetDragHandle =
    @Composable {
        ReaderSheetDragHandle()
    }

/**
 * The receiver is RowScope so this fits a button's content slot. OK uses Medium weight while
 * cancel keeps the default, setting the confirm action apart.
 */
internal val okButtonLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(android.R.string.ok),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = ReaderSheetBodyFont,
        )
    }

internal val cancelButtonLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(android.R.string.cancel),
            fontSize = 14.sp,
            fontFamily = ReaderSheetBodyFont,
        )
    }

internal val thirdSheetDragHandle =
    @Composable {
        ReaderSheetDragHandle()
    }

internal val fourthSheetDragHandle =
    @Composable {
        ReaderSheetDragHandle()
    }

internal val fifthSheetDragHandle =
    @Composable {
        ReaderSheetDragHandle()
    }
