/*
 * Adapts TranslationBottomSheetHelper.clampWebScroll to a Kotlin two-argument function by casting
 * the arguments to WebView and String.
 */
package com.sollevo.en.grammar.jetpack.common.widget;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class TranslationInvoker implements Function2 {

    @Override
    public final Object invoke(Object webView, Object text) {
        return TranslationBottomSheetHelper.clampWebScroll((WebView) webView, (String) text);
    }
}
