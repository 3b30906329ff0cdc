/* Stand-in for the Readium EPUB navigator (not served by any registry): the reader's defaults and preferences and their
   JSON form; l is the name that the shrunk release build gives EpubPreferences (a its background colour, v its theme). */
package org.readium.r2.navigator.epub

import h4.b_2
import h4.g
import org.json.JSONObject
import org.readium.r2.navigator.preferences.Theme

/**
 * Readium's EpubDefaults has many more fields than these four. The EPUB navigator stub reads only
 * font size, letter spacing and line height, and never publisherStyles.
 */
data class EpubDefaults(
    val fontSize: Double? = null,
    val letterSpacing: Double? = null,
    val lineHeight: Double? = null,
    val publisherStyles: Boolean? = null,
)

/**
 * Readium's EpubPreferences has many more settings than these seven, so any other setting is lost
 * on a round trip through this serializer.
 */
data class EpubPreferences(
    val backgroundColor: b_2? = null,
    val fontFamily: g? = null,
    val fontSize: Double? = null,
    val letterSpacing: Double? = null,
    val lineHeight: Double? = null,
    val textColor: b_2? = null,
    val theme: Theme? = null,
)

class EpubPreferencesSerializer {
    fun serialize(preferences: EpubPreferences): String = JSONObject()
        .put("backgroundColor", preferences.backgroundColor?.a)
        .put("fontFamily", preferences.fontFamily?.a)
        .put("fontSize", preferences.fontSize)
        .put("letterSpacing", preferences.letterSpacing)
        .put("lineHeight", preferences.lineHeight)
        .put("textColor", preferences.textColor?.a)
        .put("theme", preferences.theme?.name?.lowercase())
        .toString()

    fun deserialize(preferences: String): EpubPreferences {
        val json = JSONObject(preferences)
        fun number(name: String): Double? = if (json.has(name) && !json.isNull(name)) json.getDouble(name) else null
        fun color(name: String): b_2? = if (json.has(name) && !json.isNull(name)) b_2(json.getInt(name)) else null
        return EpubPreferences(
            backgroundColor = color("backgroundColor"),
            fontFamily = json.optString("fontFamily", "").takeIf { it.isNotEmpty() }?.let { g(it) },
            fontSize = number("fontSize"),
            letterSpacing = number("letterSpacing"),
            lineHeight = number("lineHeight"),
            textColor = color("textColor"),
            theme = json.optString("theme", "").takeIf { it.isNotEmpty() }?.let { Theme.valueOf(it.uppercase()) },
        )
    }
}
