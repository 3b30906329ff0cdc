/* Stand-in for the Readium toolkit (not served by any registry): the positions of a book (one per PDF page, one per EPUB reading-order resource) and locating a progression in them. */
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

suspend fun Publication.positions(): List<Locator> {
    if (conformsTo(Publication.Profile.PDF)) {
        val link = readingOrder.first()
        val pages = metadata.numberOfPages ?: 0
        return (1..pages).map { page ->
            Locator(
                href = link.href,
                mediaType = link.type ?: "",
                title = metadata.title,
                locations = Locator.Locations(
                    fragments = listOf("page=$page"),
                    progression = (page - 1).toDouble() / pages,
                    position = page,
                    totalProgression = (page - 1).toDouble() / pages,
                ),
            )
        }
    }
    return readingOrder.mapNotNull { locatorFromLink(it) }
}

suspend fun Publication.locateProgression(totalProgression: Double): Locator? {
    val all = positions()
    if (all.isEmpty()) return null
    val index = (totalProgression.coerceIn(0.0, 1.0) * all.size).toInt().coerceAtMost(all.size - 1)
    return all[index]
}
