/*
 * Zero-argument click callback that hands its stored entity to onDelete, so each row carries its
 * own delete target.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity

internal class AnnotationDeleteAction(
    private val onDelete: (AnnotationEntity) -> Unit,
    private val entity: AnnotationEntity
) : () -> Unit {
    override fun invoke() {
        onDelete(entity)
    }
}
