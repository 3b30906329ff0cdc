/*
 * Builds the reader's sheets and dialogs in Compose: text-selection actions, table of contents,
 * bookmarks, annotations, font settings, theme choice, a note-input dialog and a web-based
 * translation panel. The settings sheets are controlled: they read the current values from their
 * parameters and send each choice out through a callback, so a chip or slider only moves once the
 * caller passes the new value back in. Five of the sheets share one frame: a fully expanded
 * ModalBottomSheet on white, a drag-handle val of their own, SheetTitle, and the fonts and colours
 * declared here. NoteInputSheet is instead a Dialog that hosts a platform EditText, with a watcher
 * keeping a Compose text state in step. TranslationSheet draws its own animated sheet over a scrim
 * around a WebView.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.ResourcesCompat
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import com.sollevo.en.grammar.jetpack.main.ebook.util.normalizeEpubFontFamilyCode
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

// Each bottom sheet gets its own drag handle slot.
internal val firstSheetDragHandle =
    @Composable {
        // A top-level val holds one lambda instance for the whole process, so the sheet passes the
        // same dragHandle object on every recomposition.
        ReaderSheetDragHandle()
    }

internal val annotationDeleteIcon =
    @Composable {
        // Delete icon for the annotation list, with a spoken label from resources and the shared
        // action tint.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.ebook_annotation_delete),
            tint = ReaderActionTextColor,
        )
    }

internal val bookmarkDeleteIcon =
    @Composable {
        // Bookmark counterpart of annotationDeleteIcon; only the content description string
        // differs.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(R.string.ebook_bookmark_delete),
            tint = ReaderActionTextColor,
        )
    }

internal val secondSheetDragHandle =
    @Composable {
        // Same pill handle as the others, passed as the dragHandle of BookmarksSheet.
        ReaderSheetDragHandle()
    }

/**
 * Typed with a RowScope receiver so it can go straight into a Material Button's content slot; the
 * text is the platform's own OK string, not an app resource.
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

/**
 * Cancel counterpart of okButtonLabel; it sets no fontWeight, so it renders at the default weight
 * while OK is Medium.
 */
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
        // Handle passed by AnnotationsSheet.
        ReaderSheetDragHandle()
    }

internal val fourthSheetDragHandle =
    @Composable {
        // Handle passed by FontSettingsSheet.
        ReaderSheetDragHandle()
    }

internal val fifthSheetDragHandle =
    @Composable {
        // Handle passed by ThemeSheet.
        ReaderSheetDragHandle()
    }


/**
 * Chunk size for EpubFontOptionRows: the seven options in epubFontOptions split into rows of 3, 3
 * and 1.
 */
private const val EPUB_FONT_OPTIONS_PER_ROW = 3

/**
 * Families loaded from bundled font resources; title and body are internal so the other files in
 * this package share them, and all four serve as preview fonts in epubFontOptions.
 */
internal val ReaderSheetTitleFont = FontFamily(Font(R.font.ali_shuheiti_bold))
internal val ReaderSheetBodyFont = FontFamily(Font(R.font.ali_puhuiti3))
private val ReaderSheetSerifFont = FontFamily(Font(R.font.source_hanserif_cn_bold))
private val ReaderSheetZcoolFont = FontFamily(Font(R.font.zcool_ceyyt03))

/**
 * Shared palette for sheet titles, action text, selection rings, card borders and preview
 * backgrounds, internal so the other files in this package can match it.
 */
internal val ReaderTitleTextColor = Color(0xFF1A7A68)
internal val ReaderActionTextColor = Color(0xFF5A8A7E)
internal val ReaderSelectedRingColor = Color(0xFF28BFA0)
internal val ReaderCardBorderColor = Color(0xFFE0EDEA)
internal val ReaderPreviewBgColor = Color(0xFFF0FAF7)

/**
 * Each option pairs a stored font code with a label and a preview family. The default entry's code
 * is null, so a null normalized code selects it. Several entries share a preview family, so
 * selection compares codes only, never families.
 */
