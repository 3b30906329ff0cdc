/* Stand-in for Readium's Pdfium navigator adapter (not served by any registry): the PDF engine the PDF navigator is made with; plain, it renders nothing itself. */
package org.readium.adapter.pdfium.navigator

import com.github.barteksc.pdfviewer.PDFView
import org.readium.r2.navigator.pdf.PdfEngineProvider

class PdfiumEngineProvider(val listener: Listener? = null) : PdfEngineProvider<Any, Any, Any> {
    interface Listener {
        fun onConfigurePdfView(configurator: PDFView.Configurator) {}
    }
}
