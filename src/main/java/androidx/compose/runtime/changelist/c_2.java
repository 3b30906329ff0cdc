package androidx.compose.runtime.changelist;

public final class c_2 {
    /**
     * String concatenation; a null part reads "null", as with +.
     */
    public static String a(String str, String str2) {
        return str + str2;
    }
}
