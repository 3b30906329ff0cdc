package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

// Clears the loading flag once the page has finished loading
class TranslationWebViewClient(private val isLoadingState: MutableState<Boolean>) : WebViewClient() {
    /**
     * Writing this Compose state causes recomposition of anything that reads the loading flag.
     */
    override fun onPageFinished(view: WebView, url: String) {
        isLoadingState.value = false
    }
}
