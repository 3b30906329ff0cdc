/*
 * Supplies CreationExtras for a view model whose store owner is resolved lazily, preferring the
 * caller-given producer.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EpubReaderFragmentViewModelExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return this@EpubReaderFragmentViewModelExtrasLambda.extrasProducer?.invoke() ?: run {
            // Reading the lazy value here resolves the owner only when the producer is null or
            // returns null.
            val owner = ownerLazy.value
            // Owners without a default factory get CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
