/*
 * Bundles three one-argument callbacks selected by kind: forwarding a chosen reader theme to the
 * EPUB fragment, decoding bytes with a captured charset, and copying a field onto a builder.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import java.nio.charset.Charset
import o3.a_2
import app.serialization.core.t1_2

// Shared one-argument lambda; [kind] selects which body runs on the captured [arg].
class ThemeBytesDescriptorLambda(
    val arg: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            EpubReaderFragment.onReaderThemeSelected(arg as EpubReaderFragment, p1 as ReaderTheme)
        }
        1 -> {
            // Here arg is the Charset and p1 is the bytes, so UTF-8 applied to bytes 0x48 0x69
            // yields "Hi".
            String(p1 as ByteArray, arg as Charset)
        }
        else -> {
            val builder = p1 as a_2
            // Copies b from the captured t1_2 onto the builder and returns Unit.
            builder.b = (arg as t1_2).b
            Unit
        }
    }
}
