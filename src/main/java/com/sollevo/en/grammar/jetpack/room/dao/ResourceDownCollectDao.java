package com.sollevo.en.grammar.jetpack.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * 收藏下载资源的 DAO（数据库操作对象）
 */
@Dao
public interface ResourceDownCollectDao {
    /**
     * 插入一条收藏（如果已存在则替换）
     * @param entity 收藏数据
     * @return 插入的行ID（Single包裹，响应式）
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(ResourceDownCollectDbEntity entity);

    /**
     * 更新收藏数据
     * @param entity 收藏数据
     * @return 更新的行数（Single包裹，响应式）
     */
    @Update
    Single<Integer> update(ResourceDownCollectDbEntity entity);

    /**
     * 根据 objectId 删除收藏
     * @param objectId 记录的 objectId
     * @return 删除的行数（Single包裹，响应式）
     */
    @Query("DELETE FROM resource_down_collect_table WHERE objectId = :objectId")
    Single<Integer> deleteByObjectId(String objectId);

    /**
     * 根据 objectId 查询收藏
     * @param objectId 记录的 objectId
     * @return 收藏数据（Single包裹）
     */
    @Query("SELECT * FROM resource_down_collect_table WHERE objectId = :objectId LIMIT 1")
    Single<ResourceDownCollectDbEntity> getByObjectId(String objectId);

    /**
     * 查询所有收藏，按创建时间倒序（支持实时监听数据变化）
     * @return 收藏列表（LiveData包裹，数据变化时自动通知观察者）
     */
    @Query("SELECT * FROM resource_down_collect_table ORDER BY createdAt DESC")
    LiveData<List<ResourceDownCollectDbEntity>> getAllCollects();

    /**
     * 清空所有收藏
     * @return 删除的行数
     */
    @Query("DELETE FROM resource_down_collect_table")
    Single<Integer> deleteAll();
}
