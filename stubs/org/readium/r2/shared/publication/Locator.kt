/* Stand-in for the Readium toolkit (not served by any registry): a position in a book and its JSON form. */
package org.readium.r2.shared.publication

import org.json.JSONArray
import org.json.JSONObject

data class Locator(
    val href: String,
    val mediaType: String,
    val title: String? = null,
    val locations: Locations = Locations(),
    val text: Text = Text(),
) {
    /**
     * There is no otherLocations map, unlike Readium, which keeps any extra location keys. Here
     * fromJSON drops them.
     */
    data class Locations(
        val fragments: List<String> = emptyList(),
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
    )

    /** The text at the place: the highlighted (selected) text. */
    data class Text(val highlight: String? = null)

    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("href", href)
        json.put("type", mediaType)
        if (title != null) json.put("title", title)
        val loc = JSONObject()
        if (locations.fragments.isNotEmpty()) loc.put("fragments", JSONArray(locations.fragments))
        if (locations.progression != null) loc.put("progression", locations.progression)
        if (locations.position != null) loc.put("position", locations.position)
        if (locations.totalProgression != null) loc.put("totalProgression", locations.totalProgression)
        json.put("locations", loc)
        if (text.highlight != null) json.put("text", JSONObject().put("highlight", text.highlight))
        return json
    }

    companion object {
        /**
         * Only href is required here, and a missing type gives an empty media type. Readium's
         * fromJSON returns null when type is missing.
         */
        fun fromJSON(json: JSONObject?): Locator? {
            val href = json?.optString("href").orEmpty()
            if (href.isEmpty()) return null
            val loc = json!!.optJSONObject("locations") ?: JSONObject()
            val fragments = mutableListOf<String>()
            loc.optJSONArray("fragments")?.let { for (i in 0 until it.length()) fragments.add(it.getString(i)) }
            return Locator(
                href = href,
                mediaType = json.optString("type"),
                title = if (json.has("title")) json.optString("title") else null,
                locations = Locations(
                    fragments = fragments,
                    progression = if (loc.has("progression")) loc.getDouble("progression") else null,
                    position = if (loc.has("position")) loc.getInt("position") else null,
                    totalProgression = if (loc.has("totalProgression")) loc.getDouble("totalProgression") else null,
                ),
                text = Text(json.optJSONObject("text")?.optString("highlight")?.takeIf { it.isNotEmpty() }),
            )
        }
    }
}