private val epubFontOptions = listOf(
    EpubFontOption(null, R.string.ebook_font_default, ReaderSheetBodyFont),
    EpubFontOption("sans-serif", R.string.ebook_font_sans_serif, FontFamily.SansSerif),
    EpubFontOption("ali-puhuiti3", R.string.course_reader_font_puhui, ReaderSheetBodyFont),
    EpubFontOption("ali-shuheiti-bold", R.string.course_reader_font_shuhei, ReaderSheetTitleFont),
    EpubFontOption("source-hanserif-cn-bold", R.string.course_reader_font_serif, ReaderSheetSerifFont),
    EpubFontOption("zcool-ceyyt03", R.string.course_reader_font_zcool, ReaderSheetZcoolFont),
    EpubFontOption("accessible-dfa", R.string.ebook_font_accessible_dfa, ReaderSheetBodyFont)
)

// ---- Text selection ----

@Composable
fun AnnotationActionSheet(
    canDelete: Boolean,
    onHighlight: () -> Unit,
    onUnderline: () -> Unit,
    onCopy: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet skips its partly expanded state. Each action runs its own callback first and
    // onDismiss second, so the caller sees the action before the dismissal.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            ActionItem(stringResource(R.string.ebook_annotation_highlight)) { onHighlight(); onDismiss() }
            ActionItem(stringResource(R.string.ebook_annotation_underline)) { onUnderline(); onDismiss() }
            ActionItem(stringResource(R.string.ebook_annotation_copy)) { onCopy(); onDismiss() }
            // The delete button is added only when canDelete is true; otherwise three buttons are
            // spread evenly across the row.
            if (canDelete) ActionItem(stringResource(R.string.ebook_annotation_delete)) { onDelete(); onDismiss() }
        }
    }
}

@Composable
private fun ActionItem(label: String, onClick: () -> Unit) {
    // A plain Material Button whose only content is the label; the click handler passes through
    // unchanged.
    Button(onClick = onClick) { Text(label) }
}

// ---- TOC sheet ----

@Composable
fun TocSheet(
    items: List<TocItem>,
    onItemClick: (TocItem) -> Unit,
    onDismiss: () -> Unit
) {
    // Opens fully expanded on a white container with its own handle, like the other list sheets.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
        dragHandle = firstSheetDragHandle
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
        ) {
            SheetTitle(stringResource(R.string.ebook_reader_toc))
            // An empty list shows a centred hint in place of an empty LazyColumn.
            if (items.isEmpty()) {
                EmptyHint(stringResource(R.string.ebook_toc_empty))
            } else {
                // Height is capped at 480dp, so a long table of contents scrolls inside the sheet
                // rather than stretching it.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp).heightIn(max = 480.dp)
                ) {
                    // Rows are addressed by index. TocItemContent gets the whole list, the click
                    // callback and onDismiss, and the function it returns is invoked with the lazy
                    // item scope and the index.
                    items(items.size, contentType = TocItemContentTypeAt(TocItemDefaultKey, items)) {
                        TocItemContent(items, onItemClick, onDismiss)(this, it)
                    }
                }
            }
        }
    }
}

// ---- Bookmarks sheet ----

@Composable
fun BookmarksSheet(
    bookmarks: List<BookmarkEntity>,
    onItemClick: (BookmarkEntity) -> Unit,
    onDelete: (BookmarkEntity) -> Unit,
    onDismiss: () -> Unit
) {
    // Same frame as TocSheet; all row content comes from BookmarksSheetContent.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
        dragHandle = secondSheetDragHandle
    ) {
        // The function returned by BookmarksSheetContent is invoked with the sheet's column scope
        // as receiver. Note the argument order: onDismiss comes before onDelete.
        BookmarksSheetContent(bookmarks, onItemClick, onDismiss, onDelete)(this)
    }
}

