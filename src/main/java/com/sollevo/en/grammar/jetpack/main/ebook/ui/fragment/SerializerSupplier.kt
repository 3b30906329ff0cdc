/*
 * Bundles unrelated no-argument suppliers in one class, and kind picks the body to run on the
 * captured arg. Each branch casts arg to its own type, so a mismatched kind and arg throws
 * ClassCastException.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import kotlin.time.AbstractLongTimeSource
import app.serialization.core.a2_2
import app.serialization.core.d2

// Shared no-argument lambda; [kind] selects which body runs on the captured [arg].
class SerializerSupplier(
    val arg: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Any kind other than 0, 1 or 2 runs the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            EpubReaderFragment.createViewModelFactory(arg as EpubReaderFragment)
        }
        1 -> {
            AbstractLongTimeSource.a(arg as AbstractLongTimeSource)
        }
        2 -> {
            val serializer = arg as m3.d
            // Builds a descriptor named kotlinx.serialization.Polymorphic with an empty o3.f
            // array, then combines it with the serializer's field a.
            val descriptor = o3.l.c(
                "kotlinx.serialization.Polymorphic",
                o3.d.a_2.a,
                arrayOf<o3.f>(),
                m3.c_2(serializer),
            )
            o3.c_2(descriptor, serializer.a)
        }
        else -> {
            (arg as a2_2).b?.childSerializers() ?: d2.a
        }
    }
}
