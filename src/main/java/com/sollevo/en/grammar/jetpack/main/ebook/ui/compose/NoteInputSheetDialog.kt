/*
 * Draws a note-entry card: a title, an excerpt, a length-capped text field and Cancel and OK
 * buttons. The typed text lives in noteTextState, which the caller passes in and therefore owns,
 * so the caller can prefill it and read it. On first composition, if the view sits inside a
 * Compose dialog, that dialog's window is set to resize for the soft keyboard. Cancel hands
 * control to onDismiss, and OK hands the current text to onConfirm.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider

private class NoteInputSheetDialog(
    private val view: View,
    private val primaryDarkColor: Color,
    private val primaryColor: Color,
    private val title: String,
    private val excerpt: String,
    private val bodyTextColor: Color,
    private val singleLineInput: Boolean,
    private val maxLength: Int,
    private val noteTextState: MutableState<String>,
    private val hint: String,
    private val secondaryTextColor: Color,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The dialog's window, if this view is hosted inside a Compose Dialog
        val dialogWindow = (view.parent as? DialogWindowProvider)?.window
        // Keying on Unit runs this once per entry into composition, not on every recomposition. If
        // the view is not inside a dialog, dialogWindow is null and apply is skipped.
        LaunchedEffect(Unit) {
            dialogWindow?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        // fillMaxWidth(0.92f) takes 92% of the incoming max width, so a 400dp limit gives a 368dp
        // card.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.92f),
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            tonalElevation = 6.dp,
            content = {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(
                        text = title,
                        color = primaryDarkColor,
                        fontSize = 16.sp
                    )
                    Text(
                        text = excerpt,
                        color = bodyTextColor,
                        fontSize = 13.sp,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    // An edit that would exceed maxLength is dropped whole rather than truncated.
                    // For example, with maxLength 10 and nine characters typed, pasting three more
                    // gives 12, so the field stays at the old nine.
                    OutlinedTextField(
                        value = noteTextState.value,
                        onValueChange = { if (it.length <= maxLength) noteTextState.value = it },
                        singleLine = singleLineInput,
                        placeholder = { Text(text = hint, color = secondaryTextColor) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                    )
                    // The buttons are end-aligned and Cancel is emitted first, so OK sits
                    // rightmost.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Only onDismiss is called here, so whatever was typed stays in
                        // noteTextState.
                        TextButton(onClick = onDismiss) {
                            Text(text = stringResource(android.R.string.cancel), color = secondaryTextColor)
                        }
                        // The text is read at click time. This button only calls onConfirm, so
                        // closing the dialog is up to that callback.
                        TextButton(onClick = { onConfirm(noteTextState.value) }) {
                            Text(text = stringResource(android.R.string.ok), color = primaryColor)
                        }
                    }
                }
            }
        )
    }
}
