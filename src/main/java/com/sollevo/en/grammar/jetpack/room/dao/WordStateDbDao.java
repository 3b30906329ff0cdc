/*
 * Room DAO for the per-word learning state rows of a level. Writes return Rx Singles, except the
 * list insert, which blocks on the caller's thread. Reads come either as paged lists or as live
 * counts. For the mastered, review and notebook groups, each paged query and its count use the
 * same WHERE conditions, so a page list and its count agree on which rows belong.
 */
package com.sollevo.en.grammar.jetpack.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * The learning state of each word of a level (table db_state_words). A word is new while neither
 * isReview nor isMastered is set, under review while isReview is set and isMastered is not, and
 * mastered once isMastered is set; the notebook flag stands apart from these three.
 */
@Dao
public interface WordStateDbDao {

    String table_name = "db_state_words";

    /**
     * With REPLACE, a row that clashes on a unique key is deleted and the new one written.
     * Reinserting a word therefore sets all its columns from the new entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertWord(WordStateDbEntity wordStateDbEntity);

    /**
     * Returns one row id per entity, in list order, and runs at once on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertWords(List<WordStateDbEntity> words);

    @Update
    Single<Integer> updateWord(WordStateDbEntity wordStateDbEntity);

    @Delete
    Single<Integer> deleteWord(WordStateDbEntity wordStateDbEntity);

    @Query("DELETE FROM " + table_name + " WHERE wordLevel = :level")
    Single<Integer> deleteWordsByLevel(String level);

    @Query("SELECT * FROM " + table_name + " WHERE wordLevel = :level")
    Single<List<WordStateDbEntity>> getWordsByLevel(String level);

    @Query("SELECT COUNT(id) FROM " + table_name + " WHERE wordLevel = :level")
    Single<Integer> getWordCountByLevel(String level);

    /**
     * LIMIT and OFFSET page through the rows: for example, limit 20 with offset 40 returns the
     * third page of 20.
     */
    @Query("SELECT * FROM " + table_name + " WHERE wordLevel = :wordLevel AND isMastered = 1 LIMIT :limit OFFSET :offset")
    Single<List<WordStateDbEntity>> getLocalWordsByLevelAndMastered(String wordLevel, int limit, int offset);

    /**
     * The isMastered = 0 test keeps a mastered word out of the review group even while its
     * isReview flag is still set.
     */
    @Query("SELECT * FROM " + table_name + " WHERE wordLevel = :wordLevel AND isReview = 1 AND isMastered = 0 LIMIT :limit OFFSET :offset")
    Single<List<WordStateDbEntity>> getLocalWordsByLevelAndReview(String wordLevel, int limit, int offset);

    @Query("SELECT * FROM " + table_name + " WHERE wordLevel = :wordLevel AND isAddNotebook = 1 LIMIT :limit OFFSET :offset")
    Single<List<WordStateDbEntity>> getLocalWordsByLevelAndNotebook(String wordLevel, int limit, int offset);

    /**
     * The LiveData reruns this count whenever db_state_words changes, so the observed number
     * follows each state write.
     */
    @Query("SELECT COUNT(id) FROM " + table_name + " WHERE wordLevel = :wordLevel AND isMastered = 1")
    LiveData<Integer> getLocalWordsByLevelAndMasteredCount(String wordLevel);

    @Query("SELECT COUNT(id) FROM " + table_name + " WHERE wordLevel = :wordLevel AND isReview = 1 AND isMastered = 0")
    LiveData<Integer> getLocalWordsByLevelAndReviewCount(String wordLevel);

    @Query("SELECT COUNT(id) FROM " + table_name + " WHERE wordLevel = :wordLevel AND isAddNotebook = 1")
    LiveData<Integer> getLocalWordsByLevelAndNotebookCount(String wordLevel);

    /**
     * Both flags at 0 select the new words. The notebook flag is not tested, so a notebook word
     * can still count as new.
     */
    @Query("SELECT * FROM " + table_name + " WHERE wordLevel = :wordLevel AND isReview = 0 AND isMastered = 0 LIMIT :limit OFFSET :offset")
    Single<List<WordStateDbEntity>> getLocalWordsByLevelNewWord(String wordLevel, int limit, int offset);
}
