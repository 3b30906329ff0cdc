/* Stand-in for the Readium toolkit's Either (not served by any registry), under the name c_2 that the shrunk release
   build gives it; a_2 is its left side. */
package org.readium.r2.shared.util

sealed class c_2<out A, out B> {
    class a_2<out A>(val a: A) : c_2<A, Nothing>()
}
