/*
 * Reads the color component at index 1.
 */
package androidx.compose.ui.graphics;

public final class v {
    public static float a(android.graphics.Color color) {
        return color.getComponent(1);
    }
}
