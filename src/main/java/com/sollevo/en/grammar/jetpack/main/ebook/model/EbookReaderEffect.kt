/*
 * A sealed hierarchy of four reader effects: two carry a message string, and two are payload-free
 * bookmark signals.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.model

sealed class EbookReaderEffect {
    data class ShowError(val message: String) : EbookReaderEffect()
    data class ShowToast(val message: String) : EbookReaderEffect()
    data object BookmarkAdded : EbookReaderEffect()
    data object BookmarkRemoved : EbookReaderEffect()
}
