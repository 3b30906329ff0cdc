package androidx.compose.animation.core;

public final class a_2 {
    /**
     * One step of a data-class hashCode: adds the long field's hash to the running result, then
     * multiplies by the factor (31), as FileSlice.hashCode chains it.
     */
    public static int a(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
