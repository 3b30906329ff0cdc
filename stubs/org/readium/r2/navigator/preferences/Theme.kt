/* Stand-in for the Readium navigator (not served by any registry): the reading themes. */
package org.readium.r2.navigator.preferences

enum class Theme(internal val background: String, internal val text: String) {
    LIGHT("#FFFFFF", "#121212"),
    DARK("#000000", "#FEFEFE"),
    SEPIA("#FAF4E8", "#121212"),
}
