/*
 * Shows the study dashboard for one word level and starts learning, review and list screens for
 * it. onCreate binds the layout to WordsInfoModel and builds the popups and the three count
 * observers. loadWordsClassifyLexiconInfo then fetches the level's details, and setWordInfoData
 * copies them into wordInfoEntity and attaches the observers to the local review, mastered and
 * notebook counts. After that, loadData tops up the local word table from the server one batch at
 * a time. wordInfoEntity, wordBmobTotalNum and wordLocalDbTotalNum are shared by the observers,
 * loadData and the ClickProxy handlers, and onRestart reloads everything when the stored level has
 * changed.
 */
package com.sollevo.en.grammar.jetpack.words.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.ActivityWordsInfoBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity;
import com.sollevo.en.grammar.jetpack.words.model.WordsInfoModel;
import com.sollevo.en.grammar.utils.AudioPlayerUtil;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.CompleteDialog;
import com.sollevo.en.grammar.view.PubDialog;
import com.sollevo.en.grammar.jetpack.common.ComDefinConstant;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import java.io.Serializable;
import java.util.List;

/**
 * 单词基础学习首页
 */
public class WordsInfoActivity extends BaseActivity {
    /**
     * Generated binding for activity_words_info; onCreate gives it a ClickProxy for the layout's
     * click handlers and the view model as its data.
     */
    ActivityWordsInfoBinding binding;
    
    /**
     * Holds the current classify and isShuffle values plus the LiveData the layout reads; it is
     * created before the binding because setData needs it.
     */
    WordsInfoModel viewModel;

    /**
     * Selecting an item writes the mode to the "word_learn_model" preference, and setWordInfoData
     * reads it back on the next load.
     */
    XUISimplePopup learnExercisePopup;//学习模式
    /**
     * Selecting an item writes one of the word-count constants to the "word_learn_num" preference.
     */
    XUISimplePopup learnNumPopup;//学习单词数量

    /**
     * Shown when no new words remain to download, or when nothing is due for review and every word
     * has been learned.
     */
    CompleteDialog completeDialog;
    AudioPlayerUtil audioPlayerUtil;
    /**
     * A new instance is created on each level load. The three observers change it in place and
     * push the same object back through the view model so the binding redraws.
     */
    WordInfoEntity wordInfoEntity;
    /**
     * These references are kept so the observers can be removed from the previous level's LiveData
     * before re-observing, and again in onDestroy.
     */
    private LiveData<Integer> wordsReviewLiveData;
    private LiveData<Integer> wordsMasteredLiveData;
    private LiveData<Integer> wordsNoteBookLiveData;
    Observer<Integer> wordsReviewObserver;//待复习数量
    Observer<Integer> wordsMasteredObserver;//已掌握数量
    Observer<Integer> wordsNoteBookObserver;//单词本数量

