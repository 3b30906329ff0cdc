/*
 * Returns the host activity's ViewModelStore, so view models taken from it are shared with the
 * activity rather than held by the fragment.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EpubReaderFragmentActivityViewModelStoreLambda(private val thisActivityViewModels: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Looked up again on each call, not cached.
     */
    override fun invoke(): ViewModelStore = this@EpubReaderFragmentActivityViewModelStoreLambda.thisActivityViewModels.requireActivity()
        .viewModelStore
}
