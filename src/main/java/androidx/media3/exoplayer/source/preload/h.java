/*
 * Guava Predicate that casts each input to DefaultPreloadManager.Status and returns a second
 * static SourcePreloadControl test.
 */
package androidx.media3.exoplayer.source.preload;

public final class h implements com.google.common.base.Predicate {
    @Override
    public final boolean apply(Object input) {
        return DefaultPreloadManager.SourcePreloadControl.c((DefaultPreloadManager.Status) input);
    }
}
