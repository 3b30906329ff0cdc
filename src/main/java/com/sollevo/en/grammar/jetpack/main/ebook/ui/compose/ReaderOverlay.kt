package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollevo.en.grammar.R

/**
 * A top-level val, so every caller gets one shared lambda instance. The tint is fixed white, not
 * taken from the theme.
 */
internal val readerBackIcon =
    @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.ebook_reader_back),
            tint = Color.White,
        )
    }

/** The top bar slides in from above: its start offset is minus its own height. */
fun negateSlideInOffset(height: Int): Int = -height

/** The bottom bar slides in from below: its start offset is its own height. */
fun keepSlideInOffset(height: Int): Int = height

/** The bottom bar slides out downwards: its end offset is its own height. */
fun keepSlideOutOffset(height: Int): Int = height
