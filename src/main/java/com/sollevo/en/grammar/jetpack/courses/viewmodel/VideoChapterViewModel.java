/*
 * Backs a video course's chapter screen with lazily created LiveData holders and plain position
 * and play-count fields. getVideoChaptersFromJson queries Bmob for one non-hidden ClassInfoEntity
 * by objectId and publishes its parsed chaptersJson through jsonList, while getClassInfoFromBmob
 * returns the fetched entity through a callback instead. canPlayClassDegreeVideo reads the entity
 * and degreeStr fields, so callers set those before asking. Last-played positions live in
 * SharedPreferences under keys prefixed learnedLastTime.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoChapterViewModel extends ViewModel {
    /**
     * Set from outside; while it is null, canPlayClassDegreeVideo allows every position without
     * any access check.
     */
    public ClassInfoEntity entity;
    MutableLiveData<ArrayList<VChapterJsonEntity>> jsonList;

    /**
     * 章节列表
     */
    public MutableLiveData<ArrayList<VChapterJsonEntity>> getJsonList() {
        // Created on first request so all observers share one instance; getVideoChaptersFromJson
        // writes to the field directly and relies on this having run.
        if (null == jsonList) {
            jsonList = new MutableLiveData<>();
        }
        return jsonList;
    }

    MutableLiveData<Boolean> isDownContentAvailable;

    /**
     * 下载内容是否可用
     */
    public MutableLiveData<Boolean> getIsDownContentAvailable() {
        if (null == isDownContentAvailable) {
            isDownContentAvailable = new MutableLiveData<>();
        }
        return isDownContentAvailable;
    }

    MutableLiveData<String> courseTotalNum;

    public MutableLiveData<String> getCourseTotalNum() {
        if (null == courseTotalNum) {
            courseTotalNum = new MutableLiveData<>();
        }
        return courseTotalNum;
    }

    /**
     * 判断用户是否可以播放课程（免费/VIP/类别权限）
     * 只有在此处返回true时才能继续播放
     */
    public boolean canPlayClassDegreeVideo(Context context, int position, String classId) {
        // 如果entity为空，默认返回true
        if (null == entity) {
            return true;
        }

        // 检查课程类型
        if (AdVipPolicy.isClassDegreeCourse(degreeStr)) {
            // 类别课程：检查是否可以播放
            return AppCheckUtils.getInstance().checkVideoClassDegreeLessonAccess(context,
                    position,
                    classId,
                    entity.getClassDegree(),
                    entity.isClassFree());
        } else {
            // 非类别课程：检查VIP权限
            return AppCheckUtils.getInstance().checkVip(context, position, entity.isClassFree());
        }
    }

    /**
     * Course-type flag passed to AdVipPolicy.isClassDegreeCourse; the value it holds when
     * canPlayClassDegreeVideo runs selects the degree-lesson check or the VIP check.
     */
    public String degreeStr = "false"; // 课程类型

    /**
     * 从JSON数据中获取视频章节列表
     * 从ClassInfoEntity的chaptersJson字段获取
     */
    public void getVideoChaptersFromJson(Context context, String videoId) {
        // A null or empty id shows a toast and returns without querying, so jsonList keeps
        // whatever it held.
        if (null == videoId || TextUtils.isEmpty(videoId)) {
            BaseUtils.toast(context, "课程数据为空");
            return;
        }
        // 从Bmob获取课程数据
        BmobQuery<ClassInfoEntity> bmobQuery = new BmobQuery<>();
        // Only records with this objectId and isGone false match; the id ordering matters only if
        // several come back, since just the first is used.
        bmobQuery.addWhereEqualTo("objectId", videoId);
        bmobQuery.addWhereEqualTo("isGone", false);
        bmobQuery.order("id");
        bmobQuery.findObjects(new FindListener<ClassInfoEntity>() {
            @Override
            public void done(List<ClassInfoEntity> list, BmobException e) {
                // A query error, a null list and an empty list all fall through to the same
                // failure toast in the else branch.
                if (null == e && null != list && list.size() > 0) {
                    // This local variable shadows the field: the fetched entity is used only for
                    // its JSON and does not replace this.entity.
                    ClassInfoEntity entity = list.get(0);
                    // 从chaptersJson字段获取章节数据
                    try {
                        Gson gson = new Gson();
                        // Gson builds VChapterJsonEntity objects from the TypeToken's List type;
                        // null JSON gives null and malformed JSON throws JsonSyntaxException,
                        // caught below.
                        List<VChapterJsonEntity> chaptersData = gson.fromJson(entity.getChaptersJson(), new TypeToken<List<VChapterJsonEntity>>() {
                        }.getType());

                        // An empty array parses to an empty list and only shows the empty-chapters
                        // toast, leaving jsonList unchanged.
                        if (null != chaptersData && chaptersData.size() > 0) {
                            // 转换为ArrayList并设置数据
                            ArrayList<VChapterJsonEntity> arrayList = new ArrayList<>(chaptersData);
                            // Uses the field directly, so getJsonList must have been called before
                            // Bmob replies; otherwise the exception is caught and shown as a parse
                            // failure.
                            jsonList.setValue(arrayList);
                        } else {
                            BaseUtils.toast(context, "章节数据为空");
                        }
                    } catch (Exception ex) {
                        Logger.i("解析chaptersJson失败: " + ex.getMessage());
                        BaseUtils.toast(context, "解析课程数据失败");
                    }
                } else {
                    Logger.i("解析chaptersJson失败: " + (e != null ? e.getMessage() : null));
                    BaseUtils.toast(context, "解析课程数据失败");
                }
            }
        });
    }

    /**
     * 从Bmob获取ClassInfoEntity数据
     */
    public void getClassInfoFromBmob(Context context, String classId, ComListener.GetDataListener getDataListener) {
        // A null or empty id fails synchronously before any query; otherwise exactly one of
        // getDataFail or getDataSuccess is called later from the Bmob reply.
        if (classId == null || classId.isEmpty()) {
            getDataListener.getDataFail("课程ID为空");
            return;
        }

        Logger.i("从Bmob获取课程数据，objectId: " + classId);

        // 从Bmob获取课程数据
        BmobQuery<ClassInfoEntity> bmobQuery = new BmobQuery<>();
        // No ordering is set here, so with several matches whichever record Bmob lists first is
        // returned.
        bmobQuery.addWhereEqualTo("objectId", classId);
        bmobQuery.addWhereEqualTo("isGone", false);
        bmobQuery.findObjects(new FindListener<ClassInfoEntity>() {
            @Override
            public void done(List<ClassInfoEntity> list, BmobException e) {
                if (e != null) {
                    Logger.i("从Bmob获取课程数据失败: " + e.getMessage());
                    getDataListener.getDataFail("获取课程数据失败: " + e.getMessage());
                    return;
                }

                if (list == null || list.isEmpty()) {
                    Logger.i("从Bmob获取课程数据为空");
                    getDataListener.getDataFail("未找到课程数据");
                    return;
                }

                ClassInfoEntity fetchedEntity = list.get(0);
                Logger.i("从Bmob获取课程数据成功: " + fetchedEntity.getClassTitle());

                // 数据成功获取，通过回调返回给调用者
                getDataListener.getDataSuccess(fetchedEntity);
            }
        });
    }

    public int playCount = 0; // 连续播放计数
    public int oldPostion = 0; // 上一个播放位置
    public int postion = 0; // 当前播放位置

    ///////////////////////////////////////////////////////////////////////////
    // 记住上次视频播放完成的章节
    ///////////////////////////////////////////////////////////////////////////
    MutableLiveData<String> learnedLastTimeCourseTitle;

    /**
     * 上次播放的视频章节标题
     */
    public MutableLiveData<String> getLearnedLastTimeCourseTitle() {
        if (null == learnedLastTimeCourseTitle) {
            learnedLastTimeCourseTitle = new MutableLiveData<>();
        }
        return learnedLastTimeCourseTitle;
    }

    /**
     * 记住上次播放的视频章节位置
     */
    public void setLearnedLastTimeCourseTitle(Context context, String key, int position) {
        // Each key gets its own entry named learnedLastTime plus the key; the voice chapters model
        // builds keys the same way, so equal ids give the same name.
        SharedPreferencesUtil.putInt(context, "learnedLastTime" + key, position);
    }

    /**
     * 获取指定key的上次播放的视频章节位置，没有记录时返回-1
     */
    public int loadLeanedLastTimeCourseTitle(Context context, String key) {
        // Returns -1 when nothing is saved for this key, so check for it before using the result
        // as a list index.
        return SharedPreferencesUtil.getInt(context, "learnedLastTime" + key, -1);
    }

    MutableLiveData<String> playerSelectType;

    /**
     * 选择播放器类型
     */
    public MutableLiveData<String> getPlayerSelectType() {
        // The only getter that seeds a value: observers attached before any change still receive
        // player_agentweb, since LiveData delivers the current value to new active observers.
        if (playerSelectType == null) {
            playerSelectType = new MutableLiveData<>();
            playerSelectType.setValue("player_agentweb"); /// 默认值
        }
        return playerSelectType;
    }

    MutableLiveData<String> isCollectioned;

    /**
     * 收藏状态
     */
    public MutableLiveData<String> getIsCollectioned() {
        if (null == isCollectioned) {
            isCollectioned = new MutableLiveData<>();
        }
        return isCollectioned;
    }
}
