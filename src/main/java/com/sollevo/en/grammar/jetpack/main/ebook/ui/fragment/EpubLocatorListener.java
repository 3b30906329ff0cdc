/*
 * Binds one EpubReaderFragment at construction; each invoke passes it, with the argument cast to
 * EpubNavigatorFragment.a_2, to the static configureNavigator and returns that result.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import kotlin.jvm.functions.Function1;

import org.readium.r2.navigator.epub.EpubNavigatorFragment;

public final class EpubLocatorListener implements Function1 {

    // 持有外层的阅读器碎片实例
    public final EpubReaderFragment readerFragment;

    public EpubLocatorListener(EpubReaderFragment readerFragment) {
        this.readerFragment = readerFragment;
    }

    @Override
    public final Object invoke(Object locator) {
        return EpubReaderFragment.configureNavigator(this.readerFragment, (EpubNavigatorFragment.a_2) locator);
    }
}
