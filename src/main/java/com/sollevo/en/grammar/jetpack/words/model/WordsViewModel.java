/*
 * Pages review, notebook and mastered word lists for a level out of the local Room state table and
 * publishes them as a growing WordEntity list through wordList. Each loader computes an offset
 * from its page argument and queries on the io scheduler. The rows are then passed on the main
 * thread to setWordsData, which appends them and sets isHaveMoreWords. The public page field, not
 * the page argument, decides whether rows start the list or extend it, so callers must keep the
 * two in step.
 */
package com.sollevo.en.grammar.jetpack.words.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.jetpack.room.dao.WordStateDbDao;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;
import com.sollevo.en.grammar.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WordsViewModel extends AndroidViewModel {

    MutableLiveData<List<WordEntity>> wordList;
    /**
     * Collects page-one words; this same list object is what gets published for page one.
     */
    List<WordEntity> wordInitialList;
    /**
     * 本地存储的单词实体列表
     */
    public List<WordStateDbEntity> wordStateList;
    /**
     * 临时列表
     */
    public List<WordStateDbEntity> wordStateTempList;
    public boolean isHaveMoreWords;
    WordStateDbDao wordDao;
    /**
     * 列表分页参数
     */
    public int page = 1;
    /**
     * Page size; a page that comes back full to this limit is taken to mean more rows may follow.
     */
    int limit = 20;
    /**
     * 单词分类
     */
    public String wordsClassify;
    /**
     * 词库级别
     */
    public String wordsType;

    public WordsViewModel(@NonNull Application application) {
        super(application);
        Logger.i("public WordsViewModel");
        wordList = new MutableLiveData<>();
        wordInitialList = new ArrayList<>();
        wordStateList = new ArrayList<>();
        wordStateTempList = new ArrayList<>();
        wordDao = EnDataBase.getInstance(getApplication()).getWordStateDbDao();
    }

    public MutableLiveData<List<WordEntity>> getWordList() {
        return wordList;
    }

    /**
     * 获取复习单词列表
     *
     * @param level 词库难度
     * @param page  页码
     */
    public void getReviewWords(String level, int page) {
        // Pages are one-based: page 1 reads from offset 0, and page 3 from (3 - 1) * 20 = 40.
        int offset = (page - 1) * limit;
        wordDao.getLocalWordsByLevelAndReview(level, limit, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WordStateDbEntity>>() {
            @Override
            public void accept(List<WordStateDbEntity> wordStateDbEntities) throws Exception {
                applyWordsData(WordsViewModel.this,wordStateDbEntities);
            }
        });
    }
    /**
     * 获取生词单词列表
     *
     * @param level 词库难度
     * @param page  页码
     */
    public void getNotebookWords(String level, int page) {
        int offset = (page - 1) * limit;
        //获取生词本数据
        wordDao.getLocalWordsByLevelAndNotebook(level, limit, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WordStateDbEntity>>() {
            @Override
            public void accept(List<WordStateDbEntity> wordStateDbEntities) throws Exception {
                applyWordsData(WordsViewModel.this,wordStateDbEntities);
            }
        });
    }

    /**
     * 获取已掌握列表
     *
     * @param level 词库难度
     * @param page  页码
     */
    public void getMasteredWords(String level, int page) {
        int offset = (page - 1) * limit;

        wordDao.getLocalWordsByLevelAndMastered(level, limit, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WordStateDbEntity>>() {
            @Override
            public void accept(List<WordStateDbEntity> wordStateDbEntities) {
                applyWordsData(WordsViewModel.this, wordStateDbEntities);
            }
        });
    }

    public static void applyWordsData(WordsViewModel wordsViewModel, List<WordStateDbEntity> wordStateDbEntities) {
        wordsViewModel.setWordsData(wordStateDbEntities);
    }

    /**
     * A null list is ignored. Every row is also appended to wordStateList, so it keeps the state
     * rows behind all the pages loaded so far.
     */
    private void setWordsData(List<WordStateDbEntity> wordStateDbEntities) {
        if (wordStateDbEntities != null) {
            wordStateList.addAll(wordStateDbEntities);
            if (page == 1) {
                Logger.i("从本地获取[复习单词]：" + wordStateDbEntities.size());

                for (WordStateDbEntity wordStateDbEntity : wordStateDbEntities) {
                    wordInitialList.add(wordStateDbEntity.getWordEntity());
                }

                // A full page sets isHaveMoreWords, so 20 rows gives true and 13 gives false. A
                // last page that is exactly full also gives true, so the next load may return
                // nothing.
                if (wordStateDbEntities.size() >= limit) {
                    isHaveMoreWords = true;
                } else {
                    isHaveMoreWords = false;
                }

                wordList.setValue(wordInitialList);

            } else {
                // Later pages need an earlier page to have set a value. The current list is copied
                // into a new ArrayList and extended, so observers receive a new list object.
                List<WordEntity> wordEntities = wordList.getValue();

                List<WordEntity> wordEntities1 = new ArrayList<>();
                for (WordStateDbEntity wordStateDbEntity : wordStateDbEntities) {
                    wordEntities1.add(wordStateDbEntity.getWordEntity());
                }

                List<WordEntity> wordEntities2 = new ArrayList<>(wordEntities);
                wordEntities2.addAll(wordEntities1);

                if (wordStateDbEntities.size() >= limit) {
                    isHaveMoreWords = true;
                } else {
                    isHaveMoreWords = false;
                }
                wordList.setValue(wordEntities2);
            }
        }
    }
}
