/* Stand-in for the Readium EPUB navigator (not served by any registry): a font face's CSS font-weight. */
package org.readium.r2.navigator.epub.css

enum class FontWeight(internal val value: Int) {
    NORMAL(400),
    BOLD(700),
}
