/*
 * Groups vocabulary book entries into three separate lists named new, reviewing and mastered, each
 * empty by default.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity

/**
 * All properties are read-only vals, so a changed state comes from copy().
 */
data class MyVocabularyBookUiState(
    val newWords: List<VocabularyBookDbEntity> = emptyList(),
    val reviewingWords: List<VocabularyBookDbEntity> = emptyList(),
    val masteredWords: List<VocabularyBookDbEntity> = emptyList()
)
