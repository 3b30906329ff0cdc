/* Stand-in for Readium's Pdfium adapter (not served by any registry): counts the pages of a PDF from its page objects. */
package org.readium.adapter.pdfium.document

import android.content.Context
import java.io.File

class PdfiumDocumentFactory(private val context: Context) {

    /** The number of "/Type /Page" objects (not "/Pages") in the file. */
    internal fun pageCount(file: File): Int {
        val text = String(file.readBytes(), Charsets.ISO_8859_1)
        return Regex("/Type\\s*/Page(?![A-Za-z])").findAll(text).count()
    }
}
