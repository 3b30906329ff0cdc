/*
 * Applies each (controlsVisible, theme) pair to the system bars through
 * EbookReaderSystemBarHelper. The fragment's activity is read again at each emission, so the call
 * uses whatever host the fragment has at that moment.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookReaderSystemBarHelper
import kotlinx.coroutines.flow.FlowCollector

internal class SystemBarThemeCollector(
    private val fragment: EpubReaderFragment,
) : FlowCollector<Pair<Boolean, ReaderTheme>> {
    override suspend fun emit(value: Pair<Boolean, ReaderTheme>) {
        EbookReaderSystemBarHelper.apply(
            fragment.activity,
            value.first,
            value.second,
        )
    }
}
