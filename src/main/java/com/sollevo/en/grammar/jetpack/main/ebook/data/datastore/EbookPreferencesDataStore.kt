/*
 * Stores e-book reader state in a Preferences DataStore: one global EPUB settings string and one
 * position string per book, under keys built in the companion object. Reads are flows that swap
 * read errors for empty preferences, so absent or unreadable data gives null; writes and the
 * one-shot read drop failures through runCatching.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate holds one DataStore per process for this file name; the class reaches it through
 * applicationContext.
 */
val Context.ebookDataStore: DataStore<Preferences> by preferencesDataStore(name = "ebook_reader_prefs")

class EbookPreferencesDataStore(context: Context) {
    private val ds = context.applicationContext.ebookDataStore

    val globalEpubPreferencesFlow: Flow<String?> = ds.data
        .catch { emit(emptyPreferences()) }
        .map { it[GLOBAL_EPUB_PREFS_KEY] }

    fun observeLocator(bookKey: String): Flow<String?> = ds.data
        .catch { emit(emptyPreferences()) }
        .map { it[locatorKey(bookKey)] }

    suspend fun saveGlobalEpubPreferences(json: String) {
        runCatching {
            ds.edit { it[GLOBAL_EPUB_PREFS_KEY] = json }
        }
    }

    suspend fun saveLocator(bookKey: String, locatorJson: String) {
        runCatching {
            ds.edit { it[locatorKey(bookKey)] = locatorJson }
        }

    }

    // first() takes only the current snapshot, giving null when the book has no saved locator or
    // reading fails.
    suspend fun readLocator(bookKey: String): String? {
        return runCatching {
            ds.data
                .catch { emit(emptyPreferences()) }
                .map { it[locatorKey(bookKey)] }
                .first()
        }.getOrNull()
    }

    companion object {
        private const val KEY_GLOBAL_EPUB_PREFS = "epub_prefs:global"
        private const val KEY_LOCATOR_PREFIX = "locator:"

        val GLOBAL_EPUB_PREFS_KEY = stringPreferencesKey(KEY_GLOBAL_EPUB_PREFS)

        /**
         * The prefix keeps per-book keys apart from the global key, e.g. bookKey "abc" gives
         * "locator:abc".
         */
        fun locatorKey(bookKey: String) =
            stringPreferencesKey(KEY_LOCATOR_PREFIX + bookKey)
    }
}
