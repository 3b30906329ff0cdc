/* Stand-in for the Readium toolkit (not served by any registry): reads an EPUB (container.xml, the OPF package's
   title, manifest and spine, the EPUB 3 nav or EPUB 2 NCX table of contents) or a PDF (its page count). */
package org.readium.r2.streamer.parser

import android.content.Context
import java.io.IOException
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.readium.adapter.pdfium.document.PdfiumDocumentFactory
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.HttpClient
import org.w3c.dom.Element
import org.w3c.dom.Node

interface PublicationParser {
    /**
     * This stub returns the Publication and throws on failure, unlike Readium's parser, whose
     * parse call returns a Try holding a publication builder or a parse error.
     */
    fun parse(asset: Asset): Publication
}

class DefaultPublicationParser(
    private val context: Context,
    private val httpClient: HttpClient,
    private val assetRetriever: AssetRetriever,
    private val pdfFactory: PdfiumDocumentFactory,
) : PublicationParser {

    override fun parse(asset: Asset): Publication {
        if (asset.mediaType == AssetRetriever.MEDIA_TYPE_PDF) {
            val pages = pdfFactory.pageCount(asset.file)
            val link = Link(href = asset.file.name, type = AssetRetriever.MEDIA_TYPE_PDF)
            // The title is the file name without extension, where Readium takes the PDF's own
            // title when the document has one.
            return Publication(Metadata(asset.file.nameWithoutExtension, pages), listOf(link), emptyList(),
                Publication.Profile.PDF, asset.file)
        }
        // Any asset that is not a PDF is read as an EPUB zip here, while Readium's parser also
        // opens comic archives, audiobooks and Readium web publications.
        ZipFile(asset.file).use { zip ->
            val container = xml(zip, "META-INF/container.xml")
            val opfPath = (container.getElementsByTagNameNS("*", "rootfile").item(0) as? Element)
                ?.getAttribute("full-path") ?: throw IOException("no rootfile")
            val opf = xml(zip, opfPath)
            val title = opf.getElementsByTagNameNS("*", "title").item(0)?.textContent?.trim()

            val hrefs = HashMap<String, Element>()
            val items = opf.getElementsByTagNameNS("*", "item")
            for (i in 0 until items.length) {
                val item = items.item(i) as Element
                hrefs[item.getAttribute("id")] = item
            }
            val readingOrder = ArrayList<Link>()
            val itemrefs = opf.getElementsByTagNameNS("*", "itemref")
            for (i in 0 until itemrefs.length) {
                val item = hrefs[(itemrefs.item(i) as Element).getAttribute("idref")] ?: continue
                readingOrder.add(Link(resolve(opfPath, item.getAttribute("href")), item.getAttribute("media-type")))
            }

            var toc: List<Link> = emptyList()
            val nav = hrefs.values.firstOrNull { it.getAttribute("properties").split(' ').contains("nav") }
            if (nav != null) {
                val navPath = resolve(opfPath, nav.getAttribute("href"))
                val navs = xml(zip, navPath).getElementsByTagNameNS("*", "nav")
                for (i in 0 until navs.length) {
                    val el = navs.item(i) as Element
                    val type = el.getAttributeNS("http://www.idpf.org/2007/ops", "type").ifEmpty { el.getAttribute("epub:type") }
                    if (type == "toc" || navs.length == 1) {
                        child(el, "ol")?.let { toc = navList(it, navPath) }
                        break
                    }
                }
            } else {
                val spine = opf.getElementsByTagNameNS("*", "spine").item(0) as? Element
                val ncx = hrefs[spine?.getAttribute("toc").orEmpty()]
                if (ncx != null) {
                    val ncxPath = resolve(opfPath, ncx.getAttribute("href"))
                    val navMap = xml(zip, ncxPath).getElementsByTagNameNS("*", "navMap").item(0) as? Element
                    if (navMap != null) toc = navPoints(navMap, ncxPath)
                }
            }
            val titles = HashMap<String, String>()
            flatten(toc).forEach { if (it.title != null) titles.putIfAbsent(it.href.substringBefore('#'), it.title) }
            val ordered = readingOrder.map { Link(it.href, it.type, titles[it.href]) }
            // Only the title goes into the metadata, while Readium's EPUB parser also reads
            // authors, languages, identifiers and other package fields.
            return Publication(Metadata(title, null), ordered, toc, Publication.Profile.EPUB, asset.file)
        }
    }

    private fun navList(ol: Element, base: String): List<Link> {
        val result = ArrayList<Link>()
        for (li in children(ol, "li")) {
            val a = child(li, "a") ?: child(li, "span") ?: continue
            val sub = child(li, "ol")?.let { navList(it, base) } ?: emptyList()
            val href = a.getAttribute("href")
            result.add(Link(if (href.isEmpty()) "" else resolve(base, href), null, a.textContent.trim(), sub))
        }
        return result
    }

    private fun navPoints(parent: Element, base: String): List<Link> {
        val result = ArrayList<Link>()
        for (point in children(parent, "navPoint")) {
            val label = child(point, "navLabel")?.textContent?.trim()
            val src = child(point, "content")?.getAttribute("src").orEmpty()
            result.add(Link(resolve(base, src), null, label, navPoints(point, base)))
        }
        return result
    }

    private fun flatten(links: List<Link>): List<Link> = links.flatMap { listOf(it) + flatten(it.children) }

    private fun children(parent: Element, name: String): List<Element> {
        val result = ArrayList<Element>()
        var n: Node? = parent.firstChild
        while (n != null) {
            if (n is Element && (n.localName ?: n.nodeName) == name) result.add(n)
            n = n.nextSibling
        }
        return result
    }

    private fun child(parent: Element, name: String): Element? = children(parent, name).firstOrNull()

    private fun xml(zip: ZipFile, path: String): org.w3c.dom.Document {
        val entry = zip.getEntry(path) ?: throw IOException("missing $path")
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = true
        return zip.getInputStream(entry).use { factory.newDocumentBuilder().parse(it) }
    }

    /** [href] relative to the folder of [base], with "." and ".." segments resolved. */
    private fun resolve(base: String, href: String): String {
        val dir = base.substringBeforeLast('/', "")
        val full = if (dir.isEmpty()) href else "$dir/$href"
        val parts = ArrayList<String>()
        for (part in full.split('/')) {
            when (part) {
                "", "." -> {}
                ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1)
                else -> parts.add(part)
            }
        }
        return java.net.URLDecoder.decode(parts.joinToString("/").replace("+", "%2B"), "UTF-8")
    }
}
