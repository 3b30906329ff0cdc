/*
 * Sends annotation lists from the reader UI state to the fragment's decoration collector, skipping
 * any state whose list is the same instance as the previous one.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun EpubReaderFragment.observeAnnotationDecorations() {
    AnnotationDecorationsFlowMap(viewModel.uiState)
        // 仅按列表引用判断是否变化
        .distinctUntilChanged { old, new -> isSameListInstance(old, new) }
        .collect(AnnotationDecorationCollector(this@observeAnnotationDecorations))
}

/**
 * Compares references, not contents, so a new list with equal entries still passes through.
 */
private fun isSameListInstance(
    a: List<AnnotationEntity>?,
    b: List<AnnotationEntity>?,
): Boolean = a === b
