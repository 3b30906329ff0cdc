/*
 * Wraps the view model's seek as a Float callback and forwards each progression value unchanged.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel

internal class SeekAction(
    private val viewModel: EbookReaderViewModel,
) : (Float) -> Unit {
    override fun invoke(progression: Float) {
        viewModel.onSeek(progression)
    }
}
