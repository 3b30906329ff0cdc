/*
 * Backs an audio course's chapter screen with lazily created LiveData holders and two counters.
 * getClassInfoFromBmob fetches one non-hidden ClassInfoEntity by objectId and reports it through a
 * GetDataListener; parseChaptersFromClassInfo parses such an entity's effective chapter JSON and
 * publishes the list through chaptersData. setPlayingIndex then flags one chapter of that
 * published list as playing, and formatTitleWithNumber builds numbered display titles.
 * getChaptersData must run before parsing or selecting, since both use the chaptersData field
 * directly.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 音频章节ViewModel，管理音频章节相关的UI逻辑
 */
public class VoiceChaptersViewModel extends ViewModel {

    public int playCount = 0; // 连续播放计数
    /**
     * Starts at -1 so no valid index counts as already selected; setPlayingIndex stores each index
     * it marks here.
     */
    public int oldPostion = -1; // 上一个播放位置

    // 章节列表数据
    MutableLiveData<List<AChapterJsonEntity>> chaptersData;

    // 课程信息数据
    MutableLiveData<ClassInfoEntity> classInfoData;

    // 学习进度相关
    MutableLiveData<String> learnedLastTimeCourseTitle;
    MutableLiveData<String> courseTotalNum;
    MutableLiveData<String> isCollectioned;

    /**
     * 获取章节列表数据
     */
    public MutableLiveData<List<AChapterJsonEntity>> getChaptersData() {
        if (null == chaptersData) {
            chaptersData = new MutableLiveData<>();
        }
        return chaptersData;
    }

