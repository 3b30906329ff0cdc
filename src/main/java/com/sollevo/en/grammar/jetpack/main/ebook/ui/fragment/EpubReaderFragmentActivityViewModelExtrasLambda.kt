/*
 * Supplies the CreationExtras used when building a view model scoped to the fragment's host
 * activity, preferring the caller-given producer.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EpubReaderFragmentActivityViewModelExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val thisActivityViewModels: Fragment) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /**
     * A null producer, or a null result from it, falls back to the activity's default extras.
     */
    override fun invoke(): CreationExtras = this@EpubReaderFragmentActivityViewModelExtrasLambda.extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
