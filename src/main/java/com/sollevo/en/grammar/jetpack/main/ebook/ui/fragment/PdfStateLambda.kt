package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import androidx.compose.runtime.MutableState

// Shared no-argument lambda; [kind] selects which body runs on the captured [arg].
class PdfStateLambda(
    val arg: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            PdfReaderFragment.updateState(arg as MutableState<*>)
        }
        else -> {
            val task = arg as o2.f
            val download = task.a
            // Throws NullPointerException if l is null; a() runs once and its result is passed on
            // and returned.
            val info = task.l!!.a()
            t2.c_2.a(download, info)
            info
        }
    }
}
