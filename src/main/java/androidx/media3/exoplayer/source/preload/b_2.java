/*
 * Runnable that picks its action by the kind field. Kind 0 passes the target as a
 * BasePreloadManager and the argument as a MediaSource to a static helper. Any other kind calls
 * the target with the argument as a PreloadEvent and Unit.INSTANCE.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

import b3.PreloadEvent;

import kotlin.Unit;

import kotlinx.coroutines.k;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                BasePreloadManager.a((BasePreloadManager) b, (MediaSource) c);
                break;
            // Every nonzero kind lands here, so a mismatched target or argument type throws
            // ClassCastException when run.
            default:
                b3.PreloadEvent value = (PreloadEvent) c;
                Unit unit = Unit.INSTANCE;
                ((k) b).E(value, unit);
                break;
        }
    }
}