    /**
     * Set from the local count inside loadData and reset to 0 after a delete. clickLearnNew
     * compares it against wordBmobTotalNum to decide whether to fetch more.
     */
    int wordLocalDbTotalNum = 0; //本地数据库的单词数量
    /**
     * Taken from the level's details in setWordInfoData. While it is 0, learning and review are
     * refused with a toast.
     */
    int wordBmobTotalNum = 0; //分类单词总数量
    /**
     * Batch size for getWordListFromBmob, with the local count as the offset. For example, a local
     * count of 200 and a total of 350 asks for up to 100 words starting at 200.
     */
    int limit = 100;//从服务器返回数据，每次返回100条，然后循环

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initData must assign the observers before the level-loading callback
        // reaches setWordInfoData, which passes them to observe.
        super.onCreate(savedInstanceState);
        //MVVM
        viewModel = new ViewModelProvider(this).get(WordsInfoModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_words_info);
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        binding.setLifecycleOwner(this);
        binding.setClick(new ClickProxy());
        binding.setData(viewModel);
        initView();
        initData();
        loadWordsClassifyLexiconInfo();
    }

    /**
     * Builds the three count observers. The review and mastered observers each compute learned =
     * their own count + the other count last stored on wordInfoEntity. For example, 5 to review
     * and 12 already mastered gives 17 learned.
     */
    private void initData() {
        wordsReviewObserver = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer count) {
                if (count != null) {
                    Logger.i("待复习单词数量：" + count);
                    //待复习数量
                    wordInfoEntity.setWordReviewNum(count);
                    int wordLearned = count;
                    //已掌握数量
                    wordLearned += wordInfoEntity.getWordMasteredNum();
                    wordInfoEntity.setWordLearnedNum(wordLearned);
                    // The per-level "shared_word_learned_count" preference is keyed by the
                    // classify tag. It is only ever raised here, so it keeps the highest learned
                    // total seen, even after the counts drop.
                    int localWordNum = SharedPreferencesUtil.getInt(WordsInfoActivity.this, "shared_word_learned_count" + wordInfoEntity.getWordClassifyTag(), 0);
                    if (wordLearned > localWordNum) {
                        SharedPreferencesUtil.putInt(WordsInfoActivity.this, "shared_word_learned_count" + wordInfoEntity.getWordClassifyTag(), wordLearned);
                    }
                    // A null count skips this whole update, so the entity keeps its previous
                    // values.
                    viewModel.getWordInfoEntity().setValue(wordInfoEntity);
                }
            }
        };
        wordsMasteredObserver = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer count) {
                if (count != null) {
                    Logger.i("已掌握单词数量：" + count);
                    //已掌握数量
                    int wordLearned = count;
                    //待复习数量
                    wordLearned += wordInfoEntity.getWordReviewNum();
                    wordInfoEntity.setWordLearnedNum(wordLearned);
                    int localWordNum = SharedPreferencesUtil.getInt(WordsInfoActivity.this, "shared_word_learned_count" + wordInfoEntity.getWordClassifyTag(), 0);
                    if (wordLearned > localWordNum) {
                        SharedPreferencesUtil.putInt(WordsInfoActivity.this, "shared_word_learned_count" + wordInfoEntity.getWordClassifyTag(), wordLearned);
                    }
                    wordInfoEntity.setWordMasteredNum(count);
                    viewModel.getWordInfoEntity().setValue(wordInfoEntity);
                }
            }
        };
        // Only the notebook count is updated here; notebook words are not added to the learned
        // total.
        wordsNoteBookObserver = new Observer<Integer>() {
            @Override
            public void onChanged(final Integer count) {
                if (count != null) {
                    Logger.i("单词本单词数量：" + count);
                    //单词本数量
                    wordInfoEntity.setWordNoteBookNum(count);
                    viewModel.getWordInfoEntity().setValue(wordInfoEntity);
                }
            }
        };
    }

    /**
     * Creates the audio player, the completion dialog and the two option popups, and opens each
     * popup below its row when the row is tapped.
     */
    private void initView() {
        binding.pubTitleBar.setActivity(this);
        audioPlayerUtil = new AudioPlayerUtil(this);
        completeDialog = new CompleteDialog(this, getString(R.string.word_learn_complete_title), getString(R.string.word_no_more_str2), getString(R.string.btn_confirm));

        learnExercisePopup = new XUISimplePopup<>(this, getResources().getStringArray(R.array.words_learn_model_array))
                .create(new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        // The label is set from the same string array the popup shows, so the
                        // array order must match the position checks below.
                        binding.learnModelText.setText(getResources().getStringArray(R.array.words_learn_model_array)[position]);
                        //练习题型
                        if (position == 0) {
                            SharedPreferencesUtil.putString(WordsInfoActivity.this, "word_learn_model", getString(R.string.shared_word_learn_model_exercise));
                        } else if (position == 1) {
                            //播放
                            SharedPreferencesUtil.putString(WordsInfoActivity.this, "word_learn_model", getString(R.string.shared_word_learn_model_play));
                        }
                    }
                });
        learnExercisePopup.setHasDivider(true);

        learnNumPopup = new XUISimplePopup<>(this, getResources().getStringArray(R.array.words_learn_num_array))
                .create(new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        binding.learnNumText.setText(getResources().getStringArray(R.array.words_learn_num_array)[position]);
                        // Positions 0, 1 and 2 map to the constants named 20, 50 and 100; the same
                        // mapping is reversed in setWordInfoData.
                        if (position == 0) {
                            SharedPreferencesUtil.putInt(WordsInfoActivity.this, "word_learn_num", ComDefinConstant.shared_word_learn_num_20);
                        } else if (position == 1) {
                            SharedPreferencesUtil.putInt(WordsInfoActivity.this, "word_learn_num", ComDefinConstant.shared_word_learn_num_50);
                        } else if (position == 2) {
                            SharedPreferencesUtil.putInt(WordsInfoActivity.this, "word_learn_num", ComDefinConstant.shared_word_learn_num_100);
                        }
                    }
                });
        learnNumPopup.setHasDivider(true);

        binding.learnModelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                learnExercisePopup.showDown(v);
            }
        });
        binding.learnNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                learnNumPopup.showDown(v);
            }
        });
    }

    //本地单词数量少于分类总数时，从bmob分批获取单词并存入本地
    private void loadData(final ComListener.GetDataListener dataListener) {
        // Loads at most one batch per call. It counts the local words for viewModel.classify and,
        // if there are fewer than wordBmobTotalNum, fetches the next batch from that offset,
        // inserts it, then reports success to dataListener. dataListener may be null when no
        // follow-up is needed.
        showLoadDialog();
        // Reset before the asynchronous count, so the field reads 0 until the count returns.
        wordLocalDbTotalNum = 0;
        viewModel.getLocalWordCountByLevel(WordsInfoActivity.this, viewModel.classify, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {
                int localNum = 0;
                // A result that is not an Integer counts as 0, which makes the fetch start from
                // offset 0.
                if (object instanceof Integer) {
                    localNum = (int) object;
                }
                wordLocalDbTotalNum = localNum;
                Logger.i("从本地获取单词数量：" + wordLocalDbTotalNum);
                Logger.i("wordLocalDbTotalNum：" + wordLocalDbTotalNum + "=====wordBmobTotalNum：" + wordBmobTotalNum);
                if (wordLocalDbTotalNum < wordBmobTotalNum) {
                    //本地单词库 小于 bmob单词库，则取单词
                    Logger.i("地单词库 小于 bmob单词库，则取单词");
                    viewModel.getWordListFromBmob(viewModel.classify, wordLocalDbTotalNum, limit, new ComListener.GetDataListener() {
                        @Override
                        public void getDataSuccess(Object object) {
                            List dbList = (List) object;
                            // A null or empty batch only closes the loading dialog; dataListener
                            // receives neither callback in this case.
                            if (dbList == null || dbList.size() <= 0) {
                                Logger.i("从bmob获取数据：" + (dbList == null ? 0 : dbList.size()));
                                dismissLoadDialog();
                                return;
                            }
                            Logger.i("从bmob获取数据成功：" + dbList.size());
                            // Success is reported only after the insert finishes, so a caller that
                            // re-queries the local table sees the new words.
                            viewModel.insertWordList(WordsInfoActivity.this, dbList, new ComListener.GetDataListener() {
                                @Override
                                public void getDataSuccess(Object object) {
                                    dismissLoadDialog();
                                    if (dataListener != null)
                                        dataListener.getDataSuccess("");
                                }

                                @Override
                                public void getDataFail(String data) {
                                    dismissLoadDialog();
                                    if (dataListener != null)
                                        dataListener.getDataFail(getString(R.string.toast_getdata_failure));
                                }
                            });
                        }

                        @Override
                        public void getDataFail(String data) {
                            // A failed fetch shows the message as a toast and does not call
                            // dataListener.
                            dismissLoadDialog();
                            showToast(data);
                        }
                    });
                } else {
                    // Local words already reach the level total, so the caller is told to continue
                    // without a fetch.
                    dismissLoadDialog();
                    if (dataListener != null)
                        dataListener.getDataSuccess("");
                }
            }

            @Override
            public void getDataFail(String data) {
                dismissLoadDialog();
                showToast(data);
            }
        });
    }

    //获取单词分类词库基本信息
    private void loadWordsClassifyLexiconInfo() {
        // A fresh entity is used so that counts from the previous level do not carry over before
        // the new observers report.
        if (wordInfoEntity != null) {
            wordInfoEntity = null;
        }
        wordInfoEntity = new WordInfoEntity();
        // The level comes from the "word_class_level" preference, with the word_class_chuji string
        // as the default; onRestart compares against this same value.
        viewModel.classify = SharedPreferencesUtil.getString(getApplicationContext(), "word_class_level", getString(R.string.word_class_chuji));
        viewModel.getWordsClassifyLexiconInfo(viewModel.classify, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {
                WordClassifyEntity wordClassifyEntity = (WordClassifyEntity) object;
                // The order matters: setWordInfoData sets wordBmobTotalNum, which loadData
                // compares against, so it must run first.
                setWordInfoData(wordClassifyEntity);
                loadData(null);
            }

            @Override
            public void getDataFail(String data) {
                // On failure the previous LiveData subscriptions stay in place and wordInfoEntity
                // stays empty.
                showToast(data);
            }
        });
    }

    /**
     * Copies the level details into wordInfoEntity and the view model, restores the saved learn
     * mode and word count into their LiveData, then observes the three local count queries for
     * this level.
     */
    private void setWordInfoData(WordClassifyEntity wordClassifyEntity) {
        viewModel.isShuffle = wordClassifyEntity.isWordClassifyIsShuffle();//乱序学习
        wordInfoEntity.setWordClassify(wordClassifyEntity.getWordClassifyTitle());//分类名称
        wordInfoEntity.setWordClassifyTag(wordClassifyEntity.getWordClassifyLevelTag());//分类等级
        wordInfoEntity.setWordClassifyDes(wordClassifyEntity.getWordClassifyDes());//分类简述
        wordInfoEntity.setLexiconDes(wordClassifyEntity.getWordClassifyLexiconDes());//单词本介绍
        wordBmobTotalNum = wordClassifyEntity.getWordsClassifyTotalNum();
        wordInfoEntity.setWordTotalNum(wordBmobTotalNum);//当前单词库单词数量

        //学习模式
        String learnModel = SharedPreferencesUtil.getString(WordsInfoActivity.this, "word_learn_model", getString(R.string.shared_word_learn_model_exercise));
        // A stored value that matches neither mode leaves learnModel unchanged.
        if (learnModel.equals(getString(R.string.shared_word_learn_model_exercise))) {
            viewModel.getLearnModel().setValue(getResources().getStringArray(R.array.words_learn_model_array)[0]);
        } else if (learnModel.equals(getString(R.string.shared_word_learn_model_play))) {
            viewModel.getLearnModel().setValue(getResources().getStringArray(R.array.words_learn_model_array)[1]);
        }

        int learnNum = SharedPreferencesUtil.getInt(WordsInfoActivity.this, "word_learn_num", ComDefinConstant.shared_word_learn_num_20);
        //学习单词数量
        switch (learnNum) {
            //20、50或者100个
            case ComDefinConstant.shared_word_learn_num_20:
                viewModel.getLearnNumStr().setValue(getResources().getStringArray(R.array.words_learn_num_array)[0]);
                break;
            case ComDefinConstant.shared_word_learn_num_50:
                viewModel.getLearnNumStr().setValue(getResources().getStringArray(R.array.words_learn_num_array)[1]);
                break;
            case ComDefinConstant.shared_word_learn_num_100:
                viewModel.getLearnNumStr().setValue(getResources().getStringArray(R.array.words_learn_num_array)[2]);
                break;
        }


        // The entity is pushed now so the title and total appear at once; the counts arrive later
        // through the observers.
        viewModel.getWordInfoEntity().setValue(wordInfoEntity);
        viewModel.getDate().setValue(BaseUtils.getCurrentDate(getString(R.string.date_format1)));
        //先移除旧的观察者，再重新观察
        if (wordsReviewLiveData != null) {
            wordsReviewLiveData.removeObserver(wordsReviewObserver);
        }
        wordsReviewLiveData = viewModel.getLocalWordsByLevelAndReviewCount(WordsInfoActivity.this, viewModel.classify);
        wordsReviewLiveData.observe(this, wordsReviewObserver);
        //先移除旧的观察者，再重新观察
        if (wordsMasteredLiveData != null) {
            wordsMasteredLiveData.removeObserver(wordsMasteredObserver);
        }
        wordsMasteredLiveData = viewModel.getLocalWordsByLevelAndMasteredCount(WordsInfoActivity.this, viewModel.classify);
        wordsMasteredLiveData.observe(this, wordsMasteredObserver);

        //先移除旧的观察者，再重新观察
        if (wordsNoteBookLiveData != null) {
            wordsNoteBookLiveData.removeObserver(wordsNoteBookObserver);
        }
        wordsNoteBookLiveData = viewModel.getLocalWordsByLevelAndNotebookCount(WordsInfoActivity.this, viewModel.classify);
        wordsNoteBookLiveData.observe(this, wordsNoteBookObserver);
    }


    /**
     * Click handlers the layout calls through the binding's click variable; the list and learning
     * handlers pass the current viewModel.classify on to the next screen.
     */
    public class ClickProxy {
        //单词分类切换
        public void clickWordLexiconToggle() {
            Intent intent = new Intent(WordsInfoActivity.this, WordsClassfyActivity.class);
            // When the user comes back after choosing another level, onRestart notices the change
            // in the preference and reloads.
            intent.putExtra("WordsClassfyActivity_lexiconToggle", true);
            startActivity(intent);
        }

        //词典查询
        public void clickWordBingSearch() {
            // Opens the in-app web view with a title and a dictionary page address passed as
            // extras.
            Intent intent = new Intent(WordsInfoActivity.this, WebviewLoadActivity.class);
            intent.putExtra("intent_title", "词典查询");
            intent.putExtra("intent_url", "https://m.iciba.com/a");
            startActivity(intent);
        }

        //待复习单词列表
        public void clickWordReviewList() {
            // The three list handlers differ only in the wordsType string, which selects review,
            // mastered or notebook words.
            Intent intent = new Intent(WordsInfoActivity.this, WordsActivity.class);
            intent.putExtra("WordsActivity_wordsType", "word_review");
            intent.putExtra("WordsInfoActivity_classify", viewModel.classify);
            startActivity(intent);
        }

        //已掌握单词列表
        public void clickWordMasterList() {
            Intent intent = new Intent(WordsInfoActivity.this, WordsActivity.class);
            intent.putExtra("WordsActivity_wordsType", "word_mastered");
            intent.putExtra("WordsInfoActivity_classify", viewModel.classify);
            startActivity(intent);
        }

        //单词本列表
        public void clickWordNoteList() {
            Intent intent = new Intent(WordsInfoActivity.this, WordsActivity.class);
            intent.putExtra("WordsActivity_wordsType", "word_notebook");
            intent.putExtra("WordsInfoActivity_classify", viewModel.classify);
            startActivity(intent);
        }

        //开始学习新单词
        public void clickLearnNew() {
            if (wordBmobTotalNum == 0) {
                showToast(R.string.words_no_data);
                return;
            }
            showLoadDialog();
            Logger.i("从本地获取新单词:" + viewModel.classify);
            viewModel.getLocalNewWordsByLevel(WordsInfoActivity.this, viewModel.classify, new ComListener.GetDataListener() {
                @Override
                @OptIn(markerClass = UnstableApi.class)
                public void getDataSuccess(Object object) {
                    dismissLoadDialog();
                    List dbList = (List) object;
                    if (dbList != null && dbList.size() > 0) {
                        // The list travels as a Serializable extra, together with the level's
                        // shuffle flag and classify tag.
                        startActivity(new Intent(WordsInfoActivity.this, WordsLearnActivity.class)
                                .putExtra("WordsLearnActivity_dblist", (Serializable) dbList)
                                .putExtra("WordsLearnActivity_isShuffle", viewModel.isShuffle)
                                .putExtra("WordsLearnActivity_classifyTag", wordInfoEntity.getWordClassifyTag()));
                        return;
                    }
                    Logger.i("wordLocalDbTotalNum：" + wordLocalDbTotalNum + "=====wordBmobTotalNum：" + wordBmobTotalNum);
                    // wordLocalDbTotalNum is the count from the last loadData run; after a delete
                    // it is 0, so this branch starts a fetch.
                    if (wordLocalDbTotalNum < wordBmobTotalNum) {
                        //本地单词库 小于 bmob单词库，则取单词
                        Logger.i("本地单词库 小于 bmob单词库，去取单词");
                        loadData(new ComListener.GetDataListener() {
                            @Override
                            public void getDataSuccess(Object object) {
                                // Re-running the whole handler queries the local table again now
                                // that the batch has been inserted.
                                clickLearnNew();
                            }

                            @Override
                            public void getDataFail(String data) {
                                showToast(data);
                            }
                        });
                    } else {
                        if (completeDialog != null)
                            completeDialog.show();
                    }
                }

                @Override
                public void getDataFail(String data) {
                    dismissLoadDialog();
                    showToast(data);
                }
            });
        }

        //开始复习单词
        public void clickReview() {
            if (wordBmobTotalNum == 0) {
                showToast(R.string.words_no_data);
                return;
            }
            showLoadDialog();
            viewModel.getLocalWordsByLevelAndReview(WordsInfoActivity.this, viewModel.classify, new ComListener.GetDataListener() {
                @Override
                @OptIn(markerClass = UnstableApi.class)
                public void getDataSuccess(Object object) {
                    dismissLoadDialog();
                    List dbList = (List) object;
                    if (dbList != null && dbList.size() > 0) {
                        startActivity(new Intent(WordsInfoActivity.this, WordsLearnActivity.class)
                                .putExtra("WordsLearnActivity_dblist", (Serializable) dbList)
                                .putExtra("WordsLearnActivity_isShuffle", viewModel.isShuffle)
                                .putExtra("WordsLearnActivity_classifyTag", wordInfoEntity.getWordClassifyTag()));
                        return;
                    }
                    if (wordInfoEntity.getWordLearnedNum() != wordBmobTotalNum) {
                        showToast(getString(R.string.word_no_review_data));
                    } else {
                        if (completeDialog != null)
                            completeDialog.show();
                    }
                }

                @Override
                public void getDataFail(String data) {
                    dismissLoadDialog();
                    showToast(data);
                }
            });


        }

        //删除单词所有学习数据
        public void clickDelWordLearnData() {
            // Asks for confirmation; only submit acts, and cancel and the third button do nothing.
            PubDialog pubDialog = new PubDialog(WordsInfoActivity.this, new PubDialog.OnClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void submit() {
                    // Deletes this level's local words and then resets wordLocalDbTotalNum, so the
                    // next learn request downloads again from offset 0.
                    viewModel.deleteWordsByLevel(WordsInfoActivity.this, viewModel.classify, new ComListener.GetDataListener() {
                        @Override
                        public void getDataSuccess(Object object) {
                            wordLocalDbTotalNum = 0;
                            // Plays a sound from the app's assets as feedback for the delete.
                            audioPlayerUtil.playAssetsResource("audio_delete.mp3");
                            showToast("删除成功");
                        }

                        @Override
                        public void getDataFail(String data) {
                            showToast(data);
                        }
                    });

                }

                @Override
                public void threeClick() {

                }
            });
            pubDialog.setTitle(getString(R.string.word_delete_word_learn_data_title));
            pubDialog.setMessage(getString(R.string.word_delete_word_learn_data_message));
            pubDialog.setIsShowCancel(true);
            pubDialog.setIsShowThree(false);
            pubDialog.show();
        }

        //警告信息
        public void clickWordWarning() {
            // A notice dialog with no cancel or third button; all three handlers are empty, so
            // closing it does nothing else.
            PubDialog pubDialog = new PubDialog(WordsInfoActivity.this, new PubDialog.OnClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void submit() {

                }

                @Override
                public void threeClick() {

                }
            });
            pubDialog.setTitle(getString(R.string.word_warning_title));
            pubDialog.setMessage(getString(R.string.word_warning_message));
            pubDialog.setIsShowCancel(false);
            pubDialog.setIsShowThree(false);
            pubDialog.show();
        }

    }

    /**
     * Overload for string resource ids; the other overload takes ready text such as server
     * messages.
     */
    private void showToast(int resouse) {
        BaseUtils.toast(this, resouse);
    }

    private void showToast(String resouse) {
        BaseUtils.toast(this, resouse);
    }

    /**
     * Releases the audio player and detaches the three observers from the LiveData they were last
     * attached to.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        audioPlayerUtil.onDestroy();
        if (wordsReviewLiveData != null) {
            wordsReviewLiveData.removeObserver(wordsReviewObserver);
        }
        if (wordsMasteredLiveData != null) {
            wordsMasteredLiveData.removeObserver(wordsMasteredObserver);
        }
        if (wordsNoteBookLiveData != null) {
            wordsNoteBookLiveData.removeObserver(wordsNoteBookObserver);
        }
    }

    /**
     * Reloads the level details only when a level was already set and the stored one now differs,
     * for example after the user picks a new level in WordsClassfyActivity. An empty current
     * classify skips the reload.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        //单词分类和词库信息
        String newClassify = SharedPreferencesUtil.getString(getApplicationContext(), "word_class_level", getString(R.string.word_class_chuji));
        Logger.i("newClassify:" + newClassify + "viewModel.classify:" + viewModel.classify);
        if (!TextUtils.isEmpty(viewModel.classify) && !viewModel.classify.equals(newClassify)) {
            // Assigning here is repeated inside loadWordsClassifyLexiconInfo, which reads the same
            // preference again.
            viewModel.classify = newClassify;
            loadWordsClassifyLexiconInfo();
        }

    }

}
