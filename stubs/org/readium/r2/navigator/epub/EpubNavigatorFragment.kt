/* Stand-in for the Readium EPUB navigator (not served by any registry): a plain renderer that shows the current
   reading-order resource of the EPUB in a WebView (its files served from the zip), moves through the reading order and
   reports its locator. */
package org.readium.r2.navigator.epub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import h4.g
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.preferences.Theme
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.Selection
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.dispatchTap
import org.readium.r2.shared.publication.Locator
import org.readium.r2.navigator.epub.css.FontStyle
import org.readium.r2.navigator.epub.css.FontWeight
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.c_2

class EpubNavigatorFactory(
    private val publication: Publication,
    private val configuration: Configuration = Configuration(),
) {
    class Configuration(val defaults: EpubDefaults = EpubDefaults())

    fun createFragmentFactory(
        initialLocator: Locator? = null,
        initialPreferences: EpubPreferences = EpubPreferences(),
        paginationListener: EpubNavigatorFragment.PaginationListener? = null,
        configuration: EpubNavigatorFragment.a_2 = EpubNavigatorFragment.a_2(),
    ): FragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == EpubNavigatorFragment::class.java.name) {
                EpubNavigatorFragment(
                    publication, initialLocator, paginationListener, this@EpubNavigatorFactory.configuration.defaults,
                    initialPreferences, configuration,
                )
            } else {
                super.instantiate(classLoader, className)
            }
    }
}

