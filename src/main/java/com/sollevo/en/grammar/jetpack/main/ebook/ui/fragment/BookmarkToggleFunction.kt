/*
 * Wraps the view model as a no-argument function whose every call toggles the current bookmark.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel

private class BookmarkToggleFunction(private val viewModel: EbookReaderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleCurrentBookmark()
    }
}
