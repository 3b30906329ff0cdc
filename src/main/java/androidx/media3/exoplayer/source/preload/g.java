/*
 * Guava Predicate that casts each input to DefaultPreloadManager.Status and returns a static
 * SourcePreloadControl test on it.
 */
package androidx.media3.exoplayer.source.preload;

public final class g implements com.google.common.base.Predicate {
    @Override
    public final boolean apply(Object input) {
        return DefaultPreloadManager.SourcePreloadControl.b((DefaultPreloadManager.Status) input);
    }
}