class EpubNavigatorFragment internal constructor(
    val publication: Publication,
    initialLocator: Locator?,
    private val paginationListener: PaginationListener?,
    private val defaults: EpubDefaults,
    private var preferences: EpubPreferences,
    private val configuration: a_2,
) : Fragment() {

    /** The navigator's configuration (Configuration in Readium): a holds the patterns of the app's assets that the
       pages may load; font families are declared with the companion's a. */
    class a_2 {
        val a: MutableList<String> = mutableListOf()
        internal val fontFamilies: MutableList<FontFamilyDeclaration> = mutableListOf()

        class FontFamilyDeclaration(internal val family: g) {
            internal val faces: MutableList<FontFace> = mutableListOf()

            /** Adds a font face. */
            fun a(block: FontFace.() -> Unit) {
                faces += FontFace().apply(block)
            }
        }

        /** One face: its source files (a), style (c) and weight (d). */
        class FontFace {
            internal val sources: MutableList<String> = mutableListOf()
            var c: FontStyle? = null
            var d: c_2<FontWeight, ClosedRange<Int>>? = null

            fun a(path: String, preload: Boolean) {
                sources += path
            }
        }

        companion object {
            /** Declares a font family for the pages. */
            fun a(configuration: a_2, fontFamily: g, block: FontFamilyDeclaration.() -> Unit) {
                configuration.fontFamilies += FontFamilyDeclaration(fontFamily).apply(block)
            }
        }
    }

    interface PaginationListener {
        fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) {}
        fun onPageLoaded() {}
    }

    private val _currentLocator = MutableStateFlow(
        initialLocator?.takeIf { index(it) >= 0 } ?: publication.locatorFromLink(publication.readingOrder.first())!!,
    )
    private var webView: WebView? = null
    private val listeners = ArrayList<InputListener>()
    private val decorations = LinkedHashMap<String, List<Decoration>>()

    val currentLocator: StateFlow<Locator> get() = _currentLocator

    /** The publication, under the name a that the shrunk release build gives it. */
    val a: Publication get() = publication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(inflater.context)
        web.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                if (!url.startsWith(BASE_URL)) return null
                if (url.startsWith(ASSETS_URL)) {
                    val path = url.removePrefix(ASSETS_URL)
                    if (configuration.a.none { Regex(it).matches(path) }) return null
                    return runCatching { WebResourceResponse(null, null, view.context.assets.open(path)) }.getOrNull()
                }
                val bytes = publication.read(url.removePrefix(BASE_URL)) ?: return null
                return WebResourceResponse(null, null, ByteArrayInputStream(bytes))
            }
        }
        // A tap (finger down and up) goes to the input listeners; the page still gets the touch.
        web.setOnTouchListener { _, event ->
            listeners.dispatchTap(event)
            false
        }
        webView = web
        load()
        return web
    }

    fun addInputListener(listener: InputListener) {
        listeners.add(listener)
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    /** The text selected on the shown page, as the page's script reports it, at the current place (null when
        nothing is selected). */
    suspend fun currentSelection(): Selection? {
        val web = webView ?: return null
        val answer = suspendCancellableCoroutine<String?> { done ->
            web.evaluateJavascript("window.getSelection().toString()") { done.resume(it) }
        }
        // The script's answer is a JSON value: a quoted string.
        val selected = answer?.let { runCatching { JSONArray("[$it]").optString(0) }.getOrNull() }
        if (selected.isNullOrBlank()) return null
        return Selection(_currentLocator.value.copy(text = Locator.Text(selected)))
    }

    /** Draws the group's decorations (replacing its earlier ones) on the pages that they are in. */
    suspend fun applyDecorations(decorations: List<Decoration>, group: String) {
        this.decorations[group] = decorations
        load()
    }

    /** Applies new preferences to the shown page. */
    fun submitPreferences(preferences: EpubPreferences) {
        this.preferences = preferences
        load()
    }

    fun go(locator: Locator, animated: Boolean = false): Boolean {
        if (index(locator) < 0) return false
        _currentLocator.value = locator
        load()
        return true
    }

    fun goForward(animated: Boolean = false): Boolean = step(1)

    fun goBackward(animated: Boolean = false): Boolean = step(-1)

    private fun step(delta: Int): Boolean {
        val next = index(_currentLocator.value) + delta
        val link = publication.readingOrder.getOrNull(next) ?: return false
        return go(publication.locatorFromLink(link)!!)
    }

    private fun index(locator: Locator): Int =
        publication.readingOrder.indexOfFirst { it.href == locator.href.substringBefore('#') }

    private fun load() {
        val web = webView ?: return
        val locator = _currentLocator.value
        val href = locator.href.substringBefore('#')
        val html = withStyle(publication.read(href)?.toString(Charsets.UTF_8) ?: "") + marks(href)
        web.loadDataWithBaseURL(BASE_URL + href, html, "text/html", "UTF-8", null)
        web.post {
            paginationListener?.onPageLoaded()
            paginationListener?.onPageChanged(0, 1, locator)
        }
    }

    /** The decorations of the file as bands across the page at their progression: a highlight fills its band, an
        underline draws the band's lower edge. */
    private fun marks(href: String): String = decorations.entries.joinToString("") { (group, list) ->
        list.filter { it.locator.href.substringBefore('#') == href }.joinToString("") { decoration ->
            val top = (decoration.locator.locations.progression ?: 0.0) * 100
            val paint = when (val style = decoration.style) {
                is Decoration.Style.Underline -> "border-bottom:2px solid " + css(style.tint)
                is Decoration.Style.Highlight -> "background:" + css(style.tint) + ";opacity:0.4"
                else -> ""
            }
            "<div class=\"readium-decoration\" id=\"$group-${decoration.id}\" style=\"position:absolute;left:0;right:0;" +
                "top:$top%;height:1.2em;$paint\"></div>"
        }
    }

    private fun css(color: Int): String = String.format("#%06X", color and 0xFFFFFF)

    /** The page with a style element for the preferences (falling back on the defaults) and declared fonts. */
    private fun withStyle(html: String): String {
        val css = StringBuilder()
        for (family in configuration.fontFamilies) {
            for (face in family.faces) {
                val weight = (face.d as? c_2.a_2<*>)?.a as? FontWeight
                css.append("@font-face{font-family:'").append(family.family.a).append("';src:")
                    .append(face.sources.joinToString(",") { "url('" + ASSETS_URL + it + "')" })
                    .append(";font-style:").append((face.c ?: FontStyle.NORMAL).css)
                    .append(";font-weight:").append((weight ?: FontWeight.NORMAL).value).append("}")
            }
        }
        val prefs = preferences
        val theme = prefs.theme ?: Theme.LIGHT
        css.append("html,body{background:").append(prefs.backgroundColor?.css() ?: theme.background)
            .append(";color:").append(prefs.textColor?.css() ?: theme.text).append(";")
        (prefs.fontSize ?: defaults.fontSize)?.let { css.append("font-size:").append(it * 100).append("%;") }
        (prefs.lineHeight ?: defaults.lineHeight)?.let { css.append("line-height:").append(it).append(";") }
        (prefs.letterSpacing ?: defaults.letterSpacing)?.let { css.append("letter-spacing:").append(it).append("em;") }
        prefs.fontFamily?.let { css.append("font-family:'").append(it.a).append("';") }
        css.append("}")
        val style = "<style id=\"readium-prefs\">$css</style>"
        val head = Regex("</head>", RegexOption.IGNORE_CASE).find(html)
        return if (head != null) html.replaceRange(head.range.first, head.range.first, style) else style + html
    }

    companion object {
        private const val BASE_URL = "https://readium/"
        private const val ASSETS_URL = BASE_URL + "assets/"
    }
}
