package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.compose.runtime.Composable

/**
 * Compose content set in onCreateView; renders [EpubReaderFragment.OverlayContent].
 */
internal class OverlayContentLambda(private val fragment: EpubReaderFragment) {

    /**
     * Delegates to the fragment on every composition and holds no state of its own.
     */
    @Composable
    operator fun invoke() = fragment.OverlayContent()
}
