/*
 * Calls the wrapped owner producer on every invoke and caches nothing, so reuse depends on the
 * caller.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
