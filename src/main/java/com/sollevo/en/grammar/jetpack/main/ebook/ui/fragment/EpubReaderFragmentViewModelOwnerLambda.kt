/*
 * Returns the fragment it was built with, serving as the owner producer when a fragment asks for
 * its own view models.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EpubReaderFragmentViewModelOwnerLambda(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = this@EpubReaderFragmentViewModelOwnerLambda.thisViewModels
}
