/*
 * Keeps the user's collected course objectIds as a JSON array of strings under one
 * SharedPreferences key, read and written through SharedPreferencesUtil. Every operation first
 * loads and parses the whole list with getCollectionList. add and remove then change that list and
 * write it back in full as JSON. A null Context, an empty stored value, a JSON null and a parse
 * failure all yield an empty list, so readers never receive null.
 */
package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程收藏管理工具类
 * 用于管理用户的课程收藏列表，使用SharedPreferences存储
 */
public class CollectionManager {
    /**
     * A single key holds the whole list, e.g. ["id1","id2"]. An empty string means there are no
     * collections.
     */
    private static final String COLLECTION_KEY = "pub_all_course_collect_objectid_json";
    private static final Gson gson = new Gson();

    /**
     * Created lazily under the class lock in getInstance. It holds no per-instance state.
     */
    private static CollectionManager instance;

    private CollectionManager() {
    }

    /**
     * 获取单例实例
     */
    public static synchronized CollectionManager getInstance() {
        if (instance == null) {
            instance = new CollectionManager();
        }
        return instance;
    }

    /**
     * 获取所有收藏的课程objectId列表
     * @param context 上下文
     * @return 收藏的课程objectId列表
     */
    public List<String> getCollectionList(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }

        try {
            String jsonString = SharedPreferencesUtil.getString(context, COLLECTION_KEY, "");
            if (TextUtils.isEmpty(jsonString)) {
                return new ArrayList<>();
            }

            // The anonymous TypeToken subclass keeps the List<String> element type, which Gson
            // needs to build the list.
            Type type = new TypeToken<List<String>>(){}.getType();
            List<String> collections = gson.fromJson(jsonString, type);

            // Gson returns null for the JSON text null, so that case is mapped to an empty list.
            if (collections == null) {
                return new ArrayList<>();
            }

            return collections;
        } catch (Exception e) {
            // Malformed JSON ends up here and is treated as no collections. The stored string
            // itself is left unchanged.
            Logger.i("CollectionManager: 获取收藏列表异常: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * 添加课程到收藏列表
     * @param context 上下文
     * @param objectId 课程的objectId
     * @return 是否添加成功
     */
    public boolean addCollection(Context context, String objectId) {
        if (context == null || TextUtils.isEmpty(objectId)) {
            Logger.i("CollectionManager: 添加收藏失败，参数为空");
            return false;
        }

        try {
            List<String> collectionList = getCollectionList(context);

            // 检查是否已存在
            if (collectionList.contains(objectId)) {
                Logger.i("CollectionManager: 课程已在收藏列表中，objectId: " + objectId);
                return false;
            }

            // Example: stored ["a","b"]; adding "c" writes ["a","b","c"] and logs a total of 3.
            collectionList.add(objectId);
            String jsonString = gson.toJson(collectionList);
            SharedPreferencesUtil.putString(context, COLLECTION_KEY, jsonString);

            Logger.i("CollectionManager: 添加收藏成功，objectId: " + objectId + ", 当前收藏总数: " + collectionList.size());
            return true;
        } catch (Exception e) {
            Logger.i("CollectionManager: 添加收藏异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * 从收藏列表中移除课程
     * @param context 上下文
     * @param objectId 课程的objectId
     * @return 是否移除成功
     */
    public boolean removeCollection(Context context, String objectId) {
        if (context == null || TextUtils.isEmpty(objectId)) {
            Logger.i("CollectionManager: 取消收藏失败，参数为空");
            return false;
        }

        try {
            List<String> collectionList = getCollectionList(context);

            if (!collectionList.contains(objectId)) {
                Logger.i("CollectionManager: 课程不在收藏列表中，objectId: " + objectId);
                return false;
            }

            // A String argument selects remove(Object), not remove(int), so the first matching
            // entry is dropped.
            collectionList.remove(objectId);
            String jsonString = gson.toJson(collectionList);
            SharedPreferencesUtil.putString(context, COLLECTION_KEY, jsonString);

            Logger.i("CollectionManager: 取消收藏成功，objectId: " + objectId + ", 当前收藏总数: " + collectionList.size());
            return true;
        } catch (Exception e) {
            Logger.i("CollectionManager: 取消收藏异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * 检查课程是否已收藏
     * @param context 上下文
     * @param objectId 课程的objectId
     * @return 是否已收藏
     */
    public boolean isCollected(Context context, String objectId) {
        if (context == null || TextUtils.isEmpty(objectId)) {
            return false;
        }

        try {
            List<String> collectionList = getCollectionList(context);
            return collectionList.contains(objectId);
        } catch (Exception e) {
            Logger.i("CollectionManager: 检查收藏状态异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * 获取收藏总数
     * @param context 上下文
     * @return 收藏总数
     */
    public int getCollectionCount(Context context) {
        // A null Context gives 0, because getCollectionList then returns an empty list.
        return getCollectionList(context).size();
    }

    /**
     * 清空所有收藏
     * @param context 上下文
     */
    public void clearAllCollections(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Writes an empty string instead of removing the key. getCollectionList treats this as
            // no collections.
            SharedPreferencesUtil.putString(context, COLLECTION_KEY, "");
            Logger.i("CollectionManager: 清空所有收藏成功");
        } catch (Exception e) {
            Logger.i("CollectionManager: 清空收藏异常: " + e.getMessage());
        }
    }
}
