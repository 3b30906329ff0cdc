/*
 * Gives the host activity's default view model factory to an activity-scoped view model lookup
 * made from a fragment.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EpubReaderFragmentActivityViewModelFactoryLambda(private val thisActivityViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory = this@EpubReaderFragmentActivityViewModelFactoryLambda.thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
