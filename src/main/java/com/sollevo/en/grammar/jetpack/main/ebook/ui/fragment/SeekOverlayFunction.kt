/*
 * Wraps the view model as a one-float function that passes each progression to onSeek.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel

private class SeekOverlayFunction(private val viewModel: EbookReaderViewModel) : (Float) -> Unit {
    override fun invoke(progression: Float) {
        viewModel.onSeek(progression)
    }
}
