/*
 * Holds a reader's feature flags, with table of contents and bookmarks on and night mode and
 * search off by default; the companion offers two preset sets.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.model

/**
 * Which features a reader exposes. [ReaderCapabilities.EPUB] and
 * [ReaderCapabilities.PDF] are the predefined sets.
 */
data class ReaderCapabilities(
    val supportsFontSettings: Boolean,
    val supportsTheme: Boolean,
    val supportsAnnotations: Boolean,
    val supportsToc: Boolean = true,
    val supportsBookmarks: Boolean = true,
    val supportsNightMode: Boolean = false,
    val supportsSearch: Boolean = false
) {
    companion object {
        /**
         * Relies on the defaults, so night mode and search stay off.
         */
        val EPUB = ReaderCapabilities(
            supportsFontSettings = true,
            supportsTheme = true,
            supportsAnnotations = true
        )
        /**
         * Turns on the two flags EPUB leaves off and turns off the three it sets.
         */
        val PDF = ReaderCapabilities(
            supportsFontSettings = false,
            supportsTheme = false,
            supportsAnnotations = false,
            supportsNightMode = true,
            supportsSearch = true
        )
    }
}
