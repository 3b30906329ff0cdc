/*
 * Reads the ViewModelStore from a lazily resolved owner, which creates the owner on the first
 * invoke rather than at construction.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
