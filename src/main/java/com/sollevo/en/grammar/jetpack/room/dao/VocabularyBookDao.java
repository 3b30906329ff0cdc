package com.sollevo.en.grammar.jetpack.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;

import io.reactivex.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The words of the vocabulary book (table vocabulary_book_table), one row per word, newest first.
 */
@Dao
public interface VocabularyBookDao {

    String table_name = "vocabulary_book_table";

    /**
     * A word that is already stored is replaced, so the row keeps only the values of the new entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(VocabularyBookDbEntity word);

    @Update
    Single<Integer> update(VocabularyBookDbEntity word);

    @Query("DELETE FROM " + table_name + " WHERE word = :word")
    Single<Integer> deleteByWord(String word);

    @Query("DELETE FROM " + table_name)
    Single<Integer> deleteAll();

    /**
     * Fails with EmptyResultSetException when the word is not stored.
     */
    @Query("SELECT * FROM " + table_name + " WHERE word = :word LIMIT 1")
    Single<VocabularyBookDbEntity> getByWord(String word);

    @Query("SELECT * FROM " + table_name + " ORDER BY createdAt DESC")
    LiveData<List<VocabularyBookDbEntity>> getAllWords();

    @Query("SELECT * FROM " + table_name + " ORDER BY createdAt DESC")
    Flow<List<VocabularyBookDbEntity>> getAllWordsFlow();

    /**
     * Runs on the caller's thread and returns the number of rows changed (0 when the word is not stored).
     */
    @Query("UPDATE " + table_name + " SET learnStatus = :learnStatus WHERE word = :word")
    int updateLearnStatusByWord(String word, int learnStatus);

    @Query("UPDATE " + table_name + " SET note = :note WHERE word = :word")
    int updateNoteByWord(String word, String note);
}
