/*
 * Stateless Function1 that passes its Integer argument to
 * VoiceMp3PlayScreenKt.negatedSlideInOffset and returns the result.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3;

import kotlin.jvm.functions.Function1;

public final class VoiceMp3PlayFunction implements Function1 {
    public VoiceMp3PlayFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return VoiceMp3PlayScreenKt.negatedSlideInOffset((Integer) obj);
    }
}
