/*
 * Holds one shared composable lambda, run inside an AnimatedVisibility scope, that shows the
 * chapter-title download spinner with 6 dp of start padding.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val chapterTitleSpinnerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ChapterTitleDownloadSpinner(modifier = Modifier.padding(start = 6.dp))
}
