/*
 * Adapts two unrelated call targets to one Function1, choosing the body by selector: 0 forwards an
 * Int index to VoiceMp3PlayActivity.handleIndexChanged, any other selector casts value and target
 * and passes their fields to q_2; a mismatched argument type throws ClassCastException.
 */
package com.sollevo.en.grammar.jetpack.courses.activity

import org.readium.r2.shared.publication.Publication
import org.readium.r2.streamer.parser.epub.q_2

/**
 * 按 selector 分派到两段不同的函数体
 */
class DispatchFunction1(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> VoiceMp3PlayActivity.handleIndexChanged(target as VoiceMp3PlayActivity, value as Int)
        else -> {
            val context = value as Publication.b_2.a_2
            q_2(
                context.a.d_3,
                org.readium.r2.shared.publication.presentation.a_2.a(context.a.b),
                context.b,
                target as q_2.a_2.a_3
            )
        }
    }
}
