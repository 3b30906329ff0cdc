/* Stand-in for the Readium toolkit (not served by any registry): the result type of its opening calls. */
package org.readium.r2.shared.util

import java.io.File

sealed class Try<out S, out F> {
    class Success<out S>(val value: S) : Try<S, Nothing>()
    class Failure<out F>(val value: F) : Try<Nothing, F>()
}

/** An absolute URL; here only file URLs are made. */
class AbsoluteUrl(val file: File) {
    override fun toString(): String = file.toURI().toString()
}

fun File.toUrl(): AbsoluteUrl = AbsoluteUrl(absoluteFile)
