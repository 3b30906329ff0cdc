/*
 * Returns NTSC 1953 and builds one-shot vibration waveforms.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.os.VibrationEffect;

public final class q_2 {
    public static ColorSpace a() {
        return ColorSpace.get(ColorSpace.Named.NTSC_1953);
    }

    public static VibrationEffect b(long[] jArr, int[] iArr) {
        // Repeat -1 plays once; both arrays must have equal length.
        return VibrationEffect.createWaveform(jArr, iArr, -1);
    }
}
