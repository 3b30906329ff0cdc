/*
 * Keeps the full course list in memory for the whole process, loading it from Bmob page by page
 * through BmobPageHelper.fetchAllPages. loadState and pendingListeners merge concurrent requests:
 * while a load runs, later callers are queued, and every queued listener receives the one result.
 * A successful load is also copied into App.app.allClassInfoEntityList. invalidate clears both
 * copies so the next loadCourseList queries again.
 */
package com.sollevo.en.grammar.jetpack.main.repository;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.jetpack.common.BmobPageHelper;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程缓存仓库 - 全局单例
 * <p>
 * 1. 避免重复从 Bmob 查询全量课程列表
 * 2. 缓存命中时直接返回，减少网络请求
 * 3. 提供 invalidate() 供需要强制刷新的页面调用
 * 4. 并发加载合并：加载进行中再次请求时，只发一次网络请求，结果统一分发
 */
public class CourseListRepository {
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static CourseListRepository instance;

    // 缓存的课程列表（全量）
    private List<ClassInfoEntity> cachedCourses;

    // 加载状态：防止并发时重复发起网络请求
    private int loadState = STATE_IDLE;
    private static final int STATE_IDLE = 0;    // 空闲
    private static final int STATE_LOADING = 1;  // 正在加载中

    // 存放等待结果的监听器（并发合并时使用）
    private final List<ComListener.GetDataListener> pendingListeners = new ArrayList<>();

    private CourseListRepository() {
    }

    public static synchronized CourseListRepository getInstance() {
        if (instance == null) {
            instance = new CourseListRepository();
        }
        return instance;
    }

    /**
     * 获取全量课程列表
     *
     * @param forceRefresh true=强制刷新忽略缓存；false=优先使用缓存
     */
    public void loadCourseList(boolean forceRefresh, ComListener.GetDataListener listener) {
        // 有缓存且未强制刷新 → 直接返回
        if (!forceRefresh && hasCache()) {
            // Callers receive the cached list instance itself, not a copy. An empty list is not
            // treated as a cache, so an empty result triggers a fresh query next time.
            if (listener != null) listener.getDataSuccess(cachedCourses);
            return;
        }

        // 正在加载中 → 将监听器加入等待队列，结果返回时统一通知
        if (loadState == STATE_LOADING) {
            // The caller is served when the load already in flight finishes; no second query
            // starts.
            if (listener != null) pendingListeners.add(listener);
            return;
        }

        // 开始加载
        loadState = STATE_LOADING;
        // The first requester joins the same queue, so dispatchSuccess and dispatchFail serve it
        // along with any later arrivals.
        if (listener != null) pendingListeners.add(listener);

        Logger.i("CourseListRepository: 从Bmob分页查询全量课程列表");

        BmobPageHelper.fetchAllPages(
                (skip, limit, callback) -> {
                    BmobQuery<ClassInfoEntity> query = new BmobQuery<>();
                    query.addQueryKeys("objectId,id,downContent,classImgUrl,classTitle,classTitleLong,classType,classNum,classLevel,classDes,classDegree,classFree,classFreeBoolean,classifyTag,classifyLevelTag,levelId,learnCount,classObjectId,isTingClass,isGone,createdAtDate,updatedAtDate");
                    query.setLimit(limit);
                    query.setSkip(skip);
                    query.addWhereEqualTo("isGone", false);
                    query.order("-updatedAt");
                    query.findObjects(new FindListener<ClassInfoEntity>() {
                        @Override
                        public void done(List<ClassInfoEntity> list, BmobException e) {
                            callback.onPageDone(list, e);
                        }
                    });
                },
                new BmobPageHelper.PageResultListener<ClassInfoEntity>() {
                    @Override
                    public void onSuccess(List<ClassInfoEntity> allData) {
                        // loadState is reset before dispatching, so a listener that calls
                        // loadCourseList from its callback starts or reads a finished load instead
                        // of being queued forever.
                        loadState = STATE_IDLE;
                        cachedCourses = allData != null ? allData : new ArrayList<>();

                        // 同步到 App 公共缓存
                        if (App.app != null && App.app.allClassInfoEntityList != null) {
                            // clear and addAll refill the same list object App already holds, so
                            // holders of that reference see the new data.
                            App.app.allClassInfoEntityList.clear();
                            App.app.allClassInfoEntityList.addAll(cachedCourses);
                        }

                        Logger.i("CourseListRepository: 已缓存课程 " + cachedCourses.size() + " 条");

                        // 通知所有等待中的监听器
                        dispatchSuccess(cachedCourses);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // On failure the previous cachedCourses, if any, stays in place.
                        loadState = STATE_IDLE;
                        dispatchFail(errorMsg);
                    }
                }
        );
    }

    /**
     * 获取已缓存的课程列表（不触发网络请求）
     */
    public List<ClassInfoEntity> getCachedCourses() {
        // May be null before the first successful load or after invalidate.
        return cachedCourses;
    }

    /**
     * 是否存在有效缓存
     */
    public boolean hasCache() {
        return cachedCourses != null && !cachedCourses.isEmpty();
    }

    /**
     * 使缓存失效（下次调用 loadCourseList 将重新从Bmob查询）
     */
    public void invalidate() {
        cachedCourses = null;
        if (App.app != null && App.app.allClassInfoEntityList != null) {
            App.app.allClassInfoEntityList.clear();
        }
        // Resetting loadState lets the next loadCourseList start a new query even while one is
        // still running. Listeners already queued stay queued until some load finishes.
        loadState = STATE_IDLE;
    }

    // ========== 内部分发方法 ==========

    /**
     * 通知所有等待中的监听器成功
     */
    private void dispatchSuccess(Object result) {
        // 拷贝后清空再分发
        ArrayList<ComListener.GetDataListener> listeners = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        for (ComListener.GetDataListener listener : listeners) {
            if (listener != null) listener.getDataSuccess(result);
        }
    }

    /**
     * 通知所有等待中的监听器失败
     */
    private void dispatchFail(String errorMsg) {
        ArrayList<ComListener.GetDataListener> listeners = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        for (ComListener.GetDataListener listener : listeners) {
            if (listener != null) listener.getDataFail(errorMsg);
        }
    }
}
