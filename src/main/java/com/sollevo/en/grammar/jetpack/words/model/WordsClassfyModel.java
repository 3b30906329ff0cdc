/*
 * Parses the word-category JSON held in a cached settings parameter into WordClassifyEntity
 * objects and publishes them through LiveData. The entry whose level matches the level saved in
 * shared preferences is marked selected. getWordClassifyListFromBmobSett refreshes the settings
 * remotely first, then parses through handleSettLoaded. Missing or empty data ends in a failure
 * toast. selectWordsClassify later publishes copies with the selection moved and saves that level
 * for the next load.
 */
package com.sollevo.en.grammar.jetpack.words.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WordsClassfyModel extends AndroidViewModel {

    /**
     * Created in the constructor, so getWordsClassifyList never returns null, but its value stays
     * null until a parse succeeds.
     */
    MutableLiveData<List<WordClassifyEntity>> wordsClassifyList;

    public WordsClassfyModel(@NonNull Application application) {
        super(application);
        wordsClassifyList = new MutableLiveData<>();
    }

    /**
     * Created lazily by getWordClassifyBottomDes; each load sets it to the sett's third value.
     */
    MutableLiveData<String> wordClassifyBottomDes;

    SettParam wordsClassifySett;

    /**
     * Replaced on each load; its entities are the same objects published in wordsClassifyList.
     */
    List<WordClassifyEntity> initWordsClassifyList = new ArrayList<>();

    public static void handleSettLoaded(WordsClassfyModel model) {
        model.getWordsClassifyListFromSettJson();
    }

    /**
     * 从Sett中获取单词分类列表
     */
    private void getWordsClassifyListFromSettJson() {

        //读取Sett保存的单词分类
        wordsClassifySett = ComBusinessUtils.getInstance().getSettParam("wiBkfWWJ");
        // A null sett, an empty JSON string and an empty or null parse result each end in the same
        // failure toast.
        if (wordsClassifySett != null) {
            getWordClassifyBottomDes().setValue(wordsClassifySett.getSettThree());
            String wordsClassifyList = wordsClassifySett.getSettOne();
            // settOne is parsed by default, and settTwo only when the update params exist and
            // their seventh value is not "true". For example, settSeven "false" selects settTwo,
            // while a null appVerUpdate keeps settOne.
            if (App.app.appVerUpdate != null && !App.app.appVerUpdate.getSettSeven().equals("true")) {
                wordsClassifyList = wordsClassifySett.getSettTwo();
            }

            if (!TextUtils.isEmpty(wordsClassifyList)) {

                //将单词分类json字符串转化Java对象
                Gson gson = new Gson();
                Type type = new TypeToken<List<WordClassifyEntity>>() {
                }.getType();
                initWordsClassifyList = gson.fromJson(wordsClassifyList, type);
                // Only a non-empty list is published. The earlier choice is read from the
                // word_class_level preference, which falls back to the word_class_chuji string
                // when nothing has been saved.
                if (initWordsClassifyList != null && initWordsClassifyList.size() > 0) {

                    //获取上次选择的单词分类
                    String wordClassifyLevel = SharedPreferencesUtil.getSharedPreferences(getApplication()).getString("word_class_level", getApplication().getString(R.string.word_class_chuji));
                    Logger.i("wordClassifyLevel:" + wordClassifyLevel);

                    //初始化选择单词分类
                    for (WordClassifyEntity classifyEntity : initWordsClassifyList) {
                        // Every entry whose level equals the saved level is selected and all
                        // others are cleared, so a saved level that matches nothing leaves no
                        // entry selected.
                        if (wordClassifyLevel.equals(classifyEntity.getWordClassifyLevel())) {
                            classifyEntity.setWordClassifySelected(true);
                        } else {
                            classifyEntity.setWordClassifySelected(false);
                        }
                    }

                    this.wordsClassifyList.setValue(initWordsClassifyList);

                } else {
                    BaseUtils.toast(getApplication(), getApplication().getString(R.string.load_words_classify_failure));
                }

            } else {
                BaseUtils.toast(getApplication(), getApplication().getString(R.string.load_words_classify_failure));
            }
        } else {
            BaseUtils.toast(getApplication(), getApplication().getString(R.string.load_words_classify_failure));
        }
    }

    public MutableLiveData<String> getWordClassifyBottomDes() {
        if (wordClassifyBottomDes == null) {
            wordClassifyBottomDes = new MutableLiveData<>();
        }
        return wordClassifyBottomDes;
    }

    /**
     * Only a successful remote refresh re-reads the cached sett; a failure shows a toast and
     * leaves the published list unchanged.
     */
    public void getWordClassifyListFromBmobSett() {
        ComBusinessUtils.getInstance().getSettParam(new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                handleSettLoaded(WordsClassfyModel.this);
            }

            @Override
            public void getDataFail(String desc) {
                BaseUtils.toast(getApplication(), getApplication().getString(R.string.load_words_classify_failure));
            }
        });
    }

    public MutableLiveData<List<WordClassifyEntity>> getWordsClassifyList() {
        return wordsClassifyList;
    }

    /**
     * Expects the list to have been published and position to be a valid index. Each entry is
     * copied into a new WordClassifyEntity rather than changed in place, so observers receive a
     * new list of new objects, with only the selected flag recomputed.
     */
    public void selectWordsClassify(int position, ComListener.ClickListener listener) {

        List<WordClassifyEntity> wordClassifyEntities = getWordsClassifyList().getValue();
        List<WordClassifyEntity> wordClassifyEntities1 = new ArrayList<>();
        for (int i = 0; i < wordClassifyEntities.size(); i++) {
            WordClassifyEntity wordClassifyEntiy = wordClassifyEntities.get(i);

            WordClassifyEntity wordClassifyEntity1 = new WordClassifyEntity();
            wordClassifyEntity1.setWordClassifyDes(wordClassifyEntiy.getWordClassifyDes());
            wordClassifyEntity1.setWordClassifyLexiconDes(wordClassifyEntiy.getWordClassifyLexiconDes());
            wordClassifyEntity1.setWordClassifyTitle(wordClassifyEntiy.getWordClassifyTitle());
            wordClassifyEntity1.setWordsClassifyTotalNum(wordClassifyEntiy.getWordsClassifyTotalNum());
            wordClassifyEntity1.setWordClassifyLevel(wordClassifyEntiy.getWordClassifyLevel());
            // Only the copy at position ends up selected; for example, position 2 in a list of
            // four selects just the third entry.
            if (i == position) {
                wordClassifyEntity1.setWordClassifySelected(true);
            } else {
                wordClassifyEntity1.setWordClassifySelected(false);
            }
            wordClassifyEntities1.add(wordClassifyEntity1);
        }
        // Stored under the key the load reads, so the next parse restores this choice.
        SharedPreferencesUtil.putString(getApplication(), "word_class_level", wordClassifyEntities1.get(position).getWordClassifyLevel());
        getWordsClassifyList().setValue(wordClassifyEntities1);
        // Called after the new list is set, so the listener sees the updated selection.
        listener.onClick(position);
    }
}
