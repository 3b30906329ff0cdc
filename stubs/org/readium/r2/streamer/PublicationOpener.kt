/* Stand-in for the Readium toolkit (not served by any registry): opens a retrieved book file as a Publication through its parser. */
package org.readium.r2.streamer

import java.io.IOException
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.streamer.parser.PublicationParser

class PublicationOpener(private val publicationParser: PublicationParser) {
    suspend fun open(asset: Asset, allowUserInteraction: Boolean): Try<Publication, IOException> =
        try {
            Try.Success(publicationParser.parse(asset))
        } catch (e: Exception) {
            Try.Failure(if (e is IOException) e else IOException(e))
        }
}
