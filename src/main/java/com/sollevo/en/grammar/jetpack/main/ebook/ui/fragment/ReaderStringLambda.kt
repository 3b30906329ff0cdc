package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

// Shared one-argument lambda; [kind] selects which body runs on the captured [arg].
class ReaderStringLambda(
    val arg: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0 or 1 ignores p1 and returns the captured arg unchanged.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            EpubReaderFragment.forwardOverlayText(arg as EpubReaderFragment, p1 as String)
        }
        1 -> {
            TypeReference.a(arg as TypeReference, p1 as KTypeProjection)
        }
        else -> {
            arg
        }
    }
}
