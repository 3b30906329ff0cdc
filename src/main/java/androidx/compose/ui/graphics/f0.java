/*
 * Removes a path's area from a canvas's clip region.
 */
package androidx.compose.ui.graphics;

public final class f0 {
    public static void e(android.graphics.Canvas canvas, android.graphics.Path path) {
        // Drawing inside path is excluded until the canvas state is restored.
        canvas.clipOutPath(path);
    }
}
