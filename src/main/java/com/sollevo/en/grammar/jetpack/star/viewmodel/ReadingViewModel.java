/*
 * Picks one reading per day for a level and prepares it for display. It queries Bmob for completed
 * readings of that level, ordered by orderNum. It then advances a position saved per level in
 * shared preferences, but only once per calendar date. The chosen entity's JSON fields for
 * questions, contents, words and grammars are parsed into lists, and the current reader settings
 * and the hide-Chinese flag are applied to each content item. The result is published through the
 * LiveData and an optional listener. A request counter makes sure only the newest query's callback
 * has any effect.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingContents;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingWords;
import com.sollevo.en.grammar.jetpack.star.utils.ReadingReaderSettings;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.util.List;

public class ReadingViewModel extends ViewModel {

    /**
     * Observers only receive an entity after its image, questions and all three parsed lists have
     * been attached in the query callback.
     */
    MutableLiveData<ReadingEntity> readingEntity = new MutableLiveData<>();
    /**
     * 每次请求的标识，只处理最新一次请求的回调
     */
    private int loadRequestId = 0;
    /**
     * Held only in memory here; callers can save and restore it under the key from
     * getGoneContentZhStateKey. It is read when a load finishes and by applyGoneContentZhToList.
     */
    private boolean goneContentZh = false;
    private static final String STATE_GONE_CONTENT_ZH = "state_gone_content_zh";

    /**
     * Without a listener, a query error or an empty result is shown to the user as a toast instead
     * of being reported.
     */
    public void getReadingListAndSetReadingEntity(Context context, String userClass) {
        getReadingListAndSetReadingEntity(context, userClass, null);
    }

    public MutableLiveData<ReadingEntity> getReadingEntity() {
        return readingEntity;
    }

    public boolean isGoneContentZh() {
        return goneContentZh;
    }

    public void setGoneContentZh(boolean goneContentZh) {
        this.goneContentZh = goneContentZh;
    }

    /**
     * Only flips the flag and returns the new value; content lists that are already loaded are not
     * changed by this call.
     */
    public boolean toggleGoneContentZh() {
        goneContentZh = !goneContentZh;
        return goneContentZh;
    }

    public String getGoneContentZhStateKey() {
        return STATE_GONE_CONTENT_ZH;
    }

    /**
     * Only the newest call is honoured. If this is called for level A and then for level B, a late
     * response for A is dropped and B's entity is the one published.
     */
    public void getReadingListAndSetReadingEntity(Context context, String level, ComListener.GetDataListener listener) {
        Logger.i("level:" + level);
        // The id is captured before the asynchronous query starts. The callback compares it with
        // the counter, so any response from an earlier call is ignored.
        loadRequestId++;
        final int requestId = loadRequestId;
        // The callback keeps the application context rather than the caller's context, because it
        // may run after the caller is gone.
        final Context appContext = context.getApplicationContext();
        BmobQuery<ReadingEntity> query = new BmobQuery<>();
        // Only readings flagged isComplete for the exact level string are fetched, sorted by
        // orderNum so that a position means the same item from day to day.
        query.addWhereEqualTo("isComplete", true);
        query.addWhereEqualTo("level", level);
        query.order("orderNum");

        query.findObjects(new FindListener<ReadingEntity>() {
            @Override
            public void done(List<ReadingEntity> readingEntityList, BmobException e) {
                // Stale responses return before any toast, listener call or preference write
                // happens.
                if (requestId != loadRequestId) {
                    return;
                }
                // On failure the message goes to the listener if there is one; otherwise a generic
                // retry toast is shown.
                if (e != null) {
                    Logger.e("getReadingList error: " + e.getMessage());
                    if (listener != null) {
                        listener.getDataFail(e.getMessage());
                    } else {
                        BaseUtils.toast(appContext.getString(R.string.toast_back_retry));
                    }
                } else {
                    if (readingEntityList != null && readingEntityList.size() > 0) {
                        // -1 means no saved position, so the first advance on a new day lands on
                        // index 0.
                        int listPosition = -1;
                        String lastDate = "";
                        // Each of the four known levels has its own pair of preference keys. Any
                        // other level keeps -1 and an empty date, always advances to 0, and saves
                        // nothing.
                        boolean isChuji = level.equals(appContext.getString(R.string.reading_class_chuji));
                        if (isChuji) {
                            listPosition = SharedPreferencesUtil.getInt(appContext, "reading_list_position", -1);
                            lastDate = SharedPreferencesUtil.getString(appContext, "reading_today_date", "");
                        } else if (level.equals(appContext.getString(R.string.reading_class_zhongji))) {
                            listPosition = SharedPreferencesUtil.getInt(appContext, "reading_list_position_zhongji", -1);
                            lastDate = SharedPreferencesUtil.getString(appContext, "reading_today_date_zhongji", "");
                        } else if (level.equals(appContext.getString(R.string.reading_class_jinjie))) {
                            listPosition = SharedPreferencesUtil.getInt(appContext, "reading_list_position_jinjie", -1);
                            lastDate = SharedPreferencesUtil.getString(appContext, "reading_today_date_jinjie", "");
                        } else if (level.equals(appContext.getString(R.string.reading_class_classic))) {
                            listPosition = SharedPreferencesUtil.getInt(appContext, "reading_list_position_classic", -1);
                            lastDate = SharedPreferencesUtil.getString(appContext, "reading_today_date_classic", "");
                        }

                        String todayDate = BaseUtils.getCurrentDate();
                        // On the same date the saved position is reused, so the reading stays
                        // fixed for the whole day.
                        if (!TextUtils.isEmpty(lastDate) && lastDate.equals(todayDate)) {
                        } else {
                            // 如果当前日期与记录的日期不同，则更新列表位置
                            if (listPosition < readingEntityList.size() - 1) {
                                // Advances by one and wraps at the end. With 5 items, position 2
                                // becomes 3, position 4 becomes 0, and -1 becomes 0.
                                listPosition++;
                            } else {
                                listPosition = 0;
                            }
                            // 保存新的列表位置，并更新记录的日期为当前日期
                            if (level.equals(appContext.getString(R.string.reading_class_chuji))) {
                                // The new position and today's date are written together, so later
                                // loads on the same day reuse this index.
                                SharedPreferencesUtil.putInt(appContext, "reading_list_position", listPosition);
                                SharedPreferencesUtil.putString(appContext, "reading_today_date", todayDate);
                            } else if (level.equals(appContext.getString(R.string.reading_class_zhongji))) {
                                SharedPreferencesUtil.putInt(appContext, "reading_list_position_zhongji", listPosition);
                                SharedPreferencesUtil.putString(appContext, "reading_today_date_zhongji", todayDate);
                            } else if (level.equals(appContext.getString(R.string.reading_class_jinjie))) {
                                SharedPreferencesUtil.putInt(appContext, "reading_list_position_jinjie", listPosition);
                                SharedPreferencesUtil.putString(appContext, "reading_today_date_jinjie", todayDate);
                            } else if (level.equals(appContext.getString(R.string.reading_class_classic))) {
                                SharedPreferencesUtil.putInt(appContext, "reading_list_position_classic", listPosition);
                                SharedPreferencesUtil.putString(appContext, "reading_today_date_classic", todayDate);
                            }
                        }

                        // Guards a saved position that no longer fits, for example position 7 on
                        // the same day after the list has shrunk to 5 items, which falls back to
                        // 0.
                        if (listPosition < 0 || listPosition >= readingEntityList.size()) {
                            listPosition = 0;
                        }
                        ReadingEntity readingEntity = readingEntityList.get(listPosition);
                        // 先处理封面图
                        ComImageEntity comImageEntity = new ComImageEntity();
                        // The cover image entity is only attached when the reading has an image
                        // file. Its size is fixed at 1080 by 333.
                        if (readingEntity.getImgUrl() != null) {
                            comImageEntity.setImageUrl(readingEntity.getImgUrl().getFileUrl());
                            comImageEntity.setWidth(1080);
                            comImageEntity.setHeight(333);
                            readingEntity.setComImageEntity(comImageEntity);
                        }

                        // 处理问题
                        Gson gson = new Gson();
                        // questions is a JSON string that is parsed into a single QuestionsEntity
                        // object.
                        ReadingEntity.QuestionsEntity questionsEntity = gson.fromJson(readingEntity.getQuestions(), ReadingEntity.QuestionsEntity.class);
                        readingEntity.setQuestionsEntity(questionsEntity);

                        // 处理内容
                        List<ReadingContents> readingContentList = gson.fromJson(readingEntity.getContents(), new TypeToken<List<ReadingContents>>() {
                        }.getType());
                        // 初始化 readingContentList 的样式
                        for (ReadingContents contentsInfo : readingContentList) {
                            // Every paragraph gets the text size, colour, font resource and line
                            // spacing currently stored by ReadingReaderSettings.
                            contentsInfo.setContentEnSize(ReadingReaderSettings.loadTextSize(appContext));
                            contentsInfo.setContentEnColor(ReadingReaderSettings.loadTextColor(appContext));
                            contentsInfo.setContentEnFontRes(ReadingReaderSettings.loadFont(appContext).fontRes);
                            contentsInfo.setContentEnLineSpacing(ReadingReaderSettings.loadLineSpacing(appContext));
                        }
                        // 处理单词
                        List<ReadingWords> readingWordsList = gson.fromJson(readingEntity.getWords(), new TypeToken<List<ReadingWords>>() {
                        }.getType());
                        // 处理语法
                        List<ReadingGrammars> readingGrammarsList = gson.fromJson(readingEntity.getGrammars(), new TypeToken<List<ReadingGrammars>>() {
                        }.getType());

                        // The parsed lists replace the raw JSON strings as the data used for
                        // display; the raw strings stay on the entity.
                        readingEntity.setReadingContentsList(readingContentList);
                        readingEntity.setReadingWordsList(readingWordsList);
                        readingEntity.setReadingGrammarsList(readingGrammarsList);
                        // Runs after the lists are attached, so the hide-Chinese flag from this
                        // view model also covers freshly loaded content.
                        applyGoneContentZhToList(readingContentList);

                        // The LiveData is updated before the listener runs, so both see the same
                        // fully prepared entity.
                        getReadingEntity().setValue(readingEntity);
                        if (listener != null) {
                            listener.getDataSuccess(readingEntity);
                        }
                    } else {
                        // A null or empty result is reported to the listener as the literal
                        // "empty", or as a no-content toast when there is no listener.
                        if (listener != null) {
                            listener.getDataFail("empty");
                        } else {
                            BaseUtils.toast("该类目暂无内容");
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the list is null or the flag is off. It only ever sets items to hidden; it
     * never clears the flag on items.
     */
    public void applyGoneContentZhToList(List<ReadingContents> contentsList) {
        if (contentsList == null || !goneContentZh) {
            return;
        }
        for (ReadingContents contentsInfo : contentsList) {
            contentsInfo.setGoneContentZh(true);
        }
    }
}
