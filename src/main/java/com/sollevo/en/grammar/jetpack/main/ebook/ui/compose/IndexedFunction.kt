/*
 * Holds no state, so kind alone picks one of three bodies. Kind 0 negates an Int through
 * negateSlideOutOffset. Kind 1 fills a kotlinx-datetime format builder. Any other kind turns a map
 * entry into key, colon and value.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import kotlinx.datetime.format.g
import kotlinx.datetime.format.h
import kotlinx.serialization.json.internal.c0
import r3.f

// Shared function object; kind selects which body runs
class IndexedFunction(val kind: Int): Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> return (p0 as Int).negateSlideOutOffset()
            1 -> {
                val builder = p0 as g.f
                g.f.v(builder)
                // The '-' falls between the output of the calls before and after it, so swapping
                // these calls changes the format.
                h.b(builder, '-')
                g.f.x(builder)
                return Unit
            }
            else -> {
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as f
                val builder = StringBuilder()
                c0.a(key, builder)
                return builder.append(':').append(value).toString()
            }
        }
    }
}
