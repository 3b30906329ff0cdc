/*
 * Wraps an existing WebViewClient. Resource requests go first to EpubFontResourceInterceptor, and
 * only a null result falls through to the wrapped client. Navigation, history, error, SSL and
 * scale callbacks are passed to the wrapped client unchanged. The page-visible and page-finished
 * callbacks first delegate and then tell the fragment that a page has rendered. If the render
 * process is lost, the event is logged and the activity is finished or recreated.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.util.EpubFontResourceInterceptor
import com.sollevo.en.grammar.utils.BaseUtils

/**
 * Wrapper that intercepts font requests and forwards everything else to the original client.
 */
internal class PatchedWebViewClient(
    private val original: WebViewClient,
    private val fragment: EpubReaderFragment
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // request.url is read with a safe call, so the interceptor may receive null; any non-null
        // response it returns takes precedence over the wrapped client.
        val intercepted = EpubFontResourceInterceptor.intercept(view.context, request.url?.toString())
        if (intercepted != null) return intercepted
        return original.shouldInterceptRequest(view, request)
    }

    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(
        view: WebView,
        url: String
    ): WebResourceResponse? {
        // The string-URL overload uses the same order, font lookup first and then the wrapped
        // client.
        val intercepted = EpubFontResourceInterceptor.intercept(view.context, url)
        if (intercepted != null) return intercepted
        @Suppress("DEPRECATION")
        return original.shouldInterceptRequest(view, url)
    }

    /**
     * Only the request-based overload is forwarded here; the string-URL variant keeps the base
     * WebViewClient behaviour.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = original.shouldOverrideUrlLoading(view, request)

    override fun doUpdateVisitedHistory(
        view: WebView,
        url: String?,
        isReload: Boolean
    ) {
        original.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        original.onPageStarted(view, url, favicon)
    }

    /** Fires when the WebView has rendered visible pixels — earlier than [onPageFinished] full load. */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPageCommitVisible(view: WebView, url: String?) {
        original.onPageCommitVisible(view, url)
        // Runs after the wrapped client has handled the event. Below API 23 this callback is not
        // invoked, which leaves onPageFinished as the only notifier.
        fragment.markFirstPageRenderedAndDismissLoading()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        original.onPageFinished(view, url)
        // The fragment is notified on full load as well, so it can be told twice for the same
        // page.
        fragment.markFirstPageRenderedAndDismissLoading()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        original.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        original.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The SslErrorHandler is passed on untouched, so the wrapped client alone decides whether
        // the load proceeds or is cancelled.
        original.onReceivedSslError(view, handler, error)
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        original.onScaleChanged(view, oldScale, newScale)
    }

    /**
     * Called when the WebView render process is gone.
     *
     * Logs the event, shows a toast, and finishes the activity if the renderer crashed,
     * otherwise recreates it. Returns true so the app is not killed.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // This repeats the RequiresApi level; didCrash and rendererPriorityAtExit are available
        // only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val crashed = detail.didCrash()
        Log.e(
            "EpubReaderFragment",
            "WebView renderer process gone: didCrash=$crashed, priority=${detail.rendererPriorityAtExit()}"
        )
        // Finish or recreate on the main thread.
        fragment.activity?.let { act ->
            if (!act.isFinishing && !act.isDestroyed) {
                act.runOnUiThread {
                    // runCatching keeps a failure while showing the toast from skipping the finish
                    // or recreate that follows.
                    runCatching {
                        BaseUtils.toast(act, act.getString(R.string.ebook_render_error))
                    }
                    if (crashed) act.finish() else act.recreate()
                }
            }
        }
        // True is returned even when the activity is missing, finishing or destroyed; in that case
        // nothing else is done.
        return true
    }
}
