/*
 * A cold flow that projects each reader UI state to a (controlsVisible, theme) pair, one pair per
 * state in order. Equal pairs still pass through, so any deduplication is left to downstream
 * operators.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [EbookReaderUiState] 含许多无关字段；仅取 (controlsVisible, theme) 用于同步栏色。
 */
internal class SystemBarThemeFlowMap(
    private val upstream: Flow<EbookReaderUiState>,
) : Flow<Pair<Boolean, ReaderTheme>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, ReaderTheme>>) {
        upstream.collect(SystemBarThemeMapCollector(collector))
    }
}
