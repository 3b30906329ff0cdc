/*
 * Serves bundled raw font resources for requests whose file name matches an EPUB_RES_FONTS entry.
 * It returns null for other names or when the resource cannot be opened.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.util

import android.content.Context
import android.webkit.WebResourceResponse

/**
 * EPUB WebView 内拦截字体文件请求，替换为 res/raw 内置字体。
 */
object EpubFontResourceInterceptor {

    private val FONT_BY_FILENAME: Map<String, Int> =
        EPUB_RES_FONTS.associate { it.fileName to it.resId }

    fun intercept(context: Context, url: String?): WebResourceResponse? {
        if (url.isNullOrBlank()) return null
        // Example: ".../fonts/Foo.otf?v=2" gives "Foo.otf"; the lookup is exact and
        // case-sensitive.
        val fileName = url.substringAfterLast('/').substringBefore('?')
        val resId = FONT_BY_FILENAME[fileName] ?: return null
        val mime = if (fileName.endsWith(".otf")) "font/otf" else "font/ttf"
        return runCatching {
            WebResourceResponse(mime, null, context.resources.openRawResource(resId))
        }.getOrNull()
    }
}
