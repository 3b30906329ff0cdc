/*
 * Shows a dialog that hosts a Compose note editor for one word and sends the confirmed text back
 * to the hosting activity. The word and its current note arrive only through the arguments that
 * newInstance sets, because onCreateView calls requireArguments, which throws if no arguments were
 * set. Either confirming or dismissing closes the dialog.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.NoteInputSheet

class NoteInputDialogFragment : DialogFragment() {

    /**
     * Implemented by the host activity. The fragment finds it by casting activity, so a host that
     * does not implement it gets no callback, and the dialog still closes.
     */
    interface NoteInputListener {
        fun onNoteInputConfirmed(word: String, note: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val word = requireArguments().getString(ARG_WORD).orEmpty()
        val initialNote = requireArguments().getString(ARG_NOTE).orEmpty()
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window, which ties its lifetime to
            // the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                NoteInputSheet(
                    excerpt = word,
                    initialText = initialNote,
                    hint = getString(R.string.my_vocabulary_book_note_dialog_hint),
                    maxLength = MAX_NOTE_LENGTH,
                    singleLine = false,
                    onConfirm = { note ->
                        (activity as? NoteInputListener)?.onNoteInputConfirmed(word, note)
                        dismissAllowingStateLoss()
                    },
                    onDismiss = { dismissAllowingStateLoss() }
                )
            }
        }
        return composeView
    }

    companion object {
        /**
         * The length limit handed to NoteInputSheet as maxLength.
         */
        const val MAX_NOTE_LENGTH = 30

        private const val ARG_WORD = "arg_word"
        private const val ARG_NOTE = "arg_note"

        @JvmStatic
        fun newInstance(word: String, initialNote: String): NoteInputDialogFragment {
            return NoteInputDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_WORD, word)
                    putString(ARG_NOTE, initialNote)
                }
            }
        }
    }
}
