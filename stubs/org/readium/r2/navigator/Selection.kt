/* Stand-in for the Readium toolkit (not served by any registry): the text that the reader selected on a page, at
   its place in the book (the locator's text holds the selected words). */
package org.readium.r2.navigator

import org.readium.r2.shared.publication.Locator

data class Selection(val locator: Locator)
