/* Stand-in for the Readium toolkit (not served by any registry): the opt-in marker of its experimental API. */
package org.readium.r2.shared

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalReadiumApi
