/*
 * Feeds the main screen's LiveData lists from three sources: paged Bmob queries (grammar points),
 * single Bmob lookups (the current audio course and its chapters), and JSON strings held in
 * SettParam settings that Gson parses (grid, top banner, today-update). Collected courses are
 * found by filtering the full course list from CourseListRepository against the objectIds kept by
 * CollectionManager, and that full list is held in allCoursesCached so later calls can skip the
 * repository. checkSettAndCourselist loads the settings. Grid and banner read the SettParam
 * captured at construction, so syncMainDataAllSettParam must run after a load for them to see new
 * values.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.BmobPageHelper;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;
import com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity;
import com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity;
import com.sollevo.en.grammar.jetpack.main.entity.TopBannerEntity;
import com.sollevo.en.grammar.jetpack.main.repository.CourseListRepository;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.CollectionManager;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xutil.net.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//MVVM: Model-View-ViewModel
public class MainViewModel extends AndroidViewModel {
    /**
     * Each list is published with setValue and read by observers through the getters below;
     * nothing here clears a value except where an empty list is set on purpose.
     */
    MutableLiveData<List<MainGridEntity>> gridList = new MutableLiveData<>();
    MutableLiveData<List<GrammarPointEntity>> grammarPointList = new MutableLiveData<>();
    MutableLiveData<List<TopBannerEntity>> topBannerList = new MutableLiveData<>();
    MutableLiveData<List<BannerItem>> bannerItemList = new MutableLiveData<>();
    MutableLiveData<List<TodayUpdateEntity>> todayUpdateList = new MutableLiveData<>();
    MutableLiveData<List<ClassInfoEntity>> collectionList = new MutableLiveData<>();
    MutableLiveData<ClassInfoEntity> audioCourseData = new MutableLiveData<>();
    MutableLiveData<SettParam> newVerDevSett = new MutableLiveData<>();
    MutableLiveData<List<AChapterJsonEntity>> audioChaptersList = new MutableLiveData<>();
    /**
     * Full course list from the last successful repository load; it lets getCollectionDataFromBmob
     * filter locally, and clearCoursesCache resets it to null.
     */
    public List<ClassInfoEntity> allCoursesCached = null;

    /**
     * Captured once when the ViewModel is built, so it is null or stale if settings were not
     * loaded yet; only syncMainDataAllSettParam replaces it.
     */
    SettParam mainDataAllSettParam = ComBusinessUtils.getInstance().getSettParam("mh69KXXe");

    Gson gson = new Gson();


    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    // ---- Grammar point list + pager ----

    private void fetchGrammarPointPage(final int skip, int limit, final BmobPageHelper.PageDoneCallback callback) {
        // Builds one page request; ordering by createdAt keeps each skip offset pointing at the
        // same rows from one page request to the next.
        BmobQuery<GrammarPointEntity> query = new BmobQuery<>();
        query.addWhereEqualTo("isComplete", true);
        query.order("createdAt");
        query.setLimit(limit);
        query.setSkip(skip);
        query.findObjects(new FindListener<GrammarPointEntity>() {
            @Override
            public void done(List<GrammarPointEntity> list, BmobException e) {
                // Hands the raw page and error straight to the pager callback, with no checks
                // here.
                callback.onPageDone(list, e);
            }
        });
    }

    public void getGrammarPointData() {
        // fetchAllPages drives fetchGrammarPointPage page by page and reports either the combined
        // list or one failure message.
        BmobPageHelper.fetchAllPages((skip, limit, callback) -> fetchGrammarPointPage(skip, limit, callback), new BmobPageHelper.PageResultListener<GrammarPointEntity>() {
            @Override
            public void onSuccess(List<GrammarPointEntity> all) {
                // A null or empty result leaves the last published list in place rather than
                // clearing it.
                if (all == null || all.isEmpty()) return;
                getGrammarPointList().setValue(all);
            }
            @Override
            public void onFail(String message) {
                // Failure is only logged, so observers keep whatever they had.
                Logger.i("getGrammarPointData fail: " + message);
            }
        });
    }

    // ---- Collection: reuse cached course list, fallback to Repository ----
    public void getCollectionDataFromBmob(Context context, boolean forceNetwork) {
        // These ids are read before any request, so the filter applied later uses this snapshot
        // even if the user changes collections meanwhile.
        final List<String> collectObjectIds = CollectionManager.getInstance().getCollectionList(context);
        Logger.i("收藏课程数量: " + collectObjectIds.size() + ", objectIds: " + collectObjectIds.toString());

        // Fast path: reuse in-memory cached list from this ViewModel
        if (!forceNetwork && allCoursesCached != null && !allCoursesCached.isEmpty()) {
            if (collectObjectIds.isEmpty()) {
                // A fresh empty list is published so observers clear the view instead of keeping
                // earlier entries.
                getCollectionList().setValue(new ArrayList<ClassInfoEntity>());
                Logger.i("收藏列表为空");
            } else {
                Logger.i("使用缓存数据，跳过网络请求");
                applyCollectionFilter(collectObjectIds, allCoursesCached);
            }
            return;
        }

        // Delegate to Repository
        CourseListRepository.getInstance().loadCourseList(forceNetwork,
                new ComListener.GetDataListener() {
                    @Override
                    public void getDataSuccess(Object obj) {
                        // The repository passes the list as Object, so it is cast back to a list
                        // of ClassInfoEntity here.
                        List<ClassInfoEntity> allCourses = (List<ClassInfoEntity>) obj;
                        // Cached even when nothing is collected, so a later collect can use the
                        // fast path.
                        allCoursesCached = allCourses;

                        if (collectObjectIds == null || collectObjectIds.isEmpty()) {
                            getCollectionList().setValue(new ArrayList<ClassInfoEntity>());
                            Logger.i("收藏列表为空");
                            return;
                        }

                        applyCollectionFilter(collectObjectIds, allCourses);
                    }

                    @Override
                    public void getDataFail(String error) {
                        Logger.i("从Bmob查询课程失败: " + error);
                        // On failure an empty list is published, so the collection view shows
                        // nothing rather than stale courses.
                        getCollectionList().setValue(new ArrayList<ClassInfoEntity>());
                    }
                });
    }

    /**
     * Filter a list of {@link ClassInfoEntity} to keep only collected courses,
     * then publish the result to the collection {@link MutableLiveData}.
     */
    private void applyCollectionFilter(List<String> collectObjectIds, List<ClassInfoEntity> allCourses) {
        // The result follows the order of allCourses, not of the ids. Example: courses [A, B, C]
        // with ids [C, A] gives [A, C]; ids with no matching course are simply dropped.
        List<ClassInfoEntity> collections = new ArrayList<>();
        // A null course list ends in an empty published list.
        if (allCourses != null) {
            for (ClassInfoEntity course : allCourses) {
                if (collectObjectIds.contains(course.getObjectId())) {
                    collections.add(course);
                }
            }
        }
        Logger.i("筛选到收藏课程数量: " + collections.size());
        getCollectionList().setValue(collections);
    }

    /**
     * Clear cached course data so next load triggers a fresh network request.
     */
    public void clearCoursesCache() {
        // Both the local copy and the repository's are reset, so the next collection load cannot
        // take the fast path.
        allCoursesCached = null;
        CourseListRepository.getInstance().invalidate();
        Logger.i("已清空课程缓存");
    }

    // ---- Audio course loading ----

    private void loadDefaultAudio() {
        // Looks up the hard-coded default course, and only if its isGone flag is false. Failure is
        // only logged and starts no further fallback, which stops loadAudioCourseData's retry from
        // looping.
        BmobQuery<ClassInfoEntity> query = new BmobQuery<>();
        query.addWhereEqualTo("isGone", false);
        query.addWhereEqualTo("objectId", "4600b72720");
        query.setLimit(1);
        query.findObjects(new FindListener<ClassInfoEntity>() {
            @Override
            public void done(List<ClassInfoEntity> list, BmobException e) {
                if (e == null && list != null && list.size() > 0) {
                    ClassInfoEntity courseData = list.get(0);
                    // The course is published before its chapters are parsed, so audioCourseData
                    // observers fire first.
                    audioCourseData.setValue(courseData);
                    parseAudioChapters(courseData);
                    Logger.i("默认音频课程加载成功: " + courseData.getClassTitle());
                } else {
                    Logger.i("默认音频课程加载失败: " + (e != null ? e.getMessage() : "未知错误"));
                }
            }
        });
    }

    /**
     * Parse chaptersJson into List&lt;AChapterJsonEntity&gt; for audio chapters panel
     */
    private void parseAudioChapters(ClassInfoEntity classInfo) {
        if (classInfo == null) return;
        // getEffectiveChaptersJson picks which chapters text is used; this method only guards the
        // null course.
        String json = classInfo.getEffectiveChaptersJson();
        parseChaptersJson(json);
    }

    /**
     * 解析chaptersJson字符串为List&lt;AChapterJsonEntity&gt;
     */
    private void parseChaptersJson(String chaptersJson) {
        // Empty or null text returns early, which leaves audioChaptersList holding the previous
        // course's chapters.
        if (TextUtils.isEmpty(chaptersJson)) return;
        try {
            // TypeToken keeps the generic element type that Gson needs, since a plain List class
            // would lose it at runtime.
            Type listType = new TypeToken<List<AChapterJsonEntity>>(){}.getType();
            List<AChapterJsonEntity> chapters = gson.fromJson(chaptersJson, listType);
            audioChaptersList.setValue(chapters);
        } catch (Exception e) {
            Logger.i("解析chaptersJson失败: " + e.getMessage());
        }
    }

    public void loadAudioCourseData() {
        // The preference holds the objectId of the last chosen audio course; an empty value falls
        // back to the default id.
        String objectId = SharedPreferencesUtil.getString(getApplication(), "shared_audio_current_course_objectid", "");
        if (!TextUtils.isEmpty(objectId)) {
            Logger.i("加载保存的音频课程: " + objectId);
        } else {
            Logger.i("加载默认音频课程");
            objectId = "4600b72720";
        }

        // A final copy is needed because objectId is reassigned above and the anonymous listener
        // can only capture effectively final variables.
        final String queryObjectId = objectId;
        BmobQuery<ClassInfoEntity> query = new BmobQuery<>();
        query.addWhereEqualTo("objectId", objectId);
        query.addWhereEqualTo("isGone", false);
        // No limit is set; only the first matching row is used.
        query.findObjects(new FindListener<ClassInfoEntity>() {
            @Override
            public void done(List<ClassInfoEntity> list, BmobException e) {
                if (e == null && list != null && list.size() > 0) {
                    ClassInfoEntity courseData = list.get(0);
                    audioCourseData.setValue(courseData);
                    parseAudioChapters(courseData);
                    Logger.i("音频课程加载成功: " + courseData.getClassTitle()
                            + ", objectId: " + courseData.getObjectId());
                } else {
                    // Falls back only when a saved id failed. Example: a saved course later marked
                    // isGone returns no rows, so loadDefaultAudio runs; if the default itself
                    // failed, retrying would just repeat it.
                    if (!queryObjectId.equals("4600b72720")) {
                        Logger.i("保存的课程加载失败，尝试加载默认课程");
                        loadDefaultAudio();
                    } else {
                        Logger.i("默认课程加载失败: " + (e != null ? e.getMessage() : "未知错误"));
                    }
                }
            }
        });
    }

    // ---- SettParam-based grid / banner / today-update ----

    /**
     * Re-read the main SettParam from ComBusinessUtils.
     */
    public void syncMainDataAllSettParam() {
        // Call after settings finish loading so getMainGridData and getTopBannerData parse current
        // values.
        mainDataAllSettParam = ComBusinessUtils.getInstance().getSettParam("mh69KXXe");
    }

    public void getMainGridData() {
        // Missing settings or an empty settTen return silently and leave the grid unchanged.
        if (mainDataAllSettParam == null || TextUtils.isEmpty(mainDataAllSettParam.getSettTen())) {
            return;
        }
        List<MainGridEntity> mainGridEntityList = gson.fromJson(mainDataAllSettParam.getSettTen(), new TypeToken<List<MainGridEntity>>(){}.getType());
        getGridList().setValue(mainGridEntityList);
    }

    public void getTodayUpdateData() {
        // Unlike grid and banner, this reads its settings entry anew on every call, so it needs no
        // sync step.
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("3SPioBBf");
        if (settParam == null || TextUtils.isEmpty(settParam.getSettOne())) {
            return;
        }
        List<TodayUpdateEntity> todayUpdateEntityList = gson.fromJson(settParam.getSettOne(), new TypeToken<List<TodayUpdateEntity>>(){}.getType());
        getTodayUpdateList().setValue(todayUpdateEntityList);
    }

    public void getTopBannerData() {
        if (mainDataAllSettParam == null) {
            return;
        }
        // settOne carries the banner JSON; null settings or empty text return without touching
        // either banner list.
        String settOne = mainDataAllSettParam.getSettOne();
        if (TextUtils.isEmpty(settOne)) {
            return;
        }
        List<TopBannerEntity> topBannerEntities = gson.fromJson(settOne, new TypeToken<List<TopBannerEntity>>(){}.getType());
        // The list is published twice over: raw entities here, and BannerItem objects for the
        // banner widget below.
        topBannerList.setValue(topBannerEntities);

        List<BannerItem> bannerItems = new ArrayList<>();
        // setValue is synchronous, so getValue returns the list just parsed.
        for (TopBannerEntity topBannerEntity : topBannerList.getValue()) {
            BannerItem bannerItem = new BannerItem();
            // The item title carries the entity's click type value, and the image URL is copied as
            // is.
            bannerItem.setTitle(topBannerEntity.getClickType());
            bannerItem.setImgUrl(topBannerEntity.getBannerImgUrl());
            bannerItems.add(bannerItem);
        }
        bannerItemList.setValue(bannerItems);
    }

    // ---- Settings ----

    public void checkSettAndCourselist(ComListener.GetDataListener getDataListener) {
        // Same as a normal, non-forced load.
        checkSettAndCourselist(false, getDataListener);
    }

    /**
     * Unified gate for loading SettParam profiles.
     *
     * <ul>
     *   <li><b>Normal load (forceRefresh=false)</b>:
     *       fails only when there is no network and SettParams are not ready;
     *       otherwise loads SettParams without forcing a refresh.</li>
     *   <li><b>Forced refresh (forceRefresh=true)</b>:
     *       Checks network → if unavailable, reports failure and returns;
     *       otherwise clears course caches and re-fetches SettParam from Bmob.</li>
     * </ul>
     *
     * @param forceRefresh   true to force a refresh from Bmob
     * @param getDataListener callback after SettParam profiles are loaded
     */
    public void checkSettAndCourselist(boolean forceRefresh, ComListener.GetDataListener getDataListener) {
        if (forceRefresh) {
            // Forced refresh: must have network
            if (!NetworkUtils.isNetworkAvailable()) {
                // A forced refresh fails at once when offline, even if settings are already
                // loaded, and because this check comes first the caches stay intact.
                getDataListener.getDataFail(getApplication().getResources().getString(R.string.toast_error_net));
                return;
            }
            // Clear course caches → force fresh fetch from Bmob
            clearCoursesCache();
            Logger.i("MainViewModel: force refresh SettParam from Bmob...");
            ComBusinessUtils.getInstance().loadSettParamsOnly(true, wrapCoreDataListener(getDataListener));
        } else {
            // Offline is allowed when settings are already ready. Online → load; offline and ready
            // → load; offline and not ready → network error.
            if (!NetworkUtils.isNetworkAvailable() && !ComBusinessUtils.getInstance().isSettParamsReady()) {
                // No network and no ready SettParams → can't do anything
                getDataListener.getDataFail(getApplication().getResources().getString(R.string.toast_error_net));
                return;
            }
            ComBusinessUtils.getInstance().loadSettParamsOnly(false, wrapCoreDataListener(getDataListener));
        }
    }

    /**
     * Wrap core data loading so failures report a generic init-data error message.
     */
    private ComListener.GetDataListener wrapCoreDataListener(ComListener.GetDataListener innerListener) {
        // Success passes through unchanged, but every failure message is replaced by the generic
        // init-data error, so callers only see the network-error text from the checks above.
        return new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                innerListener.getDataSuccess(obj);
            }

            @Override
            public void getDataFail(String error) {
                innerListener.getDataFail(getApplication().getResources().getString(R.string.toast_init_data_error));
            }
        };
    }

    // ---- Observable getters ----

    public MutableLiveData<List<MainGridEntity>> getGridList() {
        return gridList;
    }
    public MutableLiveData<List<GrammarPointEntity>> getGrammarPointList() {
        return grammarPointList;
    }
    public MutableLiveData<List<TopBannerEntity>> getTopBannerList() {
        return topBannerList;
    }
    public MutableLiveData<List<BannerItem>> getBannerItemList() {
        return bannerItemList;
    }
    public MutableLiveData<List<TodayUpdateEntity>> getTodayUpdateList() {
        return todayUpdateList;
    }
    public MutableLiveData<List<ClassInfoEntity>> getCollectionList() {
        return collectionList;
    }
    public MutableLiveData<ClassInfoEntity> getAudioCourseData() {
        return audioCourseData;
    }
    public MutableLiveData<SettParam> getNewVerDevSett() {
        return newVerDevSett;
    }
    public MutableLiveData<List<AChapterJsonEntity>> getAudioChaptersList() {
        return audioChaptersList;
    }
}
