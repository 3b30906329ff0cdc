/* Stand-in for the Readium EPUB navigator (not served by any registry): a font face's CSS font-style. */
package org.readium.r2.navigator.epub.css

enum class FontStyle(internal val css: String) {
    NORMAL("normal"),
    ITALIC("italic"),
}
