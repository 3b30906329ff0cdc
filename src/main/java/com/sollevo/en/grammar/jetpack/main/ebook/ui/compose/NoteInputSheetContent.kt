/*
 * Builds the body of a note-entry sheet: a gradient header with a title, an optional quoted
 * excerpt, a text field, and cancel and save buttons. All colors, texts, limits and callbacks come
 * in through the constructor, and invoke() reads them each time it composes. The text lives in the
 * caller's noteText state, so every edit writes back to that state and recomposes the sheet. Typed
 * text is filtered in onValueChange before it is stored. Save reads the same state, trims it and
 * passes it to onConfirm, while cancel only calls onDismiss, and neither button clears noteText.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevo.en.grammar.R

/**
 * 笔记输入 Bottom Sheet 的内容区：展示标题、引用与输入框，支持取消/保存。
 */
private class NoteInputSheetContent(
    private val primaryDarkColor: Color,
    private val primaryColor: Color,
    private val title: String?,
    private val excerpt: String,
    private val bodyTextColor: Color,
    private val singleLineInput: Boolean,
    private val maxLength: Int,
    private val noteText: MutableState<String>,
    private val hint: String,
    private val secondaryTextColor: Color,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Only a null title falls back to the resource string, so any non-null title is shown
        // exactly as given, even a blank one.
        val resolvedTitle = title ?: stringResource(R.string.ebook_note_input_title)
        // These locals hold the same values as the fields and are what the nested content lambdas
        // below read.
        val sheetPrimaryColor = primaryColor
        val sheetBodyTextColor = bodyTextColor
        val sheetSecondaryTextColor = secondaryTextColor

        // Stacks the full-width header directly above the padded content, with no gap between
        // them.
        Column {
            // The header brush is a linearGradient with no offsets given, so it runs from
            // primaryDarkColor to primaryColor diagonally across the whole box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            colors = listOf(primaryDarkColor, primaryColor)
                        )
                    )
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = resolvedTitle,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ReaderSheetTitleFont
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp)
            ) {
                // The check is isNotEmpty, not isNotBlank, so an excerpt of only spaces still
                // draws the quote card, and the 14dp gap below it goes with the card.
                if (excerpt.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(ReaderPreviewBgColor)
                            .padding(start = 12.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A 3 by 18dp accent bar in the primary color; Alignment.Top on the row
                        // keeps it level with the first line of the excerpt.
                        Box(
                            modifier = Modifier
                                .width(3.dp)
                                .height(18.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(sheetPrimaryColor)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // weight(1f) gives the excerpt all width left after the bar and spacer,
                        // and longer quotes are cut at 4 lines with an ellipsis.
                        Text(
                            text = excerpt,
                            modifier = Modifier.weight(1f),
                            color = sheetBodyTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ReaderSheetBodyFont,
                            lineHeight = 22.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4
                        )
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                }

                // In single-line mode onValueChange strips newlines first, so a pasted "a\nb" is
                // stored as "ab". It then keeps only the first maxLength characters: with
                // maxLength 5, typing "hello!" stores "hello". coerceAtLeast(1) means a maxLength
                // of 0 or below still allows one character. Line limits switch between 1 and 6
                // with the same flag.
                OutlinedTextField(
                    value = noteText.value,
                    onValueChange = {
                        val next = if (singleLineInput) it.replace("\n", "") else it
                        noteText.value = next.take(maxLength.coerceAtLeast(1))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 96.dp),
                    textStyle = TextStyle(
                        color = sheetBodyTextColor,
                        fontSize = 15.sp,
                        fontFamily = ReaderSheetBodyFont,
                        lineHeight = 22.sp
                    ),
                    placeholder = { Text(text = hint) },
                    shape = RoundedCornerShape(10.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color(0xFFFAFCFB),
                        cursorColor = sheetPrimaryColor,
                        focusedBorderColor = sheetPrimaryColor,
                        unfocusedBorderColor = ReaderCardBorderColor
                    ),
                    singleLine = singleLineInput,
                    maxLines = (if (singleLineInput) 1 else 6)
                )

                // Fixed gap between the text field and the button row.
                Spacer(modifier = Modifier.height(18.dp))

                // Arrangement.End pushes both buttons to the right, with cancel placed before
                // save.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel passes onDismiss straight through, so the typed text stays in
                    // noteText for the caller to keep or reset.
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .height(44.dp),
                        shape = RoundedCornerShape(22.dp),
                        border = BorderStroke(1.dp, ReaderCardBorderColor),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = sheetSecondaryTextColor
                        )
                    ) {
                        Text(text = stringResource(R.string.ebook_note_input_cancel))
                    }

                    // Save is enabled only while the text has a non-whitespace character, and the
                    // click handler checks isNotBlank again before calling onConfirm.
                    Button(
                        onClick = {
                            if (noteText.value.isNotBlank()) {
                                // trim only strips the ends, so "  my note \n" is sent as "my
                                // note", while newlines inside a multi-line note are kept.
                                onConfirm(noteText.value.trim())
                            }
                        },
                        modifier = Modifier.height(44.dp),
                        enabled = noteText.value.isNotBlank(),
                        shape = RoundedCornerShape(22.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = sheetPrimaryColor,
                            contentColor = Color.White,
                            disabledContainerColor = ReaderNoteInputDisabledColor,
                            disabledContentColor = Color.White.copy(alpha = 0.85f)
                        )
                    ) {
                        // Disabled, the button shows ReaderNoteInputDisabledColor behind slightly
                        // faded white text instead of the primary color.
                        Text(text = stringResource(R.string.ebook_note_input_save))
                    }
                }
            }
        }
    }
}
