/*
 * Row-click callback that passes its entity to onItemClick and only then calls onDismiss, in that
 * order.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity

internal class AnnotationRowClickAction(
    private val onItemClick: (AnnotationEntity) -> Unit,
    private val entity: AnnotationEntity,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onItemClick(entity)
        onDismiss()
    }
}
