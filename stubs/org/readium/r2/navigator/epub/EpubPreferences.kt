/* Stand-in for the Readium EPUB navigator (not served by any registry): the reader's defaults and preferences and their JSON form. */
package org.readium.r2.navigator.epub

import org.json.JSONObject

data class EpubDefaults(
    val fontSize: Double? = null,
    val letterSpacing: Double? = null,
    val lineHeight: Double? = null,
    val publisherStyles: Boolean? = null,
)

data class EpubPreferences(
    val fontSize: Double? = null,
    val letterSpacing: Double? = null,
    val lineHeight: Double? = null,
)

class EpubPreferencesSerializer {
    fun deserialize(preferences: String): EpubPreferences {
        val json = JSONObject(preferences)
        fun number(name: String): Double? = if (json.has(name) && !json.isNull(name)) json.getDouble(name) else null
        return EpubPreferences(number("fontSize"), number("letterSpacing"), number("lineHeight"))
    }
}
