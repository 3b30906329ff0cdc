/*
 * Turns a flow of reader UI states into a flow of their annotation lists. Each upstream state
 * yields exactly one downstream list, in the same order, with nothing filtered or deduplicated
 * here.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnnotationDecorationsFlowMap(
    private val upstream: Flow<EbookReaderUiState>,
) : Flow<List<AnnotationEntity>> {
    override suspend fun collect(collector: FlowCollector<List<AnnotationEntity>>) {
        // Each collect call starts its own upstream collection through a fresh wrapping collector,
        // so separate collectors share no state.
        upstream.collect(AnnotationDecorationsMapCollector(collector))
    }
}

/** Hands each state's annotations on to [downstream]. */
internal class AnnotationDecorationsMapCollector(
    private val downstream: FlowCollector<List<AnnotationEntity>>,
) : FlowCollector<EbookReaderUiState> {
    override suspend fun emit(value: EbookReaderUiState) {
        downstream.emit(value.annotations)
    }
}
