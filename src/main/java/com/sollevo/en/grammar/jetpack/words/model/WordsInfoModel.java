/*
 * Serves the word-information screens from three sources: the cached settings parameter holding
 * the category JSON, the local Room table of per-word learning state, and Bmob queries over the
 * word table. Room calls subscribe on the io scheduler and deliver on the main thread, while the
 * insert runs on a plain thread and posts back through XUtil. Results go to a
 * ComListener.GetDataListener, except the three counts, which return LiveData from the DAO. The
 * DAO is built from the first context passed in and then reused.
 */
package com.sollevo.en.grammar.jetpack.words.model;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.room.dao.WordStateDbDao;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.xuexiang.xutil.XUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class WordsInfoModel extends AndroidViewModel {

    /**
     * These LiveData fields start null and are created by their getters, so callers should go
     * through the getters.
     */
    MutableLiveData<String> date;

    MutableLiveData<String> learnModel;
    MutableLiveData<String> learnNumStr;
    MutableLiveData<WordInfoEntity> wordInfoEntity;

    /**
     * Set on the first getWordDao call from that call's context and reused by every later query.
     */
    WordStateDbDao wordDao;

    /**
     * 分类
     */
    public String classify;

    /**
     * 是否乱序
     */
    public boolean isShuffle;

    public WordsInfoModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getDate() {
        if (date == null) {
            date = new MutableLiveData<>();
        }
        return date;
    }

    public MutableLiveData<String> getLearnModel() {
        if (learnModel == null) {
            learnModel = new MutableLiveData<>();
        }
        return learnModel;
    }

    public MutableLiveData<String> getLearnNumStr() {
        if (learnNumStr == null) {
            learnNumStr = new MutableLiveData<>();
        }
        return learnNumStr;
    }

    public WordStateDbDao getWordDao(Context context) {
        if (wordDao == null) {
            wordDao = EnDataBase.getInstance(context).getWordStateDbDao();
        }
        return wordDao;
    }

    public MutableLiveData<WordInfoEntity> getWordInfoEntity() {
        if (wordInfoEntity == null) {
            wordInfoEntity = new MutableLiveData<>();
        }
        return wordInfoEntity;
    }

    /**
     * Uses the same settOne/settTwo choice as WordsClassfyModel, then passes the first entry whose
     * level equals wordClassifyLevel to getDataSuccess. A null sett, empty JSON or empty list
     * calls getDataFail. If the list is non-empty but no entry matches, neither callback runs.
     */
    public void getWordsClassifyLexiconInfo(String wordClassifyLevel, ComListener.GetDataListener listener) {

        SettParam wordsClassifySett = ComBusinessUtils.getInstance().getSettParam("wiBkfWWJ");
        if (wordsClassifySett != null) {
            String wordsClassifyList = wordsClassifySett.getSettOne();

            if (App.app.appVerUpdate != null && !App.app.appVerUpdate.getSettSeven().equals("true")) {
                wordsClassifyList = wordsClassifySett.getSettTwo();
            }

            if (!TextUtils.isEmpty(wordsClassifyList)) {

                //将json字符串转化Java对象
                Gson gson = new Gson();
                Type type = new TypeToken<List<WordClassifyEntity>>() {
                }.getType();
                List<WordClassifyEntity> wordClassifyList = gson.fromJson(wordsClassifyList, type);
                if (wordClassifyList != null && wordClassifyList.size() > 0) {

                    for (WordClassifyEntity entity : wordClassifyList) {
                        // wordClassifyLevel is the receiver of equals, so it must not be null.
                        if (wordClassifyLevel.equals(entity.getWordClassifyLevel())) {
                            listener.getDataSuccess(entity);
                            break;
                        }
                    }

                } else {
                    listener.getDataFail(getApplication().getString(R.string.load_words_classify_failure));
                }

            } else {
                listener.getDataFail(getApplication().getString(R.string.load_words_classify_failure));
            }
        } else {
            listener.getDataFail(getApplication().getString(R.string.load_words_classify_failure));
        }
    }

    /**
     * The three count methods return Room LiveData straight from the DAO, so observers are updated
     * as the word table changes.
     */
    public LiveData<Integer> getLocalWordsByLevelAndNotebookCount(Context context, String level) {
        return getWordDao(context).getLocalWordsByLevelAndNotebookCount(level);
    }

    public LiveData<Integer> getLocalWordsByLevelAndReviewCount(Context context, String level) {
        return getWordDao(context).getLocalWordsByLevelAndReviewCount(level);
    }

    public LiveData<Integer> getLocalWordsByLevelAndMasteredCount(Context context, String level) {
        return getWordDao(context).getLocalWordsByLevelAndMasteredCount(level);
    }

    /**
     * 复习单词列表
     */
    public void getLocalWordsByLevelAndReview(Context context, String level, ComListener.GetDataListener listener) {
        // Reads at most limit (100) rows from offset 0, so only the first page of review words
        // reaches the listener, on the main thread.
        getWordDao(context).getLocalWordsByLevelAndReview(level, limit, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WordStateDbEntity>>() {
            @Override
            public void accept(List<WordStateDbEntity> wordStateDbEntities) throws Exception {
                Logger.i("从本地获取[复习单词]：" + wordStateDbEntities.size());
                listener.getDataSuccess(wordStateDbEntities);
            }
        });
    }

    /**
     * Page size shared by both local list queries here; as an instance field it is set before any
     * method runs, even though it is declared below its first use.
     */
    int limit = 100;

    /**
     * 新单词列表
     */
    public void getLocalNewWordsByLevel(Context context, String level, ComListener.GetDataListener listener) {

        // Same shape as the review query, for the rows the DAO returns as new words at this level.
        getWordDao(context).getLocalWordsByLevelNewWord(level, limit, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WordStateDbEntity>>() {
            @Override
            public void accept(List<WordStateDbEntity> wordStateDbEntities) throws Exception {
                Logger.i("从本地获取[新单词]：" + wordStateDbEntities.size());
                listener.getDataSuccess(wordStateDbEntities);
            }
        });
    }

    /**
     * Only forwards to the count query, so the listener receives a count, not a word list.
     */
    @Deprecated
    public void getLocalWordsByLevel(Context context, String level, ComListener.GetDataListener listener) {
        getLocalWordCountByLevel(context,level,listener);
    }

    public void getLocalWordCountByLevel(Context context, String level, ComListener.GetDataListener listener) {

        // A null count is reported as 0, so success always delivers an Integer. Errors go to
        // ErrorHandlerConsumer, which sends the generic toast_getdata_failure text.
        getWordDao(context).getWordCountByLevel(level).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                count -> {
                    if (count == null) {
                        count = 0;
                    }
                    listener.getDataSuccess(count);
                }
                , new ErrorHandlerConsumer(context, listener));
    }

    /**
     * Wraps each WordEntity in a new state row that copies its word and level, with the notebook,
     * review and mastered flags all false. insertWords returns its ids synchronously, so it runs
     * on a new thread to keep database work off the main thread. The listener is then called on
     * the UI thread with an empty string.
     */
    public void insertWordList(Context context, List<WordEntity> wordList, ComListener.GetDataListener listener) {

        List<WordStateDbEntity> wordStateDbEntities = new ArrayList<>();
        for (WordEntity wordEntity : wordList) {
            WordStateDbEntity wordStateDbEntity = new WordStateDbEntity();
            wordStateDbEntity.setWordEntity(wordEntity);
            wordStateDbEntity.setWordStr(wordEntity.getWordStr());
            wordStateDbEntity.setWordLevel(wordEntity.getWordLevel());
            wordStateDbEntity.setAddNotebook(false);
            wordStateDbEntity.setReview(false);
            wordStateDbEntity.setMastered(false);
            wordStateDbEntities.add(wordStateDbEntity);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Long> insertIds = getWordDao(context).insertWords(wordStateDbEntities);

                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // insertIds holds the ids the DAO returned for the rows passed in.
                        Logger.i("插入数据：" + insertIds.size());
                        listener.getDataSuccess("");
                    }
                });
            }
        }).start();
    }

    /**
     * Needs at least two entries. The word strings of the first two are put into a set, and the
     * query asks Bmob for up to 20 WordEntity rows whose wordStr is not among them.
     */
    private void getWordListFromBmob(List<WordEntity> wordEntities) {
        List<WordEntity> wordEntities1 = new ArrayList<>();
        wordEntities1.add(wordEntities.get(0));
        wordEntities1.add(wordEntities.get(1));
        Set<String> wordStrings = (Set<String>) wordEntities1.stream().map(new WordStrFunction()).collect(Collectors.toSet());

        BmobQuery<WordEntity> bmobQuery = new BmobQuery<>();
        List<String> list = new ArrayList<>(wordStrings);
        bmobQuery.addWhereNotContainedIn("wordStr", list);
        bmobQuery.setLimit(20);
        bmobQuery.findObjects(new FindListener<WordEntity>() {
            @Override
            public void done(List<WordEntity> list, BmobException e) {

            }
        });
    }

    /**
     * Pages through Bmob rows with this level and isComplete true. position is the number of rows
     * skipped and limit is the page size, so position 40 with limit 20 asks for rows 41 to 60.
     * Failure passes an empty string to getDataFail.
     */
    public void getWordListFromBmob(String level, int position, int limit, ComListener.GetDataListener listener) {
        Logger.i("从bmob获取单词列表：" + level + " skip:" + position + " limit:" + limit);
        BmobQuery<WordEntity> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("wordLevel", level);
        bmobQuery.addWhereEqualTo("isComplete", true);
        bmobQuery.setLimit(limit);
        bmobQuery.setSkip(position);
        bmobQuery.findObjects(new FindListener<WordEntity>() {
            @Override
            public void done(List<WordEntity> list, BmobException e) {
                if (e == null) {
                    listener.getDataSuccess(list);
                } else {
                    listener.getDataFail("");
                }
            }
        });
    }

    /**
     * 删除单词学习记录
     */
    public void deleteWordsByLevel(Context context, String level, ComListener.GetDataListener listener) {

        // Removes the state rows for the level and only logs the DAO's result; the listener gets
        // an empty string, and errors go through ErrorHandlerConsumer.
        getWordDao(context).deleteWordsByLevel(level).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Logger.i("清空单词学习所有数据：" + integer);
                listener.getDataSuccess("");
            }
        }, new ErrorHandlerConsumer(context, listener));
    }

    /**
     * ErrorHandlerConsumer calls this for every subscription it handles; the throwable is not
     * read, so each failure gives the same toast_getdata_failure text.
     */
    public static void reportWordCountError(ComListener.GetDataListener listener, Context context, Throwable throwable) {
        listener.getDataFail(context.getResources().getString(R.string.toast_getdata_failure));
    }
}
