/*
 * Returns one of two results depending on classId: 0 passes an Integer argument to
 * VoiceMp3PlayScreenKt.unchangedSlideOutOffset, and any other value passes a Character argument to
 * InstantKt.e.
 */
package com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

public final class Mp3ScreenFunction implements Function1 {
    public final int classId;

    public Mp3ScreenFunction(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return VoiceMp3PlayScreenKt.unchangedSlideOutOffset((Integer) obj);
            default:
                return InstantKt.e((Character) obj);
        }
    }
}
