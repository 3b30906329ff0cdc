/*
 * Does the per-state projection for SystemBarThemeFlowMap. It puts controlsVisible first and theme
 * second, which is the order SystemBarThemeCollector reads them in.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import kotlinx.coroutines.flow.FlowCollector

internal class SystemBarThemeMapCollector(
    private val downstream: FlowCollector<Pair<Boolean, ReaderTheme>>,
) : FlowCollector<EbookReaderUiState> {
    override suspend fun emit(value: EbookReaderUiState) {
        downstream.emit(value.controlsVisible to value.theme)
    }
}
