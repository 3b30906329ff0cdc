/*
 * Builds the course catalogue from the Bmob cloud backend. loadMyCourses first fetches one
 * SettParam row by a fixed objectId and updates the app-wide cache with it. It then parses a JSON
 * category list chosen by fromType, pages through all visible ClassInfoEntity rows, groups them by
 * classifyTag under their categories, and publishes the result to classifyEntitys.
 * updateLearnCount separately raises a course's learn count on the server.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.BmobPageHelper;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.xuexiang.xutil.net.type.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyBmobViewModel extends ViewModel {
    /**
     * Set only by loadMyCourses, once every course page has loaded.
     */
    private final MutableLiveData<List<ClassifyMallEntity>> classifyEntitys = new MutableLiveData<>();


    public MutableLiveData<List<ClassifyMallEntity>> getClassifyEntitys() {
        return classifyEntitys;
    }

    /**
     * Reports failure with Bmob's message on a query error, and with the generic failure string
     * when the list is null or empty, the first entry is null, or settOne is empty. The last check
     * applies even though callers may read settSix or settFour instead.
     */
    private void loadLatestCourseSettParam(Context context, ComListener.GetDataListener listener) {
        BmobQuery<SettParam> query = new BmobQuery<>();
        // The same objectId is used below to find the matching entry in the cache.
        query.addWhereEqualTo("objectId", "37e038824c");
        query.setLimit(1);
        query.findObjects(new FindListener<SettParam>() {
            @Override
            public void done(List<SettParam> list, BmobException e) {
                if (e != null) {
                    listener.getDataFail(e.getMessage());
                    return;
                }
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    listener.getDataFail(context.getString(R.string.toast_getdata_failure));
                    return;
                }
                SettParam settParam = list.get(0);
                if (TextUtils.isEmpty(settParam.getSettOne())) {
                    listener.getDataFail(context.getString(R.string.toast_getdata_failure));
                    return;
                }
                // If the app or its cache list is null, the cache is not updated, but success is
                // still reported.
                if (App.app != null && App.app.settParams != null) {
                    // Replace the cached entry with the same objectId, or append it if none exists
                    boolean replaced = false;
                    for (int i = 0; i < App.app.settParams.size(); i++) {
                        if ("37e038824c".equals(App.app.settParams.get(i).getObjectId())) {
                            App.app.settParams.set(i, settParam);
                            replaced = true;
                            break;
                        }
                    }
                    if (!replaced) {
                        App.app.settParams.add(settParam);
                    }
                }
                listener.getDataSuccess(settParam);
            }
        });
    }

    /**
     * Runs two chained asynchronous steps: the settings fetch, then the paged course query. A
     * failure in either step reaches listener.getDataFail. fromType must not be null because
     * equals is called on it.
     */
    public void loadMyCourses(Context context, String fromType, ComListener.GetDataListener listener) {
        loadLatestCourseSettParam(context, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                SettParam settParam = (SettParam) obj;
                Gson gson = new Gson();
                String jsonData;
                if (fromType.equals("video")) {
                    // Uses settSix only when appVerUpdate exists and its settSeven is not "true".
                    // For example, "false" selects settSix, while a null appVerUpdate selects
                    // settOne.
                    if (App.app.appVerUpdate != null && !App.app.appVerUpdate.getSettSeven().equals("true")) {
                        jsonData = settParam.getSettSix();
                    } else {
                        jsonData = settParam.getSettOne();
                    }
                } else if (fromType.equals("audio")) {
                    jsonData = settParam.getSettFour();
                } else {
                    // For any other fromType the JSON is empty. Gson returns null for empty input,
                    // so the category list becomes empty and no course is attached.
                    jsonData = "";
                }
                List<ClassifyMallEntity> firstLevel = gson.fromJson(jsonData, new TypeToken<List<ClassifyMallEntity>>() {
                }.getType());
                if (firstLevel == null) {
                    firstLevel = new ArrayList<>();
                }
                // An effectively final copy is needed so the anonymous listener can capture it.
                List<ClassifyMallEntity> finalFirstLevel = firstLevel;
                BmobPageHelper.fetchAllPages(
                        (skip, limit, callback) -> {
                            BmobQuery<ClassInfoEntity> query = new BmobQuery<>();
                            query.setLimit(limit);
                            query.setSkip(skip);
                            query.addWhereEqualTo("isGone", false);
                            // Only the listed columns are fetched, so any other field on the
                            // returned entities stays unset.
                            query.addQueryKeys("objectId,id,downContent,classImgUrl,classTitle,classTitleLong,classType,classNum,classLevel,classDes,classDegree,classFree,classFreeBoolean,classifyTag,classifyLevelTag,levelId,learnCount,classObjectId,isTingClass,isGone,createdAtDate,updatedAtDate");
                            query.findObjects(new FindListener<ClassInfoEntity>() {
                                @Override
                                public void done(List<ClassInfoEntity> list, BmobException e) {
                                    callback.onPageDone(list, e);
                                }
                            });
                        },
                        new BmobPageHelper.PageResultListener<ClassInfoEntity>() {
                            @Override
                            public void onSuccess(List<ClassInfoEntity> allEntitys) {
                                // Groups courses by classifyTag and drops those with an empty tag.
                                // For example, tags A, A, B and "" give {A: 2 courses, B: 1
                                // course}.
                                HashMap<String, List<ClassInfoEntity>> classifyMap = new HashMap<>();
                                if (allEntitys != null) {
                                    for (ClassInfoEntity entity : allEntitys) {
                                        String classifyTag = entity.getClassifyTag();
                                        if (TextUtils.isEmpty(classifyTag)) {
                                            continue;
                                        }
                                        List<ClassInfoEntity> list = classifyMap.get(classifyTag);
                                        if (list == null) {
                                            list = new ArrayList<>();
                                            classifyMap.put(classifyTag, list);
                                        }
                                        list.add(entity);
                                    }
                                }
                                // Each category gets its matching list, or a new empty list, so
                                // none is left with a null course list.
                                for (ClassifyMallEntity entity : finalFirstLevel) {
                                    List<ClassInfoEntity> list = classifyMap.get(entity.getClassifyTag());
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    entity.setClassInfoEntity(list);
                                }
                                // The LiveData is set before the listener is called, so the data
                                // is already published when getDataSuccess runs.
                                classifyEntitys.setValue(finalFirstLevel);
                                listener.getDataSuccess("");
                            }

                            @Override
                            public void onFail(String msg) {
                                listener.getDataFail(msg);
                            }
                        }
                );
            }

            @Override
            public void getDataFail(String msg) {
                listener.getDataFail(msg);
            }
        });
    }

    /**
     * 更新课程实体的学习人数（更新云端数据库）
     */
    public void updateLearnCount(ClassInfoEntity classInfoEntity, ComListener.GetDataListener listener) {
        // 检查课程实体是否有 ObjectId
        if (classInfoEntity == null || classInfoEntity.getObjectId() == null) {
            if (listener != null) {
                listener.getDataFail("课程信息无效");
            }
            return;
        }

        // The count is raised on the local entity before the server confirms it, and it is
        // restored if the update fails.
        int currentLearnCount = classInfoEntity.getLearnCount();
        int newLearnCount = currentLearnCount + 1;
        classInfoEntity.setLearnCount(newLearnCount);
        // setLearnCount changes only the local copy; increment asks Bmob to add 1 on the server,
        // so concurrent learners are not overwritten by this local value.
        classInfoEntity.increment("learnCount");
        classInfoEntity.setTingClass(classInfoEntity.isTingClass());
        classInfoEntity.setGone(classInfoEntity.isGone());
        classInfoEntity.setClassFree(classInfoEntity.isClassFree());
        // 执行更新操作
        classInfoEntity.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    // 更新成功
                    classInfoEntity.setLearnCount(newLearnCount);
                    // 输出成功日志
                    System.out.println("学习人数更新成功 - ObjectId: " + classInfoEntity.getObjectId() +
                            ", 新人数: " + newLearnCount);

                    // 回调成功
                    if (listener != null) {
                        // The listener receives a fixed message string, not the updated entity.
                        listener.getDataSuccess("学习人数更新成功");
                    }
                } else {
                    // 更新失败
                    classInfoEntity.setLearnCount(currentLearnCount);
                    System.out.println("学习人数更新失败 - ObjectId: " + classInfoEntity.getObjectId() +
                            ", 错误: " + e.getMessage() + ", 错误码: " + e.getErrorCode());
                    if (listener != null) {
                        listener.getDataFail("更新失败：" + e.getMessage());
                    }
                }
            }
        });
    }
}
