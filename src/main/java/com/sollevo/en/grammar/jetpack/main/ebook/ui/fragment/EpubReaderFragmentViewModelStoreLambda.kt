/*
 * Returns the ViewModelStore of a lazily resolved owner; reading the Lazy's value on the first
 * call runs its initializer.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.lifecycle.ViewModelStore

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.lifecycle.ViewModelStoreOwner

class EpubReaderFragmentViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
