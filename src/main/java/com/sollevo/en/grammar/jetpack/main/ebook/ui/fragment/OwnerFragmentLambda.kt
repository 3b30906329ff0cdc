/*
 * Yields the captured fragment unchanged wherever a fragment producer is expected.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
