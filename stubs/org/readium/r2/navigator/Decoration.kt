/* Stand-in for the Readium toolkit (not served by any registry): a mark that a navigator draws at a place in the
   book, in a style (a highlight or an underline) and a colour. */
package org.readium.r2.navigator

import org.readium.r2.shared.publication.Locator

data class Decoration(val id: String, val locator: Locator, val style: Style) {
    interface Style {
        data class Highlight(val tint: Int) : Style

        data class Underline(val tint: Int) : Style
    }
}
