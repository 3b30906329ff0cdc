/*
 * Exposes the view model's night-mode toggle as a no-argument function object.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel

internal class ToggleNightModeAction(
    private val viewModel: EbookReaderViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleNightMode()
    }
}
