/*
 * Draws the reader's control overlay: a top bar and a bottom bar that slide and fade in and out
 * together, driven by state.controlsVisible. The top bar holds back, the book name and a bookmark
 * toggle. The bottom bar holds a progress slider with a text readout, then a row of feature
 * buttons, each shown only when its capability flag is set. The composable keeps no state of its
 * own: every value it shows comes from state, and every tap goes out through a callback. All
 * buttons pass through the ControlButton overloads, which meet in one private implementation that
 * draws an icon above a label.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderCapabilities

/**
 * 统一的阅读器控制栏，根据格式能力显示/隐藏对应按钮。
 */
@Composable
fun ReaderOverlay(
    state: EbookReaderUiState,
    onBackClick: () -> Unit,
    onCenterClick: () -> Unit,
    onSeek: (Float) -> Unit,
    onTocClick: () -> Unit,
    onBookmarksClick: () -> Unit,
    onAnnotationsClick: () -> Unit,
    onFontClick: () -> Unit,
    onThemeClick: () -> Unit,
    onToggleBookmark: () -> Unit,
    onNightModeToggle: (() -> Unit)? = null,
    onSearchClick: (() -> Unit)? = null,
) {
    // Read once and used both to gate the feature buttons and to pick the PDF page-style progress
    // text.
    val capabilities = state.capabilities
    val controlsVisible = state.controlsVisible

    // The full-screen Box lets the two bars align to the top and bottom edges. Both
    // AnimatedVisibility blocks use the same visible flag, so the bars always appear and vanish
    // together; the top bar's exit lambda returns -it, moving it up by its full height.
    Box(modifier = Modifier.fillMaxSize()) {
        // 顶部栏
        AnimatedVisibility(
            visible = controlsVisible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = slideInVertically(initialOffsetY = ::negateSlideInOffset) + fadeIn(),
            exit = slideOutVertically { -it } + fadeOut(),
        ) {
            // 0xCC alpha is 204 of 255, about 80% opacity, so the page stays faintly visible
            // behind the bar.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xCC000000),
            ) {
                // statusBarsPadding comes before height, so the 56dp row sits below the status bar
                // inset and the bar's total height is inset plus 56dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(56.dp)
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.ebook_reader_back), tint = Color.White)
                    }
                    // weight(1f) gives the title all width left between the two buttons, pushing
                    // the bookmark toggle to the end; maxLines = 1 keeps long names from growing
                    // the bar.
                    Text(
                        text = state.bookName,
                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                    // The drawable follows state.currentBookmarked, filled when bookmarked and
                    // outlined otherwise. The icon changes only after the caller updates state in
                    // response to onToggleBookmark.
                    IconButton(onClick = onToggleBookmark) {
                        Icon(
                            painter = painterResource(
                                id = if (state.currentBookmarked) R.drawable.ic_ebook_bookmark else R.drawable.ic_ebook_bookmark_border,
                            ),
                            contentDescription = stringResource(R.string.ebook_reader_bookmarks),
                            tint = Color.White,
                        )
                    }
                }
            }
        }

        // 底部栏
        AnimatedVisibility(
            visible = controlsVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = ::keepSlideInOffset) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = ::keepSlideOutOffset) + fadeOut(),
        ) {
            // System bar insets are applied on every side, keeping the controls clear of the
            // navigation bar.
            Surface(
                modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.systemBars),
                color = Color(0xCC000000),
            ) {
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Progression is clamped to 0..1 to match the slider's default range.
                        // onSeek receives the raw value on every drag change, not only on release.
                        Slider(
                            value = state.progression.coerceIn(0f, 1f),
                            onValueChange = onSeek,
                            modifier = Modifier.weight(1f),
                        )
                        Spacer(Modifier.width(8.dp))
                        // PDFs with a known total show page text even when currentPosition is 0.
                        // Other formats add page numbers only when both the total and the current
                        // position are positive; otherwise the text falls back to a bare
                        // percentage. The percentage truncates, so a progression of 0.456 gives
                        // (45.6).toInt() = 45.
                        val progressText = if (capabilities == ReaderCapabilities.PDF && state.totalPositions > 0) {
                            stringResource(R.string.ebook_pdf_page_format, state.currentPosition, state.totalPositions)
                        } else if (state.totalPositions > 0 && state.currentPosition > 0) {
                            stringResource(R.string.ebook_progress_percent_with_page_format, (state.progression * 100).toInt(), state.currentPosition, state.totalPositions)
                        } else {
                            stringResource(R.string.ebook_progress_percent_format, (state.progression * 100).toInt())
                        }
                        Text(
                            text = progressText,
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                    }

                    Spacer(Modifier.height(4.dp))

                    // SpaceEvenly spreads only the buttons that are actually emitted, so hidden
                    // features leave no gaps.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (capabilities.supportsToc) ControlButton(Icons.Filled.List, stringResource(R.string.ebook_reader_toc), onTocClick)
                        if (capabilities.supportsBookmarks) ControlButton(R.drawable.ic_ebook_bookmark, stringResource(R.string.ebook_reader_bookmarks), onBookmarksClick)
                        if (capabilities.supportsAnnotations) ControlButton(Icons.Filled.Edit, stringResource(R.string.ebook_reader_annotations), onAnnotationsClick)
                        if (capabilities.supportsFontSettings) ControlButton(R.drawable.ic_ebook_format_size, stringResource(R.string.ebook_reader_font), onFontClick)
                        if (capabilities.supportsTheme) ControlButton(R.drawable.ic_ebook_palette, stringResource(R.string.ebook_reader_theme), onThemeClick)
                        // Night mode needs both the capability and a non-null callback. The icon,
                        // the label and the amber 0xFFFFD54F tint all switch on state.nightMode,
                        // and the label resource names the action a tap would take.
                        if (capabilities.supportsNightMode && onNightModeToggle != null) {
                            val nightIcon = if (state.nightMode) R.drawable.ic_ebook_wb_sunny else R.drawable.ic_ebook_nights_stay
                            val nightLabel = stringResource(
                                if (state.nightMode) R.string.ebook_night_mode_off else R.string.ebook_night_mode_on,
                            )
                            ControlButton(nightIcon, nightLabel, onNightModeToggle, if (state.nightMode) Color(0xFFFFD54F) else Color.White)
                        }
                        // Search, like night mode, stays hidden when no callback is given, even if
                        // the format supports it.
                        if (capabilities.supportsSearch && onSearchClick != null) {
                            ControlButton(Icons.Filled.Search, stringResource(R.string.ebook_reader_search), onSearchClick)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Vector overload; it passes icon = null so the shared implementation takes its vector branch.
 */
@Composable
private fun ControlButton(
    vector: ImageVector,
    label: String,
    onClick: () -> Unit,
    color: Color = Color.White,
) {
    ControlButton(icon = null, vector = vector, label = label, onClick = onClick, color = color)
}

/**
 * Drawable overload, chosen when the first argument is an Int resource id; it passes vector =
 * null.
 */
@Composable
private fun ControlButton(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
    color: Color = Color.White,
) {
    ControlButton(icon = iconRes, vector = null, label = label, onClick = onClick, color = color)
}

/**
 * Shared body for both overloads. When both icon and vector are set, the drawable wins; when both
 * are null, only the label is drawn.
 */
@Composable
private fun ControlButton(
    icon: Int?,
    vector: ImageVector?,
    label: String,
    onClick: () -> Unit,
    color: Color,
) {
    // indication = null drops the ripple. The remembered interaction source survives
    // recomposition, and the whole padded column, icon and label together, is the tap target.
    Column(
        modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when {
            icon != null -> Icon(painter = painterResource(id = icon), contentDescription = label, tint = color)
            vector != null -> Icon(imageVector = vector, contentDescription = label, tint = color)
        }
        Spacer(Modifier.height(2.dp))
        // The label uses the same tint as the icon, so the night-mode button's amber colors both.
        Text(text = label, color = color, fontSize = 11.sp)
    }
}
