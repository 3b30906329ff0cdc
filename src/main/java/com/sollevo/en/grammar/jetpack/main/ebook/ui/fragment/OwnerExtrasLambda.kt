/*
 * Resolves creation extras for a ViewModel whose owner is produced lazily, trying three sources in
 * order.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The order is the explicit producer, then the owner's defaults when it implements
        // HasDefaultViewModelProviderFactory, then CreationExtras.Empty; the owner is read only
        // when no producer is given.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