// ---- Annotations sheet ----

@Composable
fun AnnotationsSheet(
    annotations: List<AnnotationEntity>,
    onItemClick: (AnnotationEntity) -> Unit,
    onDelete: (AnnotationEntity) -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
        dragHandle = thirdSheetDragHandle
    ) {
        // AnnotationsSheetContent is called directly as a composable, again with onDismiss ahead
        // of onDelete.
        AnnotationsSheetContent(annotations, onItemClick, onDismiss, onDelete)
    }
}

// ---- Font settings sheet ----
// Sections: live preview → font family → font size → line height → letter spacing.

@Composable
fun FontSettingsSheet(
    fontScale: Float,
    fontFamily: String?,
    lineHeight: Double,
    letterSpacing: Double,
    onFontScaleChange: (Float) -> Unit,
    onFontFamilyChange: (String?) -> Unit,
    onLineHeightChange: (Double) -> Unit,
    onLetterSpacingChange: (Double) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The code is normalized once and used for both the preview lookup and chip selection, so the
    // preview font and the ringed chip always agree.
    val normalizedFontCode = normalizeEpubFontFamilyCode(fontFamily)
    // A code that matches no option previews in the body font. No font chip is ringed in that
    // case, because selection also compares codes.
    val previewFont = epubFontOptions.firstOrNull { it.code == normalizedFontCode }?.previewFont ?: ReaderSheetBodyFont
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = fourthSheetDragHandle
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
        ) {
            SheetTitle(stringResource(R.string.ebook_font_settings_title))
            // Only fontScale affects the preview. At 1.5 it is 24sp on a 26.4sp line, the same 1.1
            // ratio as 16sp on 17.6sp. The chosen line height and letter spacing are not applied
            // to it.
            Text(
                "Good morning",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .background(ReaderPreviewBgColor, RoundedCornerShape(5.dp))
                    .padding(14.dp),
                color = ReaderTitleTextColor,
                fontSize = (16f * fontScale).sp,
                fontFamily = previewFont,
                lineHeight = (17.6f * fontScale).sp
            )
            ReaderSectionTitle(stringResource(R.string.course_reader_font_title), Modifier.padding(top = 16.dp))
            EpubFontOptionRows(normalizedFontCode, onFontFamilyChange, Modifier.padding(top = 10.dp))
            // The scale is shown as a truncated percentage; for example, 1.25 becomes 125%.
            ReaderSectionTitle(
                "${stringResource(R.string.ebook_font_size)}  ${(fontScale * 100).toInt()}%",
                Modifier.padding(top = 16.dp)
            )
            // With steps = 24, the range 0.5..3 has 26 stops, 0.1 apart (2.5 over 25 intervals).
            // Each move goes straight to onFontScaleChange, and the thumb follows only the
            // fontScale the caller passes back.
            Slider(
                value = fontScale,
                onValueChange = onFontScaleChange,
                modifier = Modifier.padding(top = 4.dp),
                valueRange = 0.5f..3f,
                steps = 24,
                colors = SliderDefaults.colors(
                    thumbColor = ReaderSelectedRingColor,
                    activeTrackColor = ReaderSelectedRingColor,
                    inactiveTrackColor = Color(0xFFD5EDE7)
                )
            )
            ReaderSectionTitle(stringResource(R.string.ebook_line_height), Modifier.padding(top = 12.dp))
            // Horizontal scroll lets the six chips run past the edge on narrow screens instead of
            // wrapping.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Selection uses isNear with a 0.001 tolerance, so a stored 1.2000001 still rings
                // the ×1.2 chip, while 1.25 rings none. Labels come from Double.toString, so 1.0
                // shows as ×1.0.
                listOf(1.0, 1.2, 1.4, 1.6, 2.0, 2.3).forEach { value ->
                    ReaderSettingChip("×$value", lineHeight.isNear(value)) { onLineHeightChange(value) }
                }
            }
            ReaderSectionTitle(stringResource(R.string.ebook_letter_spacing), Modifier.padding(top = 12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each pair holds the stored value and the label shown. Tapping ×1.2 sends 0.05,
                // not 1.2, to onLetterSpacingChange, and the matching chip is found by comparing
                // against the first element.
                listOf(
                    0.0 to "×1.0",
                    0.05 to "×1.2",
                    0.1 to "×1.4",
                    0.15 to "×1.6",
                    0.2 to "×2.0",
                    0.23 to "×2.3"
                ).forEach { (value, label) ->
                    ReaderSettingChip(label, letterSpacing.isNear(value)) { onLetterSpacingChange(value) }
                }
            }
        }
    }
}

