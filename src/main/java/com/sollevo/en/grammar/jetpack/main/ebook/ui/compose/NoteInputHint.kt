/*
 * Holds an optional hint and, when the instance is called inside composition, draws it as 14sp
 * text in the reader's note-input colour and font.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.sollevo.en.grammar.R

class NoteInputHint (private val hint: String?){
    @Composable
    operator fun invoke (){
        Text(
            text = hint ?: stringResource(R.string.ebook_note_input_hint),
            color = ReaderNoteInputHintColor,
            fontSize = 14.sp,
            fontFamily = ReaderSheetBodyFont
        )
    }
}
