/*
 * Room access to ebook annotations. One-shot reads and writes return RxJava Single, and live
 * observation returns a coroutine Flow. Both per-book queries list the newest annotation first.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;

import io.reactivex.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface AnnotationDao {
    @Query("SELECT * FROM ebook_annotation WHERE book_key = :bookKey ORDER BY created_at DESC")
    Single<List<AnnotationEntity>> getByBook(String bookKey);

    /**
     * The Flow emits the whole list again each time the ebook_annotation table changes.
     */
    @Query("SELECT * FROM ebook_annotation WHERE book_key = :bookKey ORDER BY created_at DESC")
    Flow<List<AnnotationEntity>> observeByBook(String bookKey);

    /**
     * If no row has this id, Room signals an EmptyResultSetException error.
     */
    @Query("SELECT * FROM ebook_annotation WHERE id = :id")
    Single<AnnotationEntity> getById(long id);

    /**
     * On a primary key clash, REPLACE deletes the old row and inserts this one. The Single carries
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(AnnotationEntity entity);

    /**
     * The update and delete calls match on the entity's primary key. They return the number of
     * rows changed, which is 0 if nothing matched.
     */
    @Update
    Single<Integer> update(AnnotationEntity entity);

    @Delete
    Single<Integer> delete(AnnotationEntity entity);

    @Query("DELETE FROM ebook_annotation WHERE id = :id")
    Single<Integer> deleteById(long id);
}