/** Font choices laid out in rows of [EPUB_FONT_OPTIONS_PER_ROW] chips, each previewed in its own font. */
@Composable
private fun EpubFontOptionRows(
    selectedCode: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rows come from chunked, so the last row holds the remainder (one chip for seven options) and
    // sits at the start, because spacedBy does not centre it.
    Column(modifier = modifier) {
        // Only rows after the first get top padding; the gap above the first row comes from the
        // caller's modifier.
        epubFontOptions.chunked(EPUB_FONT_OPTIONS_PER_ROW).forEachIndexed { index, rowOptions ->
            Row(
                modifier = Modifier.fillMaxWidth().then(if (index > 0) Modifier.padding(top = 8.dp) else Modifier),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each chip draws its label in its own preview font and reports the option's code,
                // which is null for the default entry.
                rowOptions.forEach { option ->
                    ReaderSettingChip(
                        stringResource(option.labelRes),
                        option.code == selectedCode,
                        option.previewFont
                    ) { onSelect(option.code) }
                }
            }
        }
    }
}

@Composable
internal fun SheetTitle(text: String) {
    // Bold 18sp title used by the sheets and by the note dialog, with the same fixed top padding
    // wherever it appears.
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(top = ReaderSheetTitleTopSpacing),
        color = ReaderTitleTextColor,
        fontFamily = ReaderSheetTitleFont,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun ReaderSectionTitle(text: String, modifier: Modifier = Modifier) {
    // Bold 14sp section heading; the caller supplies all spacing through the modifier.
    Text(
        text,
        modifier = modifier,
        color = ReaderTitleTextColor,
        fontFamily = ReaderSheetBodyFont,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun EmptyHint(text: String) {
    // Centred hint with 24dp above and 8dp below, shown in place of a list that has no rows.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = ReaderActionTextColor, fontFamily = ReaderSheetBodyFont, fontSize = 13.sp)
    }
}

private val ReaderSheetTitleTopSpacing = 13.dp

@Composable
private fun ReaderSheetDragHandle() {
    // A full-width row with a centred 40×4dp grey pill. It is passed as dragHandle, so
    // ModalBottomSheet draws it instead of its own default handle.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(Color(0xFFE0E0E0), RoundedCornerShape(2.dp))
        )
    }
}

@Composable
internal fun ReaderListDivider() {
    // Half-dp divider in the card border colour, internal so list content in other files can
    // separate rows with it.
    Divider(thickness = 0.5.dp, color = ReaderCardBorderColor)
}

@Composable
private fun ReaderSettingChip(
    text: String,
    selected: Boolean,
    fontFamily: FontFamily = ReaderSheetBodyFont,
    onClick: () -> Unit
) {
    // Modifier order matters. clip comes before background and clickable, so both the fill and the
    // press ripple follow the 16dp corners. padding comes last, so the whole padded chip responds
    // to taps.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, if (selected) ReaderSelectedRingColor else ReaderCardBorderColor, RoundedCornerShape(16.dp))
            .background(if (selected) Color(0xFFE8F6F2) else Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) ReaderTitleTextColor else ReaderActionTextColor,
        fontSize = 12.sp,
        fontFamily = fontFamily,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    )
}

// ---- Note / Highlight note input ----

