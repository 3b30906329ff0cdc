/*
 * Declares the Room queries for stored question rows in gra_question_db_table, which are looked up
 * and deleted by their questionJsonStr text. Writes and one-off reads return RxJava Singles that
 * run on subscription. The full list and the count are LiveData that update when the table
 * changes.
 */
package com.sollevo.en.grammar.jetpack.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface GraQuestionDbDao {

    String table_name = "gra_question_db_table";


    /**
     * `questionJsonStr` 根据 questionJsonStr 删除
     */
    @Query("DELETE FROM " + table_name + " WHERE questionJsonStr =  :questionJsonStr ")
    Single<Integer> delQuestionCollected(String questionJsonStr);



    /**
     * 插入
     */
    @Insert
    Single<Long> insert(GraQuestionDbEntity collect);

    /**
     * Unlike the other writes, update returns nothing and is not wrapped in a Single, so it runs
     * synchronously on the calling thread.
     */
    @Update
    void update(GraQuestionDbEntity collect);


    /**
     * LiveData 当表中的数据发生更改时，ROOM 会自动生成最新的LiveData数据
     */
    @Query("SELECT * FROM " + table_name )
    LiveData<List<GraQuestionDbEntity>> getQuestionCollectedList();


    @Query("SELECT COUNT(*) FROM " + table_name)
    LiveData<Integer> getCollectedCount();


    @Query("SELECT * FROM " + table_name + " WHERE questionJsonStr = :questionJsonStr")
    Single<GraQuestionDbEntity> getCollectedByQuestionJsonStr(String questionJsonStr);


    /**
     * Returns rows highest rowid first; with limit 10, offset 20 gives the third page of ten.
     */
    @Query("SELECT * FROM "+table_name+" ORDER BY rowid DESC LIMIT :limit OFFSET :offset")
    Single<List<GraQuestionDbEntity>> getQuestionCollectedPage(int limit, int offset);



    /**
     * 删除所有数据
     */
    @Query("DELETE FROM " + table_name)
    Single<Integer> deleteAllCollects();


}
