/* Stand-in for the Readium toolkit (not served by any registry): finds what kind of book a local file is (EPUB zip or PDF) from its bytes. */
package org.readium.r2.shared.util.asset

import android.content.ContentResolver
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipFile
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.http.HttpClient

/** A local book file and its media type. */
class Asset internal constructor(val file: File, val mediaType: String)

class AssetRetriever(
    private val contentResolver: ContentResolver,
    private val httpClient: HttpClient,
) {
    /**
     * Only a local file is read here and the content resolver and HTTP client go unused, unlike
     * Readium, which also retrieves content and HTTP URLs and recognizes many more formats.
     */
    suspend fun retrieve(url: AbsoluteUrl): Try<Asset, IOException> {
        val file = url.file
        if (!file.isFile) return Try.Failure(IOException("not found: $file"))
        val head = ByteArray(5)
        val read = FileInputStream(file).use { it.read(head) }
        if (read >= 5 && String(head, Charsets.ISO_8859_1) == "%PDF-") {
            return Try.Success(Asset(file, MEDIA_TYPE_PDF))
        }
        if (read >= 2 && head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte()) {
            val isEpub = try {
                ZipFile(file).use { zip ->
                    val mimetype = zip.getEntry("mimetype")
                    val type = mimetype?.let { zip.getInputStream(it).use { s -> String(s.readBytes()).trim() } }
                    type == MEDIA_TYPE_EPUB || zip.getEntry("META-INF/container.xml") != null
                }
            } catch (e: IOException) {
                false
            }
            if (isEpub) return Try.Success(Asset(file, MEDIA_TYPE_EPUB))
        }
        return Try.Failure(IOException("unsupported format: $file"))
    }

    companion object {
        const val MEDIA_TYPE_EPUB = "application/epub+zip"
        const val MEDIA_TYPE_PDF = "application/pdf"
    }
}
