/*
 * Flow collector that hands every emitted annotation list straight to the EPUB reader fragment,
 * which applies them as decorations.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import kotlinx.coroutines.flow.FlowCollector

internal class AnnotationDecorationCollector(
    private val owner: EpubReaderFragment,
) : FlowCollector<List<AnnotationEntity>> {
    override suspend fun emit(value: List<AnnotationEntity>) {
        owner.applyAnnotationDecorations(value)
    }
}
