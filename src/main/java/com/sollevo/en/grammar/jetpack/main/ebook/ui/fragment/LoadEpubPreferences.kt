/*
 * Suspends on the view model's loader and hands back its JSON string, which may be null.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

internal suspend fun EpubReaderFragment.loadEpubPreferences(): String? {
    return viewModel.loadEpubPreferencesJson()
}
