/* Stand-in for the Readium navigator's Color (not served by any registry), under the name h4.b_2 that the shrunk
   release build gives it: an ARGB colour int. */
package h4

class b_2(val a: Int) {
    override fun equals(other: Any?): Boolean = other is b_2 && other.a == a
    override fun hashCode(): Int = a

    /** The colour as a CSS rgba() value. */
    internal fun css(): String =
        "rgba(${(a shr 16) and 0xFF},${(a shr 8) and 0xFF},${a and 0xFF},${((a ushr 24) and 0xFF) / 255.0})"
}
