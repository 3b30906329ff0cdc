/*
 * Per-tab paging state: resources loaded so far, a load-more-in-progress flag and an end-of-list
 * flag.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel

import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity

data class DownResourceTabPageState(
    val items: List<ResourceEntity> = emptyList(),
    val isLoadingMore: Boolean = false,
    val isLoadMoreEnd: Boolean = false,
)
