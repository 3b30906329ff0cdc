/*
 * Holds the UI state of the word-learning screen as lazily created LiveData: the current
 * WordEntity, flags for answer, next-word bar and detail visibility, and a current-total text. It
 * also writes learning-state changes back to the Room word table. The DAO is built from the first
 * context given and then reused. Each update runs on the io scheduler, and its result is only
 * logged on the main thread.
 */
package com.sollevo.en.grammar.jetpack.words.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.room.dao.WordStateDbDao;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;
import com.sollevo.en.grammar.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WordsLearnModel extends ViewModel {


    /**
     * Each LiveData field starts null and is created on first access through its getter, so
     * observers and setters must use the getters.
     */
    MutableLiveData<WordEntity> wordEntity;

    MutableLiveData<Boolean> isSeeAnswer;
    MutableLiveData<Boolean> isShowNextWordBar;
    MutableLiveData<Boolean> isShowWordDetail;

    /**
     * 当前单词总数
     */
    MutableLiveData<String> wordCurrentTotal;

    WordStateDbDao wordStateDbDao;

    /**
     * 是否乱序
     */
    public boolean isShuffle;

    public WordsLearnModel() {
    }

    public MutableLiveData<Boolean> getIsSeeAnswer() {
        if (isSeeAnswer == null) {
            isSeeAnswer = new MutableLiveData<>();
        }
        return isSeeAnswer;
    }

    public MutableLiveData<Boolean> getIsShowNextWordBar() {
        if (isShowNextWordBar == null) {
            isShowNextWordBar = new MutableLiveData<>();
        }
        return isShowNextWordBar;
    }

    public MutableLiveData<Boolean> getIsShowWordDetail() {
        if (isShowWordDetail == null) {
            isShowWordDetail = new MutableLiveData<>();
        }
        return isShowWordDetail;
    }

    public MutableLiveData<String> getWordCurrentTotal() {
        if (wordCurrentTotal == null) {
            wordCurrentTotal = new MutableLiveData<>();
        }
        return wordCurrentTotal;
    }

    public MutableLiveData<WordEntity> getWordEntity() {
        if (wordEntity == null) {
            wordEntity = new MutableLiveData<>();
        }
        return wordEntity;
    }

    /**
     * The context is used only on the first call; later calls return the cached DAO whatever
     * context is passed.
     */
    public WordStateDbDao getWordStateDbDao(Context context) {
        if (wordStateDbDao == null) {
            wordStateDbDao = EnDataBase.getInstance(context).getWordStateDbDao();
        }
        return wordStateDbDao;
    }

    /**
     * 更新单词状态
     */
    public void updateWordStateDb(Context context, WordStateDbEntity wordStateDbEntity) {
        // Nothing is written until subscribe runs. The Integer the DAO emits for the update is
        // only logged, so callers get no notice of success or failure.
        getWordStateDbDao(context).updateWord(wordStateDbEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Logger.i("updateWordStateDb:" + integer);
            }
        });
    }
}
