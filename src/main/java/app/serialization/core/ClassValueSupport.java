/*
 * Exposes a flag saying whether java.lang.ClassValue is present, computed once when the class
 * initializes.
 */
package app.serialization.core;

public final class ClassValueSupport {
    public static final boolean hasClassValue;

    // Checks whether java.lang.ClassValue is available at runtime
    static {
        boolean available;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable th) {
            available = false;
        }
        hasClassValue = available;
    }
}
