/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built with
 * activity-level defaults.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read at invoke time, so the fragment must be attached then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
