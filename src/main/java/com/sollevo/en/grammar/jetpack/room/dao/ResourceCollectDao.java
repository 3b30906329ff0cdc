package com.sollevo.en.grammar.jetpack.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * 收藏记录的DAO接口
 * 使用Room提供的注解来定义数据库操作
 */
@Dao
public interface ResourceCollectDao {
    
    /**
     * 插入一条收藏记录
     * 如果发生冲突,则替换已有记录
     * @param record 收藏记录实体
     * @return Single<Long> 插入成功后返回新记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(ResourceCollectDbEntity record);
    
    /**
     * 更新一条收藏记录
     * @param record 收藏记录实体
     * @return Single<Integer> 返回更新的记录数
     */
    @Update
    Single<Integer> update(ResourceCollectDbEntity record);
    
    /**
     * 根据objectId删除收藏记录
     * @param objectId 目标对象ID
     * @return Single<Integer> 返回删除的记录数
     */
    @Query("DELETE FROM resource_collect_table WHERE objectId = :objectId")
    Single<Integer> deleteByObjectId(String objectId);
    
    /**
     * 获取所有收藏记录
     * 使用LiveData实现响应式更新
     * @return LiveData<List<ResourceCollectDbEntity>> 所有收藏记录列表
     */
    @Query("SELECT * FROM resource_collect_table ORDER BY createdAt DESC")
    LiveData<List<ResourceCollectDbEntity>> getAllCollects();
    
    /**
     * 根据objectId查询收藏记录
     * @param objectId 目标对象ID
     * @return Single<ResourceCollectDbEntity> 返回匹配的收藏记录
     */
    @Query("SELECT * FROM resource_collect_table WHERE objectId = :objectId LIMIT 1")
    Single<ResourceCollectDbEntity> getByObjectId(String objectId);
    
    /**
     * 删除所有收藏记录
     * @return Single<Integer> 返回删除的记录数
     */
    @Query("DELETE FROM resource_collect_table")
    Single<Integer> deleteAll();
}
