package com.sollevo.en.grammar.jetpack.main.ebook.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate yields one shared instance per process; opening a second DataStore on this file
 * fails.
 */
val Context.ebookDataStore: DataStore<Preferences> by preferencesDataStore(name = "ebook_reader_prefs")

fun emptyPreferences(): Preferences = PreferencesFactory.createEmpty()
