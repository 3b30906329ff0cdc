/*
 * Declares the Room operations on ebook_bookmark: a replace-on-conflict insert, deletes by entity
 * or by id, per-book reads sorted by progression ascending as a one-shot Single or an observed
 * Flow, and a lookup for one bookmark within 0.001 progression.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity;

import io.reactivex.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface BookmarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(BookmarkEntity bookmark);

    @Delete
    Single<Integer> delete(BookmarkEntity bookmark);

    @Query("DELETE FROM ebook_bookmark WHERE id = :id")
    Single<Integer> deleteById(long id);

    /**
     * Filters with book_key = :bookKey, so a null bookKey matches no rows and yields an empty
     * list.
     */
    @Query("SELECT * FROM ebook_bookmark WHERE book_key = :bookKey ORDER BY progression ASC")
    Single<List<BookmarkEntity>> getByBook(String bookKey);

    @Query("SELECT * FROM ebook_bookmark WHERE book_key = :bookKey ORDER BY progression ASC")
    Flow<List<BookmarkEntity>> observeByBook(String bookKey);

    /** 查找进度相差小于 0.001 的书签 */
    @Query("SELECT * FROM ebook_bookmark WHERE book_key = :bookKey AND ABS(progression - :progression) < 0.001 LIMIT 1")
    Single<BookmarkEntity> findNearby(String bookKey, double progression);
}