internal val ReaderNoteInputHintColor = Color(0xFF8A9A94)
/**
 * Background of the confirm button while the typed text is blank.
 */
internal val ReaderNoteInputDisabledColor = Color(0xFFB8DDD4)

/**
 * Note-input dialog in the app-bundled font and rounded card styling, showing the noted excerpt as a
 * quote above the input.
 *
 * A blank result (after trimming) is treated as cancelled, keeping the stored note non-blank.
 */
@Composable
fun NoteInputSheet(
    excerpt: String,
    initialText: String = "",
    hint: String? = null,
    confirmText: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // take throws on a negative count, so coerceAtLeast(1) keeps the initial cut valid. This
    // remembered text is what both confirm paths trim and submit.
    var text by remember { mutableStateOf(initialText.take(maxLength.coerceAtLeast(1))) }
    // Captured so the single-line path can reach the InputMethodManager through the hosting view's
    // context.
    val view = LocalView.current
    // Resource colours for the confirm button's normal and pressed states, the excerpt text and
    // the hint line.
    val pressColor = colorResource(R.color.public_mian_btn_press_color)
    val buttonColor = colorResource(R.color.public_mian_btn_color)
    val titleColor = colorResource(R.color.pub_title_color)
    val secondaryColor = colorResource(R.color.myspace_text_secondary)

    // usePlatformDefaultWidth = false lets the card span the screen width, less its own 20dp side
    // padding, instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = true)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 20.dp)
                .background(Color.White, RoundedCornerShape(18.dp))
                .padding(20.dp)
        ) {
            // The same string is both the card title and the EditText hint; the hint parameter is
            // a separate line shown below the excerpt.
            val noteHint = stringResource(R.string.pub_note_remarks_hint)
            SheetTitle(noteHint)

            // A blank excerpt hides the quote block; a long one stops at four lines with an
            // ellipsis.
            if (excerpt.isNotBlank()) {
                Text(
                    text = excerpt,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp)
                        .background(ReaderPreviewBgColor, RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    color = titleColor,
                    fontFamily = ReaderSheetBodyFont,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // A null or blank hint shows nothing.
            if (!hint.isNullOrBlank()) {
                Text(
                    text = hint,
                    modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                    color = secondaryColor,
                    fontFamily = ReaderSheetBodyFont,
                    fontSize = 12.sp,
                    lineHeight = 17.sp
                )
            }

            // The factory runs once per EditText, so the setup below reads text only at creation.
            // update then calls setText only when the state differs, so changes that come back
            // from the watcher don't reset the cursor.
            AndroidView(
                factory = { context ->
                    EditText(context).apply {
                        background = null
                        this.hint = noteHint
                        setSingleLine(singleLine)
                        minLines = if (singleLine) 1 else 3
                        // The filter blocks typing past maxLength; afterTextChanged below also
                        // truncates and keeps the state in step.
                        filters = arrayOf(android.text.InputFilter.LengthFilter(maxLength))
                        // Single-line fields get a Done key. Multi-line fields ask the IME not to
                        // switch to full-screen extract mode.
                        imeOptions = if (singleLine) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        // The cursor starts at the end of the initial text.
                        setText(text)
                        setSelection(text.length)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                            // Every edit copies the field into the Compose state, capped at
                            // maxLength. If the field ever holds more, it is rewritten and the
                            // cursor moved to the end. That setText fires this watcher again with
                            // a value within the limit, so it does not loop.
                            override fun afterTextChanged(s: Editable?) {
                                val valueText = s?.toString().orEmpty()
                                text = valueText.take(maxLength)
                                if (valueText.length > maxLength) {
                                    setText(valueText.take(maxLength))
                                    setSelection(maxLength)
                                }
                            }
                        })
                        if (singleLine) {
                            // Wired only for single-line fields, where Done is the IME action.
                            // Returning true marks the action as handled; false leaves any other
                            // action to the default handling.
                            setOnEditorActionListener { _, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    // The IME Done action behaves like the confirm button: it
                                    // trims the text and turns a blank value into a dismiss.
                                    val value = text.trim()
                                    if (value.isNotEmpty()) onConfirm(value) else onDismiss()
                                    true
                                } else {
                                    false
                                }
                            }
                        }
                        // Colours, gravity, typeface and size are set on the platform view in
                        // code, since Compose text styling does not reach an EditText.
                        setTextColor(ReaderTitleTextColor.toArgb())
                        setHintTextColor(ReaderNoteInputHintColor.toArgb())
                        gravity = Gravity.TOP or Gravity.START
                        typeface = ResourcesCompat.getFont(context, R.font.ali_puhuiti3)
                        textSize = 16f
                        // setPadding takes raw pixels, so this inset does not scale with screen
                        // density.
                        setPadding(48, 42, 48, 42)
                        // post defers the focus request until the view is attached. Only
                        // single-line fields force the soft keyboard open.
                        post {
                            requestFocus()
                            if (singleLine) {
                                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                            }
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .border(1.dp, Color(0xFFC9CDD1), RoundedCornerShape(10.dp)),
                update = { editText ->
                    if (editText.text.toString() != text) editText.setText(text)
                }
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the cancel label calls onDismiss and leaves the typed text unused.
                Text(
                    text = stringResource(R.string.public_lesson_nonotans),
                    modifier = Modifier.clickable(onClick = onDismiss),
                    color = ReaderActionTextColor,
                    fontFamily = ReaderSheetBodyFont,
                    fontSize = 14.sp
                )
                // The weighted spacer pushes the confirm button to the far right.
                Spacer(Modifier.weight(1f))
                // The interaction source is shared with clickable so its pressed state can drive
                // the button colour, since indication = null draws no ripple.
                val confirmInteraction = remember { MutableInteractionSource() }
                val confirmPressed by confirmInteraction.collectIsPressedAsState()
                Text(
                    text = confirmText ?: stringResource(R.string.public_lesson_save),
                    modifier = Modifier
                        .background(
                            when {
                                // Blank text takes precedence over the pressed state. The button
                                // looks disabled but stays clickable, and a tap then dismisses.
                                text.isBlank() -> ReaderNoteInputDisabledColor
                                confirmPressed -> pressColor
                                else -> buttonColor
                            },
                            RoundedCornerShape(16.dp)
                        )
                        .clickable(interactionSource = confirmInteraction, indication = null) {
                            // Trimming happens here and on the IME Done path. Blank input reaches
                            // onDismiss, never onConfirm.
                            val value = text.trim()
                            if (value.isNotEmpty()) onConfirm(value) else onDismiss()
                        }
                        .padding(horizontal = 18.dp, vertical = 8.dp),
                    color = Color.White,
                    fontFamily = ReaderSheetBodyFont,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }
        }
    }
}

// ---- Theme sheet ----

@Composable
fun ThemeSheet(
    current: ReaderTheme,
    onThemeChange: (ReaderTheme) -> Unit,
    onDismiss: () -> Unit
) {
    // The fallback on the next line is chosen by position (index 2), so reordering
    // readerThemeUiOptions changes which theme it is.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Unknown themes fall back to the green option
    val currentUi = readerThemeUiOptions.firstOrNull { it.theme == current } ?: readerThemeUiOptions[2]
    // Only a theme found in the list gets a ringed swatch; an unknown theme previews in the
    // fallback colours with no circle selected.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = fifthSheetDragHandle
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
        ) {
            SheetTitle(stringResource(R.string.ebook_theme_title))
            // The preview keeps a fixed size and the body font; only its colours follow the
            // current theme.
            Text(
                "Good morning",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .background(currentUi.bgColor, RoundedCornerShape(5.dp))
                    .padding(14.dp),
                color = currentUi.textColor,
                fontSize = 16.sp,
                fontFamily = ReaderSheetBodyFont,
                lineHeight = 17.6.sp
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Four swatches are spread evenly. A tap reports the theme, and the ring moves
                // only once current changes.
                readerThemeUiOptions.forEach { option ->
                    ThemeChoiceCircle(option, option.theme == current, onThemeChange)
                }
            }
        }
    }
}

