package androidx.compose.foundation.layout;

public final class b_2 {
    /**
     * One step of a data-class hashCode: adds the int field's hash to the running result, then
     * multiplies by the factor (31), as FileSlice.hashCode chains it.
     */
    public static int a(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
