/*
 * Pairs are compared with equals, so a state change that leaves both values the same never reaches
 * the system bar helper.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 仅在 (controlsVisible, theme) 变化时同步系统栏。
 */
internal suspend fun EpubReaderFragment.observeSystemBarTheme() {
    SystemBarThemeFlowMap(viewModel.uiState)
        .distinctUntilChanged()
        .collect(SystemBarThemeCollector(this@observeSystemBarTheme))
}
