/*
 * Declares Room access to the ClassInfoEntity table: a deferred insert that emits the new row id,
 * LiveData of all rows and of the row count that refresh on table changes, and a Single page
 * ordered newest rowid first.
 */
package com.sollevo.en.grammar.jetpack.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ClassInfoDao {

    String tableName = "ClassInfoEntity";

    @Insert
    Single<Long> insertClassInfo(ClassInfoEntity clInfo);

    @Query("SELECT * FROM " + tableName)
    LiveData<List<ClassInfoEntity>> getAllClassInfo();


    @Query("SELECT COUNT(*) FROM "+tableName)
    LiveData<Integer> getClassInfoCount();

    @Query("SELECT * FROM " + tableName + " ORDER BY rowid DESC LIMIT :limit OFFSET :offset")
    Single<List<ClassInfoEntity>> getClassInfoPage(int limit, int offset);

}