    /**
     * Same flow as the video model's loader: an empty id fails at once, the first non-hidden
     * objectId match goes to getDataSuccess, and a query error or no match goes to getDataFail.
     */
    public void getClassInfoFromBmob(android.content.Context context, String classId, ComListener.GetDataListener getDataListener) {
        if (classId == null || classId.isEmpty()) {
            getDataListener.getDataFail("课程ID为空");
            return;
        }
        Logger.i("从Bmob获取课程数据，objectId: " + classId);

        // 从Bmob获取课程数据
        BmobQuery<ClassInfoEntity> bmobQuery = new BmobQuery<>();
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

                if (list != null && !list.isEmpty()) {
                    ClassInfoEntity fetchedEntity = list.get(0);
                    Logger.i("从Bmob获取课程数据成功: " + fetchedEntity.getClassTitle());

                    // 数据成功获取，通过回调返回给调用者
                    getDataListener.getDataSuccess(fetchedEntity);
                } else {
                    Logger.i("从Bmob获取课程数据为空");
                    getDataListener.getDataFail("未找到课程数据");
                }
            }
        });
    }

    /**
     * 获取课程信息数据
     */
    public MutableLiveData<ClassInfoEntity> getClassInfoData() {
        if (null == classInfoData) {
            classInfoData = new MutableLiveData<>();
        }
        return classInfoData;
    }

    /**
     * 从ClassInfoEntity解析章节数据
     */
    public boolean parseChaptersFromClassInfo(ClassInfoEntity classInfoEntity) {
        // A null entity yields false, just like empty or unparsable JSON, so the caller cannot
        // tell these cases apart.
        if (classInfoEntity == null) {
            Logger.i("ClassInfoEntity为空");
            return false;
        }

        String logMessage;
        // The branches differ only in the field name logged; the JSON actually parsed comes from
        // getEffectiveChaptersJson.
        if (classInfoEntity.isTingClass()) {
            logMessage = "解析章节数据，isTingClass=" + classInfoEntity.isTingClass() + "，使用字段: chaptersJsonTing";
        } else {
            logMessage = "解析章节数据，isTingClass=" + classInfoEntity.isTingClass() + "，使用字段: chaptersJson";
        }
        Logger.i(logMessage);

        return parseChaptersJson(classInfoEntity.getEffectiveChaptersJson());
    }

    /**
     * 解析章节JSON数据
     */
    public boolean parseChaptersJson(String chaptersJson) {
        // Returning false here leaves chaptersData untouched, so a previously published list stays
        // visible.
        if (chaptersJson == null || chaptersJson.isEmpty()) {
            Logger.i("章节JSON为空");
            return false;
        }

        try {
            // 使用Gson解析JSON
            Gson gson = new Gson();
            Type chapterListType = new TypeToken<List<AChapterJsonEntity>>() {
            }.getType();
            // Gson builds AChapterJsonEntity objects from the TypeToken's List type; malformed
            // JSON throws JsonSyntaxException, which the catch turns into false.
            List<AChapterJsonEntity> chaptersList = gson.fromJson(chaptersJson, chapterListType);

            // Text such as [] or null yields an empty list or null and returns false; only a
            // non-empty list is published, and a null chaptersData field makes setValue throw into
            // the catch.
            if (chaptersList != null && !chaptersList.isEmpty()) {
                // 更新章节列表
                chaptersData.setValue(chaptersList);
                Logger.i("成功解析章节JSON，章节数量: " + chaptersList.size());
                return true;
            } else {
                Logger.i("解析章节JSON结果为空");
                return false;
            }
        } catch (Exception e) {
            Logger.i("解析章节JSON失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 设置当前播放的章节索引
     */
    public void setPlayingIndex(int newIndex, final ComListener.ClickListener clickListener) {
        // Reads chaptersData directly; with five chapters, indexes -1 and 5 are rejected, and an
        // unset list or a bad index only logs and never calls the listener.
        List<AChapterJsonEntity> currentList = chaptersData.getValue();
        if (currentList != null && newIndex >= 0 && newIndex < currentList.size()) {
            // 如果当前索引与新索引相同，且已经是playing状态，则不需要更新
            if (oldPostion == newIndex) {
                AChapterJsonEntity currentEntity = currentList.get(newIndex);
                if (currentEntity != null && currentEntity.isItemPlaying()) {
                    Logger.i("setPlayingIndex: 索引 " + newIndex + " 已经是playing状态，跳过");
                    return;
                }
            }

            // 更新列表中的playing状态
            List<AChapterJsonEntity> updatedList = new ArrayList<>(currentList);
            // 先将所有章节设置为非playing
            for (AChapterJsonEntity entity : updatedList) {
                // updatedList is a shallow copy, so these calls change the same objects the
                // published list holds; only the list instance is new.
                entity.setItemPlaying(false);
            }
            // 设置指定索引的章节为playing
            updatedList.get(newIndex).setItemPlaying(true);
            // Stored before setValue so an observer that reselects the same index during dispatch
            // hits the early return above.
            oldPostion = newIndex;
            chaptersData.setValue(updatedList);
            Logger.i("setPlayingIndex: 设置索引 " + newIndex + " 为正在播放");

            // 调用回调，通知调用方更新
            if (clickListener != null) {
                // Listener exceptions are logged and swallowed, so a failing callback cannot undo
                // the state already published.
                try {
                    clickListener.onClick(newIndex);
                } catch (Exception e) {
                    Logger.i("setPlayingIndex 回调异常: " + e.getMessage());
                }
            }
        } else {
            Logger.i("setPlayingIndex: 无效索引 " + newIndex + " 或列表为空");
        }
    }

    /**
     * 格式化章节标题，添加序号
     *
     * @param chapterTitle  原始章节标题
     * @param chapterNumber 序号（从0开始）
     * @return 格式化后的标题
     */
    public String formatTitleWithNumber(String chapterTitle, int chapterNumber) {
        // Blank titles are numbered too and keep their original text: chapterNumber 2 with null
        // gives '03. ', and with two spaces gives '03.   '.
        if (chapterTitle == null || chapterTitle.trim().isEmpty()) {
            // 如果 title 为空，则使用默认命名
            return String.format(Locale.US, "%02d. %s", chapterNumber + 1, chapterTitle == null ? "" : chapterTitle);
        }

        String trimmedTitle = chapterTitle.trim();
        boolean alreadyHasNumber = false;

        // 检查是否匹配冒号格式编号 (1:, 2:, 01:, 02:)
        if (trimmedTitle.matches("^\\d{1,2}[：:].*")) {
            alreadyHasNumber = true;
        }
        // 检查是否匹配点或空格格式编号 (1., 2., 01., 02.)
        else if (trimmedTitle.matches("^\\d{1,2}[\\.\\s].*")) {
            alreadyHasNumber = true;
        }

        // The test uses the trimmed text but the output keeps the original: ' Nouns ' with
        // chapterNumber 0 becomes '01.  Nouns '; %02d only sets a minimum width, so chapterNumber
        // 99 gives '100.'.
        if (!alreadyHasNumber) {
            // 格式化序号为两位数字（01, 02, ..., 10），仅供标题展示使用
            return String.format(Locale.US, "%02d. %s", chapterNumber + 1, chapterTitle);
        }
        return chapterTitle;
    }

    /**
     * 记住上次播放的章节位置
     */
    public void setLearnedLastTimeCourseTitle(Context context, String courseId, int position) {
        SharedPreferencesUtil.putInt(context, "learnedLastTime" + courseId, position);
    }

    /**
     * 获取上次播放的章节位置，没有记录时返回-1
     */
    public int loadLeanedLastTimeCourseTitle(Context context, String courseId) {
        // -1 means no saved position; check for it before indexing the chapter list.
        return SharedPreferencesUtil.getInt(context, "learnedLastTime" + courseId, -1);
    }

    /**
     * 获取学习进度
     */
    public MutableLiveData<String> getLearnedLastTimeCourseTitle() {
        if (null == learnedLastTimeCourseTitle) {
            learnedLastTimeCourseTitle = new MutableLiveData<>();
        }
        return learnedLastTimeCourseTitle;
    }

    /**
     * 获取课程总数
     */
    public MutableLiveData<String> getCourseTotalNum() {
        if (null == courseTotalNum) {
            courseTotalNum = new MutableLiveData<>();
        }
        return courseTotalNum;
    }

    /**
     * 获取收藏状态
     */
    public MutableLiveData<String> getIsCollectioned() {
        if (null == isCollectioned) {
            isCollectioned = new MutableLiveData<>();
        }
        return isCollectioned;
    }
}
