/*
 * Forwards to the given owner producer on every call and returns whatever ViewModelStoreOwner it
 * yields, with no caching of its own.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EpubReaderFragmentViewModelStoreOwnerLambda(private val ownerProducer: Function0<out ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = this@EpubReaderFragmentViewModelStoreOwnerLambda.ownerProducer.invoke()
}
