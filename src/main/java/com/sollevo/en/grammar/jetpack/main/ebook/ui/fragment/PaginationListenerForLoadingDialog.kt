/*
 * Gates the navigator's page-loaded callback so the fragment signals a stable page and installs
 * WebView handlers at most once until resetForNextPage clears the flag. The install is posted to
 * the UI thread and is skipped when the fragment has no activity or no view.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.publication.Locator

/** Pagination callback — signal page stable and install WebView handlers once per page load. */
internal class PaginationListenerForLoadingDialog(
    private val fragment: EpubReaderFragment
) : EpubNavigatorFragment.PaginationListener {

    private var paginationDismissed = false

    override fun onPageLoaded() {
        if (!paginationDismissed) {
            // The flag is set before signalling, so later loads are ignored until a reset.
            paginationDismissed = true
            fragment.signalPageStable()
            fragment.activity?.runOnUiThread { installWebViewHandlersOnPageLoad(fragment) }
        }
    }

    /**
     * Page changes never re-arm the signal; only resetForNextPage does.
     */
    override fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) { }

    /** Lets the next [onPageLoaded] signal again. */
    fun resetForNextPage() { paginationDismissed = false }

    companion object {
        fun installWebViewHandlersOnPageLoad(fragment: EpubReaderFragment) {
            val view = fragment.view ?: return
            fragment.installWebViewHandlers(view)
        }
    }
}
