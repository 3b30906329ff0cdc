/* Stand-in for the Readium toolkit (not served by any registry): an opened book (metadata, reading order, table of contents) and its resources, read from the EPUB zip or the PDF file. */
package org.readium.r2.shared.publication

import java.io.File
import java.util.zip.ZipFile

class Link(
    val href: String,
    val type: String? = null,
    val title: String? = null,
    val children: List<Link> = emptyList(),
)

class Metadata(
    val title: String?,
    val numberOfPages: Int?,
)

class Publication internal constructor(
    val metadata: Metadata,
    val readingOrder: List<Link>,
    val tableOfContents: List<Link>,
    private val profile: Profile,
    internal val file: File,
) {
    enum class Profile { EPUB, PDF }

    fun conformsTo(profile: Profile): Boolean = this.profile == profile

    /** The reading-order resource of the link (its fragment dropped), located at its start. */
    fun locatorFromLink(link: Link): Locator? {
        val path = link.href.substringBefore('#')
        val index = readingOrder.indexOfFirst { it.href == path }
        if (index < 0) return null
        val fragment = link.href.substringAfter('#', "")
        return Locator(
            href = readingOrder[index].href,
            mediaType = readingOrder[index].type ?: "",
            title = link.title ?: readingOrder[index].title,
            locations = Locator.Locations(
                fragments = if (fragment.isEmpty()) emptyList() else listOf(fragment),
                progression = 0.0,
                position = index + 1,
                totalProgression = index.toDouble() / readingOrder.size,
            ),
        )
    }

    /** locatorFromLink, under the name s that the shrunk release build gives it. */
    fun s(link: Link): Locator? = locatorFromLink(link)

    /** The bytes of a resource of the EPUB zip, or null. */
    internal fun read(href: String): ByteArray? {
        if (profile != Profile.EPUB) return null
        return ZipFile(file).use { zip ->
            val entry = zip.getEntry(href.substringBefore('#')) ?: return null
            zip.getInputStream(entry).use { it.readBytes() }
        }
    }
}
