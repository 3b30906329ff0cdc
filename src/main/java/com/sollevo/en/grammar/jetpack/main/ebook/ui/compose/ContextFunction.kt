/*
 * Wraps one captured value as a one-argument function whose body is chosen by kind. Kind 0 treats
 * the captured value as a float Animatable and passes the argument, as a Density, to
 * sheetOffsetIntOffset. Any other kind reads three fields from the argument and passes them, with
 * a language and default options, to a constructor in the Readium search package, together with
 * the captured value.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.data.e_2
import org.readium.r2.shared.util.resource.f

// Shared function object holding one captured value; kind selects which body runs
class ContextFunction(val captured: Any, val kind: Int): Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> return (captured as Animatable<Float, AnimationVector1D>).sheetOffsetIntOffset(p0 as Density)
            else -> {
                val context = p0 as Publication.b_2.a_2
                val manifest: org.readium.r2.shared.publication.d = context.a
                // firstOrNull gives null when the manifest lists no languages, so the constructor
                // gets a null language instead of a thrown exception.
                val language = manifest.b.languages.firstOrNull()
                val options = org.readium.r2.shared.publication.services.search.a_2.c_2()
                val services: org.readium.r2.shared.publication.c_2 = context.c
                val capturedValue = captured as s4.a_2
                val container: e_2<f> = context.b
                return org.readium.r2.shared.publication.services.search.a_2(
                    manifest, container, services, language, options, capturedValue
                )
            }
        }
    }
}
