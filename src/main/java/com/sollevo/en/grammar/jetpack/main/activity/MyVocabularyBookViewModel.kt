/*
 * Turns the stored vocabulary book into three lists, grouped by learn status, for the UI, and
 * writes status and note changes back through the Room DAO. A DAO flow of all words is split by
 * learnStatus on the IO dispatcher and held as a StateFlow in viewModelScope. The mark and note
 * methods launch DAO updates on IO. Once the database changes, the observed flow emits again, so
 * the UI does not need a manual reload.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyVocabularyBookViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Taken from the database's shared instance and used by both the read flow and every update
     * method.
     */
    private val vocabularyBookDao = EnDataBase.getInstance(application).vocabularyBookDao

    // learnStatus: 0 = learning, 1 = mastered, 2 = reviewing
    val uiState: StateFlow<MyVocabularyBookUiState> = vocabularyBookDao.getAllWordsFlow()
        .map { words ->
            val learningWords = words.filter { it.learnStatus == VocabularyBookDbEntity.STATUS_NEW }
            // The mistake list is filled from the reviewing status. A word whose status matches
            // none of the three constants appears in no list.
            val mistakeWords = words.filter { it.learnStatus == VocabularyBookDbEntity.STATUS_REVIEWING }
            val masteredWords = words.filter { it.learnStatus == VocabularyBookDbEntity.STATUS_MASTERED }
            // Collectors get the empty default state until the first query result arrives;
            // WhileSubscribed(5000) keeps the query running for 5 seconds after the last collector
            // leaves, so a quick configuration change does not restart it.
            MyVocabularyBookUiState(
                learningWords,
                mistakeWords,
                masteredWords
            )
        }
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MyVocabularyBookUiState()
        )

    fun markAsMastered(word: String?) {
        // Null, empty or whitespace-only input returns before any coroutine starts; "  apple "
        // reaches the DAO as "apple".
        val targetWord = word?.trim().takeUnless { it.isNullOrEmpty() } ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                vocabularyBookDao.updateLearnStatusByWord(targetWord, VocabularyBookDbEntity.STATUS_MASTERED)
            }
        }
    }

    /**
     * Same guard and flow as markAsMastered, but it moves the word into the mistake list.
     */
    fun markAsReviewing(word: String?) {
        val targetWord = word?.trim().takeUnless { it.isNullOrEmpty() } ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                vocabularyBookDao.updateLearnStatusByWord(targetWord, VocabularyBookDbEntity.STATUS_REVIEWING)
            }
        }
    }

    fun updateNote(word: String?, note: String?) {
        val targetWord = word?.trim().takeUnless { it.isNullOrEmpty() } ?: return
        // Notes are trimmed and then cut to 30 characters, so a 40-character note keeps its first
        // 30. A null note becomes an empty string and is still written, which clears the stored
        // note.
        val targetNote = note?.trim()?.take(30).orEmpty()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                vocabularyBookDao.updateNoteByWord(targetWord, targetNote)
            }
        }
    }
}
