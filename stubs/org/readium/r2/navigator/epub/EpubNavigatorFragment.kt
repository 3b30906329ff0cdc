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
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubNavigatorFactory(
    private val publication: Publication,
    private val configuration: Configuration = Configuration(),
) {
    class Configuration(val defaults: EpubDefaults = EpubDefaults())

    fun createFragmentFactory(
        initialLocator: Locator? = null,
        paginationListener: EpubNavigatorFragment.PaginationListener? = null,
    ): FragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == EpubNavigatorFragment::class.java.name) {
                EpubNavigatorFragment(publication, initialLocator, paginationListener)
            } else {
                super.instantiate(classLoader, className)
            }
    }
}

class EpubNavigatorFragment internal constructor(
    val publication: Publication,
    initialLocator: Locator?,
    private val paginationListener: PaginationListener?,
) : Fragment() {

    interface PaginationListener {
        fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) {}
        fun onPageLoaded() {}
    }

    private val _currentLocator = MutableStateFlow(
        initialLocator?.takeIf { index(it) >= 0 } ?: publication.locatorFromLink(publication.readingOrder.first())!!,
    )
    private var webView: WebView? = null

    val currentLocator: StateFlow<Locator> get() = _currentLocator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(inflater.context)
        web.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                if (!url.startsWith(BASE_URL)) return null
                val bytes = publication.read(url.removePrefix(BASE_URL)) ?: return null
                return WebResourceResponse(null, null, ByteArrayInputStream(bytes))
            }
        }
        webView = web
        load()
        return web
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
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
        val html = publication.read(href)?.toString(Charsets.UTF_8) ?: ""
        web.loadDataWithBaseURL(BASE_URL + href, html, "text/html", "UTF-8", null)
        web.post {
            paginationListener?.onPageLoaded()
            paginationListener?.onPageChanged(0, 1, locator)
        }
    }

    companion object {
        private const val BASE_URL = "https://readium/"
    }
}
