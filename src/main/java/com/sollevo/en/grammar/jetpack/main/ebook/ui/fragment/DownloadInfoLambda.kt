package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

// Shared no-argument lambda; [kind] selects which body runs on the captured [arg].
class DownloadInfoLambda(
    val arg: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            PdfReaderFragment.createViewModelFactory(arg as PdfReaderFragment)
        }
        else -> {
            val task = arg as o2.h
            val download = task.a
            // Throws NullPointerException if k is null; a() runs once and its result is passed on
            // and returned.
            val info = task.k!!.a()
            t2.c_2.a(download, info)
            info
        }
    }
}
