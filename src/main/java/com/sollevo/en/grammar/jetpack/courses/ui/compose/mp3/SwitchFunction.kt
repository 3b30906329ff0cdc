/*
 * Wraps a one-argument function whose branch is fixed by kind at construction; invoke casts its
 * argument to the type that branch expects, so a mismatched argument throws ClassCastException.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3

import kotlinx.datetime.format.char
import kotlinx.datetime.format.g
import kotlin.time.InstantKt
import org.readium.r2.shared.util.b_2

/**
 * Single-argument function that runs one of several lambda bodies, selected by [kind].
 */
class SwitchFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 2 ignores p1 and takes the else branch.
        return when (kind) {
            0 -> unchangedSlideInOffset(p1 as Int)
            1 -> {
                (p1 as g.b_2).char('T')
                // Branch 1 returns Unit, discarding the char call's result.
                Unit
            }
            2 -> InstantKt.b(p1 as Char)
            else -> b_2("Content is not a valid RWPM.", null)
        }
    }
}
