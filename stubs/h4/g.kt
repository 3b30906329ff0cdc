/* Stand-in for the Readium navigator's FontFamily (not served by any registry), under the name h4.g that the shrunk
   release build gives it: a CSS font family by name. */
package h4

class g(val a: String) {
    override fun equals(other: Any?): Boolean = other is g && other.a == a
    override fun hashCode(): Int = a.hashCode()

    companion object b_2 {
        /** The generic sans-serif family. */
        val b = g("sans-serif")
        /** The accessible font family that Readium bundles. */
        val c = g("AccessibleDfA")
    }
}
