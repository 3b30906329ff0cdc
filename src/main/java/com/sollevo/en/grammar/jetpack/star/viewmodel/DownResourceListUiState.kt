/*
 * Immutable snapshot of the resource-list screen: loading and refresh flags, category list,
 * selected tab index, per-tab page states and an optional toast message.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel

import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity

data class DownResourceListUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val classList: List<ResourceClassEntity> = emptyList(),
    val selectedTabIndex: Int = 0,
    val pageStates: List<DownResourceTabPageState> = emptyList(),
    val toastMessage: String? = null,
)