/** Circular theme swatch with an "Aa" glyph and a label; the selected one is ringed in the accent colour. */
@Composable
private fun ThemeChoiceCircle(
    option: ReaderThemeUi,
    selected: Boolean,
    onClick: (ReaderTheme) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A selected swatch gets a 2dp accent ring, the others a 1dp border in the card colour;
        // the clip keeps the background and the tap ripple inside the 48dp circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected) ReaderSelectedRingColor else ReaderCardBorderColor,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .background(option.bgColor)
                .clickable { onClick(option.theme) },
            contentAlignment = Alignment.Center
        ) {
            // The glyph is drawn in the theme's text colour on its background, so each swatch
            // previews that theme's contrast.
            Text(
                text = "Aa",
                color = option.textColor,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
        }
        Spacer(Modifier.height(6.dp))
        // The label below turns bold and takes the title colour when selected.
        Text(
            text = stringResource(option.labelRes),
            color = if (selected) ReaderTitleTextColor else ReaderActionTextColor,
            fontFamily = ReaderSheetBodyFont,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * UI description of one ReaderTheme: its swatch background, text colour and label resource.
 */
private data class ReaderThemeUi(
    val theme: ReaderTheme,
    val bgColor: Color,
    val textColor: Color,
    @StringRes val labelRes: Int
)

/**
 * List order sets the swatch order from left to right and decides the positional fallback in
 * ThemeSheet.
 */
private val readerThemeUiOptions = listOf(
    ReaderThemeUi(ReaderTheme.LIGHT, bgColor = Color(0xFFFAFAFA), textColor = Color(0xFF6B6B6B), labelRes = R.string.ebook_theme_light),
    ReaderThemeUi(ReaderTheme.SEPIA, bgColor = Color(0xFFF5ECD9), textColor = Color(0xFFA89888), labelRes = R.string.ebook_theme_sepia),
    ReaderThemeUi(ReaderTheme.GREEN, bgColor = Color(0xFFF0FAF7), textColor = Color(0xFF5A8A7E), labelRes = R.string.ebook_theme_green),
    ReaderThemeUi(ReaderTheme.DARK, bgColor = Color(0xFF222222), textColor = Color(0xFFE0E0E0), labelRes = R.string.ebook_theme_dark)
)

// ---- Single-tap translation sheet ----
// Shows the iciba mobile dictionary page for the word (`https://m.iciba.com/word?w=<URL-encoded word>`)
// in a WebView inside a custom sheet covering the lower 65% of the screen. A progress bar shows while the
// page loads; the top handle follows drags and dismisses past a threshold or on a fast fling, animating
// the sheet off-screen before firing onDismiss.

@Composable
fun TranslationSheet(text: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    /**
     * The WebView is built with the Activity found by unwrapping ContextWrapper layers. If none is
     * found, the walk stops at the first context that is not a wrapper.
     */
    val activityContext = remember(context) {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        current
    }
    /**
     * Starts true so the progress bar shows from the first frame; the same state is handed to
     * TranslationWebViewClient.
     */
    val isLoading = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    /**
     * The screen height in pixels is both the hidden offset and the scale for the scrim. For
     * example, 800dp at density 2.5 gives 2000px.
     */
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    /**
     * A release past this drag distance dismisses the sheet; 100dp is 250px at density 2.5.
     */
    val dismissThresholdPx = with(density) { 100.dp.toPx() }
    /**
     * The offset starts a full screen height down, so the sheet is off-screen before the entry
     * slide.
     */
    val sheetOffset = remember { Animatable(screenHeightPx) }

    // Slides the sheet off-screen, then dismisses
    fun triggerDismiss() {
        // onDismiss runs only after the 260ms slide ends. If another animateTo or a stop on
        // sheetOffset interrupts it, the coroutine is cancelled and onDismiss is not called.
        coroutineScope.launch {
            sheetOffset.animateTo(screenHeightPx, tween(durationMillis = 260))
            onDismiss()
        }
    }

    /**
     * Keyed on Unit, so the 320ms entry slide runs once, when the sheet enters composition.
     */
    LaunchedEffect(Unit) {
        sheetOffset.animateTo(0f, tween(durationMillis = 320, easing = FastOutSlowInEasing))
    }

    /**
     * Scrim alpha falls as the offset grows: 0 gives 0.4, half the screen height gives 0.2, and
     * the full height gives 0, clamped to that range.
     */
    Box(modifier = Modifier.fillMaxSize()) {
        // Scrim fades in as the sheet rises
        val scrimAlpha = ((1f - sheetOffset.value / screenHeightPx) * 0.4f).coerceIn(0f, 0.4f)
        // Tapping anywhere outside the sheet runs the same animated dismissal, with no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    triggerDismiss()
                }
        )
        // The column fills the lower 65% and is pushed down by the current offset in pixels.
        // sheetOffset.value is read inside the offset lambda, so each frame changes placement
        // without recomposing the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.65f)
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, sheetOffset.value.roundToInt()) }
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                // Swallows taps so they don't reach the scrim behind the sheet
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
        ) {
            // Only this 40dp strip is draggable, so gestures inside the web page never move the
            // sheet.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .draggable(
                        state = rememberDraggableState { delta ->
                            coroutineScope.launch {
                                // Each vertical delta (positive is downward) goes to
                                // nudgeSheetOffset in a launched coroutine, because the drag
                                // callback itself is not a coroutine.
                                nudgeSheetOffset(sheetOffset, delta)
                            }
                        },
                        orientation = Orientation.Vertical,
                        onDragStarted = {
                            coroutineScope.launch { stopSheetOffset(sheetOffset) }
                        },
                        onDragStopped = { velocity ->
                            if (sheetOffset.value > dismissThresholdPx || velocity > 800f) {
                                // A release dismisses when the sheet is more than 100dp down or
                                // moving down faster than 800px/s. For example, a release 60dp
                                // down at 1200px/s still dismisses.
                                triggerDismiss()
                            } else {
                                // Otherwise the sheet springs back to fully open with Animatable's
                                // default spec.
                                coroutineScope.launch { sheetOffset.animateTo(0f) }
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(5.dp)
                        .background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(3.dp))
                )
            }
            // The progress bar sits between the handle and the page while loading.
            if (isLoading.value) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // The page takes the remaining height through weight, and onRelease stops and destroys
            // the WebView once it leaves composition.
            AndroidView(
                factory = { _ ->
                    WebView(activityContext).apply {
                        // JavaScript and DOM storage are on for the page; a wide viewport with
                        // overview mode fits the page to the panel width.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        settings.mediaPlaybackRequiresUserGesture = false
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                        // The WebChromeClient is set here, and TranslationWebViewClient
                        // reports page completion to clear the progress bar.
                        webChromeClient = WebChromeClient()
                        webViewClient = TranslationWebViewClient(isLoading)
                        // Uri.encode percent-encodes the word, so spaces and non-ASCII text form a
                        // valid query value; for example, "look up" is sent as look%20up.
                        loadUrl("https://m.iciba.com/word?w=" + Uri.encode(text))
                    }
                },
                modifier = Modifier.fillMaxWidth().weight(1f),
                onRelease = { webView ->
                    webView.stopLoading()
                    webView.destroy()
                }
            )
        }
    }
}

/** True when the two values differ by less than [epsilon]. */
private fun Double.isNear(value: Double, epsilon: Double = 0.001) = abs(this - value) < epsilon
