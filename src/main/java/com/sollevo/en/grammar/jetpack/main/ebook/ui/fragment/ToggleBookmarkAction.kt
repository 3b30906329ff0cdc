/*
 * Adapts the view model's bookmark toggle into a no-argument function object that callers can
 * invoke.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel

internal class ToggleBookmarkAction(
    private val viewModel: EbookReaderViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleCurrentBookmark()
    }
}
