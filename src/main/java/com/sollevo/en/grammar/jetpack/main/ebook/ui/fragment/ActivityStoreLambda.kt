/*
 * Returns the host activity's ViewModelStore, so fragments share activity-scoped ViewModels.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolved at invoke time and throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
