/*
 * Adapts an annotation-list collector to UI-state flows: every emitted reader state is reduced to
 * its annotations list and forwarded to the wrapped collector.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import kotlinx.coroutines.flow.FlowCollector

private class AnnotationsMapCollector<T>(private val upstream: FlowCollector<List<AnnotationEntity>>) : FlowCollector<EbookReaderUiState> {
    override suspend fun emit(value: EbookReaderUiState) {
        upstream.emit(value.annotations)
    }
}
