/*
 * Forwards the note's locator JSON, excerpt and chapter title to the view model's note input.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

internal fun EpubReaderFragment.addNoteFromTranslation(
    noteLocatorJson: String,
    noteExcerpt: String,
    noteChapterTitle: String
) {
    viewModel.showNoteInput(noteLocatorJson, noteExcerpt, noteChapterTitle)
}
