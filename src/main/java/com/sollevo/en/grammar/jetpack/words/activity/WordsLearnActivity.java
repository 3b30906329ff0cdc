/*
 * Runs a word-study session over a list of word-state records passed in by intent, showing one
 * word at a time in either an exercise mode (pick the right meaning from up to four shuffled
 * options) or a play mode (word audio, then Chinese meaning by TTS, then auto-advance). onCreate
 * must call getIntents, then initView, then initData; initData builds randomItems and calls
 * setViewModelData, which renders the word at currentIndex. currentIndex is shared state that
 * indexes both randomItems and wordStateDbList, which stay aligned because randomItems is a prefix
 * of wordsList, built in step with the filtered wordStateDbList. Advancing goes through nextWord
 * or the play-mode completion chain, and both pass passesWordsLearnVipCheck before incrementing
 * the index.
 */
package com.sollevo.en.grammar.jetpack.words.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.ActivityWordsLearnBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComMethod;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView;
import com.sollevo.en.grammar.jetpack.words.adapter.WordOptionsAdapter;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;
import com.sollevo.en.grammar.jetpack.words.model.WordsLearnModel;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@UnstableApi public class WordsLearnActivity extends BaseActivity {
    ActivityWordsLearnBinding binding;
    WordsLearnModel viewModel;
    XUISimplePopup playerPopup;
    CompleteDialog completeDialog;
    List<WordEntity> wordsList;//所有单词数据
    List<WordEntity> randomItems;//随机选出的单词数据
    WordOptionsAdapter optionsAdapter;
    LayoutInflater inflater;
    /**
     * Holds the options built for the current word before they are copied into tempList2 and
     * shuffled; cleared and rebuilt on each exercise-mode render.
     */
    List<WordParaphraseEntity> randomOptionsList;
    /**
     * Scratch copy of every valid word, used only to draw the wrong-answer options for the current
     * word.
     */
    List<WordEntity> wordsParaphraseList;
    AudioPlayerUtil audioPlayerUtil;

    String wordsFrom = "";//从哪里进入的此界面
    //数据库list
    List<WordStateDbEntity> wordStateDbList;
    /**
     * Below this learned count, advancing and answering are never gated.
     */
    private static final int WORDS_FREE_LEARNED_COUNT = 100;
    /**
     * At or above this count, every gated action calls checkVip with this fixed value instead of
     * the current position.
     */
    private static final int WORDS_STRICT_LEARNED_COUNT = 200;
    /**
     * Read once in initData from a preference key that includes classifyLevelTag; it selects which
     * branch passesWordsLearnVipCheck takes.
     */
    int wordLearnedCount = 0;
    /**
     * Shared index into both randomItems and wordStateDbList; it only moves forward, one step at a
     * time.
     */
    int currentIndex = 0;
    /**
     * 1 selects getWordPhoneticE and 2 selects getWordPhoneticM for display, and the same value is
     * passed to getYouDaoUrl for every audio URL built here.
     */
    int wordPlayType = 1;
    /**
     * Either "player_mediaplayer" or "player_qiniu"; passed to playContentZhFromBaidu when the
     * meaning is spoken in play mode.
     */
    String player_select;
    /**
     * Compared against the play and exercise string resources to choose how setViewModelData
     * renders a word.
     */
    String learn_model;
    String classifyLevelTag;
    /**
     * Cleared when the last word finishes, on back and on destroy, so a late TTS completion
     * callback returns instead of advancing or showing the dialog again.
     */
    boolean isWordAutoPlay = true;
    /**
     * The one list instance handed to the options adapter; it is cleared and refilled in place,
     * and notifyDataSetChanged is called afterwards, so it must never be reassigned.
     */
    ArrayList<WordParaphraseEntity> tempList2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_words_learn);
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        // NewInstanceFactory builds WordsLearnModel through its no-argument constructor, scoped to
        // this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WordsLearnModel.class);
        binding.setLifecycleOwner(this);
        binding.setData(viewModel);
        binding.setClick(new ClickProxy());

        // getIntents has already called finish() when it returns false, so the view and data
        // setup, which both need the word list, are skipped.
        if (!getIntents()){
            return;
        }
        initView();
        initData();
    }

    private boolean getIntents() {
        //获取传过来的wordStateDbList
        Intent intent = getIntent();
        // The cast is unchecked; any exception thrown while reading or casting the extra is
        // treated the same as a missing list.
        try {
            wordStateDbList = (List<WordStateDbEntity>) intent.getSerializableExtra("WordsLearnActivity_dblist");
        } catch (Exception e) {
            Logger.e("WordsLearnActivity get dblist failed: " + e.getMessage());
            wordStateDbList = null;
        }
        // A missing or empty list shows the no-data toast and closes the screen before anything
        // else is built.
        if (wordStateDbList == null || wordStateDbList.isEmpty()) {
            BaseUtils.toast(this, getString(R.string.word_no_data));
            finish();
            return false;
        }
        wordsFrom = intent.getStringExtra("WordsLearnActivity_wordsFrom");
        // Shuffling is on unless the caller passes false.
        viewModel.isShuffle = intent.getBooleanExtra("WordsLearnActivity_isShuffle", true);
        classifyLevelTag = intent.getStringExtra("WordsLearnActivity_classifyTag");
        // Entering from "wordsActivity" forces play mode whatever learning mode is saved in
        // preferences.
        if ("wordsActivity".equals(wordsFrom)) {
            learn_model = getString(R.string.shared_word_learn_model_play);
        } else {
            //获取sharedPreferences中保存的单词学习模式（练习和播放）
            learn_model = SharedPreferencesUtil.getString(this, "word_learn_model", getString(R.string.shared_word_learn_model_exercise));
        }
        return true;
    }

    private void initView() {
        completeDialog = new CompleteDialog(
                this,
                getString(R.string.word_learn_complete_title),
                getString(R.string.word_no_more_str3),
                getString(R.string.btn_confirm)
        );

        inflater = LayoutInflater.from(this);

        // The saved phonetic type defaults to 2, so a first-time user gets getWordPhoneticM and
        // the matching audio.
        wordPlayType = SharedPreferencesUtil.getInt(this, "word_play_type", 2);

        //以下代码显示单词释义选项列表
        this.tempList2 = new ArrayList<>();
        // The adapter gets tempList2 once here; later renders change its contents in place rather
        // than submitting a new list.
        optionsAdapter = new WordOptionsAdapter(this, new AdapterClick());
        binding.wordOptionsRecyclerview.setAdapter(optionsAdapter);
        optionsAdapter.submitList(tempList2);
        optionsAdapter.notifyDataSetChanged();

        //这段代码选择播放器
        player_select = SharedPreferencesUtil.getString(this, "player_selected", "player_qiniu");
        // Popup position 0 picks the MediaPlayer option and position 1 the qiniu option; both are
        // persisted, and any other position leaves the choice unchanged.
        playerPopup = new XUISimplePopup<>(this, getResources().getStringArray(R.array.player_select_array))
                .create(new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        if (position == 0) {
                            player_select = "player_mediaplayer";
                            SharedPreferencesUtil.putString(WordsLearnActivity.this, "player_selected", "player_mediaplayer");
                        } else if (position == 1) {
                            player_select = "player_qiniu";
                            SharedPreferencesUtil.putString(WordsLearnActivity.this, "player_selected", "player_qiniu");
                        }
                        // After a player choice the session moves on through nextWord, which may
                        // instead show the completion dialog on the last word.
                        nextWord();
                    }
                });
        playerPopup.setHasDivider(true);

        binding.playerSelectImg.setOnClickListener(v -> {
            playerPopup.showDown(v);
        });
    }

    private void initData() {

        randomOptionsList = new ArrayList<>();
        wordsParaphraseList = new ArrayList<>();

        audioPlayerUtil = new AudioPlayerUtil(this);

        // The key concatenates classifyLevelTag directly, so a null tag produces a key ending in
        // "null"; each tag keeps its own learned count.
        wordLearnedCount = SharedPreferencesUtil.getInt(this, "shared_word_learned_count" + classifyLevelTag, 0);

        Logger.i("WordsLearnActivity classifyLevelTag:" + classifyLevelTag);
        Logger.i("WordsLearnActivity wordLearnedCount:" + wordLearnedCount);

        // Repeats the emptiness check from getIntents so initData also stands on its own.
        if (wordStateDbList == null || wordStateDbList.isEmpty()) {
            BaseUtils.toast(this, getString(R.string.word_no_data));
            finish();
            return;
        }
        // The shuffle runs on the database list before wordsList is derived from it, so both lists
        // share one order.
        if (viewModel.isShuffle) {
            Collections.shuffle(wordStateDbList);
        }

        wordsList = new ArrayList<>();
        List<WordStateDbEntity> validDbList = new ArrayList<>();
        // Records that are null or carry no word are dropped from both lists together, so index i
        // of wordsList always matches index i of wordStateDbList.
        for (WordStateDbEntity dbEn : wordStateDbList) {
            if (dbEn != null && dbEn.getWordEntity() != null) {
                wordsList.add(dbEn.getWordEntity());
                validDbList.add(dbEn);
            }
        }
        // Replacing the list keeps the later wordStateDbList.get(currentIndex) calls aligned with
        // randomItems after filtering.
        wordStateDbList = validDbList;

        // 如果过滤后列表为空
        if (wordsList.isEmpty()) {
            BaseUtils.toast(this, getString(R.string.word_no_data));
            finish();
            return;
        }

        // The session size comes from preferences. For example, 50 valid words with maxCount 20
        // give the first 20 words, while 5 valid words with maxCount 20 give all 5.
        int maxCount = SharedPreferencesUtil.getInt(this, "word_learn_num", ComDefinConstant.shared_word_learn_num_20);
        // Copied into a new ArrayList so randomItems does not stay a view backed by wordsList.
        randomItems = new ArrayList<>(wordsList.subList(0, Math.min(maxCount, wordsList.size())));
        setViewModelData();
    }

    private boolean isPlayMode() {
        return getString(R.string.shared_word_learn_model_play).equals(learn_model);
    }

    /**
     * The keep-screen-on window flag is set only while play mode auto-advances, and cleared
     * otherwise.
     */
    private void updateKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void scrollWordDetailToTop() {
        binding.wordDetailScroll.scrollTo(0, 0);
    }

    /**
     * Static entry point that lets other code reset this activity's detail scroll.
     */
    public static void scrollDetailToTop(WordsLearnActivity activity) {
        activity.scrollWordDetailToTop();
    }

    /**
     * Advances only when currentIndex is not the last index. For example, with 20 items, index 19
     * is last, so the branch below shows completion instead.
     */
    private void nextWord() {
        Logger.i(currentIndex + "/" + (randomItems.size() - 1));
        if (currentIndex < randomItems.size() - 1) {
            // The index moves only if the learned-count gate passes; otherwise the same word stays
            // on screen.
            if (passesWordsLearnVipCheck(true)) {
                currentIndex++;
                setViewModelData();
            }
        } else {
            // 从单词界面进入时不弹出完成提示
            if (wordsFrom == null || !wordsFrom.equals("wordsActivity")) {
                audioPlayerUtil.playAssetsResource("right_mp3.MP3");
                if (completeDialog != null) {
                    completeDialog.show();
                }
            }
        }
    }

    /**
     * Example: with a count of 50 it returns true. With 150 and isCheckWordList true at
     * currentIndex 4 it returns checkVip(this, 5, false), but with isCheckWordList false it
     * returns true. With 250 it returns checkVip(this, 200, false) either way.
     */
    private boolean passesWordsLearnVipCheck(boolean isCheckWordList) {
        if (wordLearnedCount < WORDS_FREE_LEARNED_COUNT) {
            return true;
        } else if (wordLearnedCount >= WORDS_STRICT_LEARNED_COUNT) {
            return AppCheckUtils.getInstance().checkVip(this, WORDS_STRICT_LEARNED_COUNT, false);
        } else {
            return !isCheckWordList || AppCheckUtils.getInstance().checkVip(this, currentIndex + 1, false);
        }
    }

    /**
     * Posting the scroll lets it run after the new content has been laid out, so the reset is not
     * undone by the layout pass.
     */
    private void resetDetailScrollPosition() {
        binding.wordDetailScroll.post(this::scrollWordDetailToTop);
    }

    private void setViewModelData() {
        // Guards rendering when no items were selected; nothing on screen changes apart from the
        // toast.
        if (randomItems == null || randomItems.size() <= 0) {
            BaseUtils.toast(this, getString(R.string.word_no_more_str2));
            return;
        }
        // Progress text is 1-based; for example index 0 of 20 items shows "1/20".
        viewModel.getWordCurrentTotal().setValue((currentIndex + 1) + "/" + randomItems.size());
        viewModel.getWordEntity().setValue(randomItems.get(currentIndex));

        // 根据单词播放类型更新音标显示
        if (wordPlayType == 1) {
            wordPlayType = 1;
            binding.wordPhoneticText.setText(randomItems.get(currentIndex).getWordPhoneticE());
        } else {
            wordPlayType = 2;
            binding.wordPhoneticText.setText(randomItems.get(currentIndex).getWordPhoneticM());
        }

        // 构建单词详情列表
        Gson gson = new Gson();
        // 解析单词释义JSON
        binding.wordsParaphraseLayout.removeAllViews();
        // Old meaning rows are removed before parsing, so an empty or failed parse leaves no rows
        // from the previous word.
        if (randomItems.get(currentIndex) != null) {
            // 添加空字符串检查，避免JSON解析失败
            if (!TextUtils.isEmpty(randomItems.get(currentIndex).getWordParaphraseJson())) {
                try {
                    // Parses the JSON into a list of word-class/meaning pairs and adds one
                    // inflated row for each pair.
                    List<WordParaphraseEntity> wordParaList = gson.fromJson(randomItems.get(currentIndex).getWordParaphraseJson(), new TypeToken<List<WordParaphraseEntity>>() {}.getType());
                    if (wordParaList != null && wordParaList.size() > 0) {
                        // 更新单词展示框数据
                        // 清除之前的视图
                        binding.wordsParaphraseLayout.removeAllViews();

                        // 使用循环动态添加每个 WordParaphraseEntity 的视图
                        for (int n = 0; n < wordParaList.size(); n++) {
                            // 使用 LayoutInflater 创建新的条目视图
                            View itemView = inflater.inflate(R.layout.item_word_paraphrase_layout, binding.wordsParaphraseLayout, false);

                            // 在这里获取 TextView 并设置数据
                            TextView classesTextView = itemView.findViewById(R.id.word_classes);
                            TextView definitionTextView = itemView.findViewById(R.id.word_definition);

                            classesTextView.setText(wordParaList.get(n).getClasses());
                            definitionTextView.setText(wordParaList.get(n).getParaphrase());

                            // 添加视图到布局
                            binding.wordsParaphraseLayout.addView(itemView);
                        }
                    }
                } catch (Exception e) {
                    // JSON解析失败时的备用方案：使用数据库中的默认数据
                    Logger.e("WordsLearnActivity", "JSON解析失败: " + e.getMessage());
                    // On a parse failure a single row is built from the first word class and first
                    // meaning, but only when both are non-empty; otherwise the area stays blank.
                    Logger.e("WordsLearnActivity", "错误的JSON内容: " + randomItems.get(currentIndex).getWordParaphraseJson());
                    
                    // 使用WordEntity中的默认词性和释义
                    if (!TextUtils.isEmpty(randomItems.get(currentIndex).getWordClassesFirst()) && 
                        !TextUtils.isEmpty(randomItems.get(currentIndex).getWordParaphraseFirst())) {
                        
                        binding.wordsParaphraseLayout.removeAllViews();
                        View itemView = inflater.inflate(R.layout.item_word_paraphrase_layout, binding.wordsParaphraseLayout, false);
                        TextView classesTextView = itemView.findViewById(R.id.word_classes);
                        TextView definitionTextView = itemView.findViewById(R.id.word_definition);
                        
                        classesTextView.setText(randomItems.get(currentIndex).getWordClassesFirst());
                        definitionTextView.setText(randomItems.get(currentIndex).getWordParaphraseFirst());
                        
                        binding.wordsParaphraseLayout.addView(itemView);
                    }
                }
            }
        }

        // Exercise mode replays the word audio with no completion callback, hides the detail and
        // next bar, then rebuilds the options.
        if (learn_model.equals(getString(R.string.shared_word_learn_model_exercise))) {
            //设置参数
            binding.mp3PlayImageView.playMp3Listener(ComMethod.getInstance().getYouDaoUrl(randomItems.get(currentIndex).getWordStr(), wordPlayType), null);
            viewModel.getIsShowWordDetail().setValue(false);
            viewModel.getIsShowNextWordBar().setValue(false);
            viewModel.getIsSeeAnswer().setValue(false);
            if (tempList2 != null && tempList2.size() > 0) {
                tempList2.clear();
            }
            if (randomOptionsList != null && randomOptionsList.size() > 0) {
                randomOptionsList.clear();
            }
            if (wordsParaphraseList != null && wordsParaphraseList.size() > 0) {
                wordsParaphraseList.clear();
            }
            // Distractors come from every valid word except the current one. For example, 10 words
            // give 3 wrong options, and a one-word list gives none, leaving only the correct
            // option.
            wordsParaphraseList.addAll(wordsList);
            WordEntity correctEntity = randomItems.get(currentIndex);
            // remove drops the first element equal to the current word, so the correct word is not
            // offered again as a wrong answer.
            wordsParaphraseList.remove(correctEntity);
            Collections.shuffle(wordsParaphraseList);
            // subList is read right away, before wordsParaphraseList changes again, and at most 3
            // wrong options are taken.
            List<WordEntity> wrongs = wordsParaphraseList.subList(0, Math.min(3, wordsParaphraseList.size()));
            for (WordEntity dummy : wrongs) {
                WordParaphraseEntity item = new WordParaphraseEntity();
                item.setClasses(dummy.getWordClassesFirst());
                item.setParaphrase(dummy.getWordParaphraseFirst());
                item.setCorrect(false);
                randomOptionsList.add(item);
            }
            WordParaphraseEntity correctEntity1 = new WordParaphraseEntity();
            correctEntity1.setClasses(correctEntity.getWordClassesFirst());
            correctEntity1.setParaphrase(correctEntity.getWordParaphraseFirst());
            correctEntity1.setCorrect(true);
            randomOptionsList.add(correctEntity1);
            // Shuffling the adapter's list puts the correct option at a random position on each
            // render.
            tempList2.addAll(randomOptionsList);
            Collections.shuffle(tempList2);
            optionsAdapter.notifyDataSetChanged();
        } else {
            //设置参数
            viewModel.getIsShowWordDetail().setValue(true);
            viewModel.getIsShowNextWordBar().setValue(false);
            viewModel.getIsSeeAnswer().setValue(true);

            // Play mode chain: word audio finishes, the gate is checked, the word is marked
            // reviewed and saved, then the Chinese meaning is spoken, and when that finishes the
            // next word is rendered, which starts the chain again.
            binding.mp3PlayImageView.playMp3Listener(ComMethod.getInstance().getYouDaoUrl(randomItems.get(currentIndex).getWordStr(), wordPlayType), new ComListener.PlayListener() {
                @Override
                public void onComplete() {
                    if (!passesWordsLearnVipCheck(true)) {
                        return;
                    }
                    // Relies on wordStateDbList staying index-aligned with randomItems, as set up
                    // in initData.
                    wordStateDbList.get(currentIndex).setReview(true);
                    viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));

                    // 从单词界面进入时只播放单词，不播放释义
                    if (wordsFrom == null || !wordsFrom.equals("wordsActivity")) {
                        // The meaning is spoken only when the session did not come from
                        // "wordsActivity"; otherwise the chain stops after the word audio and does
                        // not auto-advance.
                        binding.mp3PlayImageView.playContentZhFromBaidu(WordsLearnActivity.this, player_select
                                , ComMethod.buildBaiduTTSUrl(randomItems.get(currentIndex).getWordParaphraseFirst())
                                , new ComListener.PlayListener() {
                                    @Override
                                    public void onComplete() {
                                        if (!isWordAutoPlay) {
                                            return;
                                        }
                                        // The last word ends the chain: isWordAutoPlay is cleared
                                        // and the completion dialog is shown.
                                        if (currentIndex < randomItems.size() - 1) {
                                            if (!passesWordsLearnVipCheck(true)) {
                                                return;
                                            }
                                            currentIndex++;
                                            setViewModelData();
                                        } else {
                                            isWordAutoPlay = false;
                                            audioPlayerUtil.playAssetsResource("right_mp3.MP3");
                                            if (completeDialog != null) {
                                                completeDialog.show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        BaseUtils.toast(WordsLearnActivity.this, error);
                                    }
                                });
                    }
                }

                @Override
                public void onError(String error) {
                    BaseUtils.toast(WordsLearnActivity.this, error);
                }
            });
        }

        // Each render resets the detail scroll to the top, whichever mode drew it.
        resetDetailScrollPosition();
    }

    @Override
    public void onPause() {
        // Clearing the flag on pause keeps the screen from staying lit while the activity is not
        // visible.
        updateKeepScreenOn(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the keep-screen-on flag is applied again only in play mode.
        updateKeepScreenOn(isPlayMode());
    }

    //按钮事件功能类
    public class ClickProxy {

        /**
         * Handlers bound through binding.setClick. If the prompt preference is on, a dialog asks
         * first, and its third button only turns the prompt off without adding the word; otherwise
         * the current word is added to the notebook right away.
         */
        public void clickAddNoteBook() {
            if (SharedPreferencesUtil.getBoolean(WordsLearnActivity.this, "word_notebook_dialog_show", true)) {
                dialog = new PubDialog(WordsLearnActivity.this, new PubDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void submit() {
                        wordStateDbList.get(currentIndex).setAddNotebook(true);
                        viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));
                        BaseUtils.toast(WordsLearnActivity.this, WordsLearnActivity.this.getString(R.string.word_notebook_success));
                        audioPlayerUtil.playAssetsResource("audio_submit.MP3");//某一个操作后播放离线音乐
                        dialog.dismiss();
                    }

                    @Override
                    public void threeClick() {
                        SharedPreferencesUtil.putBoolean(WordsLearnActivity.this, "word_notebook_dialog_show", false);
                        dialog.dismiss();
                    }
                });
                dialog.setTitle(WordsLearnActivity.this.getString(R.string.word_notebook_title));
                dialog.setMessage(WordsLearnActivity.this.getString(R.string.word_notebook_info));
                dialog.setIsShowThree(true);
                dialog.setIsShowCancel(true);
                dialog.setSubmitStr(WordsLearnActivity.this.getString(R.string.btn_confirm));
                dialog.setCancelStr(WordsLearnActivity.this.getString(R.string.btn_cancel));
                dialog.setThreeStr(WordsLearnActivity.this.getString(R.string.btn_no_prompt));
                dialog.show();
            } else {
                wordStateDbList.get(currentIndex).setAddNotebook(true);
                viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));
                BaseUtils.toast(WordsLearnActivity.this, WordsLearnActivity.this.getString(R.string.word_notebook_success));
                audioPlayerUtil.playAssetsResource("audio_submit.MP3");//某一个操作后播放离线音乐
            }
        }

        /**
         * Shared by both prompting methods; each new dialog replaces the reference that its own
         * callbacks dismiss.
         */
        PubDialog dialog;

        /**
         * Same prompt flow as clickAddNoteBook, except that confirming marks the word mastered and
         * then moves on through nextWord.
         */
        public void clickMastered() {
            if (SharedPreferencesUtil.getBoolean(WordsLearnActivity.this, "word_mastered_dialog_show", true)) {
                dialog = new PubDialog(WordsLearnActivity.this, new PubDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void submit() {
                        wordStateDbList.get(currentIndex).setMastered(true);
                        viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));
                        BaseUtils.toast(WordsLearnActivity.this, WordsLearnActivity.this.getString(R.string.word_matered_success));
                        audioPlayerUtil.playAssetsResource("audio_submit.MP3");//某一个操作后播放离线音乐
                        dialog.dismiss();
                        nextWord();
                    }

                    @Override
                    public void threeClick() {
                        SharedPreferencesUtil.putBoolean(WordsLearnActivity.this, "word_mastered_dialog_show", false);
                        dialog.dismiss();
                    }
                });
                dialog.setTitle(WordsLearnActivity.this.getString(R.string.word_matered_title));
                dialog.setMessage(WordsLearnActivity.this.getString(R.string.word_matered_info));
                dialog.setIsShowThree(true);
                dialog.setIsShowCancel(true);
                dialog.setSubmitStr(WordsLearnActivity.this.getString(R.string.btn_confirm));
                dialog.setCancelStr(WordsLearnActivity.this.getString(R.string.btn_cancel));
                dialog.setThreeStr(WordsLearnActivity.this.getString(R.string.btn_no_prompt));
                dialog.show();
            } else {
                wordStateDbList.get(currentIndex).setMastered(true);
                viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));
                audioPlayerUtil.playAssetsResource("audio_submit.MP3");//某一个操作后播放离线音乐
                BaseUtils.toast(WordsLearnActivity.this, WordsLearnActivity.this.getString(R.string.word_matered_success));
                nextWord();
            }
        }

        public void clickNextWord() {
            nextWord();
        }

        /**
         * An empty URL is only logged and is still passed to the player.
         */
        public void clickPlayWord() {
            String wordText = randomItems.get(currentIndex).getWordStr();
            Logger.i("WordsLearnActivity", "点击播放单词: " + wordText);
            
            String audioUrl = ComMethod.getInstance().getYouDaoUrl(wordText, wordPlayType);
            Logger.i("WordsLearnActivity", "单词播放URL: " + audioUrl);
            
            if (audioUrl == null || audioUrl.length() == 0) {
                Logger.e("WordsLearnActivity", "单词播放URL为空, word=" + wordText + ", type=" + wordPlayType);
            }
            
            binding.mp3PlayImageView.playMp3Listener(audioUrl, null);
        }

        /**
         * Plays example 1. If the URL contains the Youdao host and playback fails, it retries once
         * with Baidu English TTS; for any other URL the error is shown as a toast.
         */
        public void clickPlaySentence1() {
            String sentence = randomItems.get(currentIndex).getExample1();
            Logger.i("WordsLearnActivity", "点击播放例句1: " + sentence);
            if (sentence == null || sentence.isEmpty()) {
                Logger.e("WordsLearnActivity", "例句1为空");
                return;
            }
            String audioUrl = ComMethod.getInstance().getYouDaoUrl(sentence, wordPlayType);
            Logger.i("WordsLearnActivity", "例句1播放URL（有道）: " + audioUrl);
            if (audioUrl == null || audioUrl.length() == 0) {
                Logger.e("WordsLearnActivity", "例句1播放URL为空");
                return;
            }
            binding.wordExamplePlay1.playMp3Listener(audioUrl, new ComListener.PlayListener() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(String error) {
                    Logger.e("WordsLearnActivity", "例句1有道链接播放失败: " + error);
                    // The fallback is tied to the Youdao host, so a URL from another source is
                    // never retried.
                    if (audioUrl.contains("dict.youdao.com")) {
                        Logger.i("WordsLearnActivity", "有道链接失败，切换到百度TTS播放例句1");
                        String baiduUrl = ComMethod.buildBaiduTTSEnUrl(sentence);
                        Logger.i("WordsLearnActivity", "例句1播放URL（百度）: " + baiduUrl);
                        binding.wordExamplePlay1.showLoadingState();
                        binding.wordExamplePlay1.playMp3Listener(baiduUrl, null);
                    } else {
                        BaseUtils.toast(WordsLearnActivity.this, error);
                    }
                }
            });
        }

        /**
         * Same flow as clickPlaySentence1, applied to example 2 and its own player view.
         */
        public void clickPlaySentence2() {
            String sentence = randomItems.get(currentIndex).getExample2();
            Logger.i("WordsLearnActivity", "点击播放例句2: " + sentence);
            if (sentence == null || sentence.isEmpty()) {
                Logger.e("WordsLearnActivity", "例句2为空");
                return;
            }
            String audioUrl = ComMethod.getInstance().getYouDaoUrl(sentence, wordPlayType);
            Logger.i("WordsLearnActivity", "例句2播放URL（有道）: " + audioUrl);
            if (audioUrl == null || audioUrl.length() == 0) {
                Logger.e("WordsLearnActivity", "例句2播放URL为空");
                return;
            }
            binding.wordExamplePlay2.playMp3Listener(audioUrl, new ComListener.PlayListener() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(String error) {
                    Logger.e("WordsLearnActivity", "例句2有道链接播放失败: " + error);
                    if (audioUrl.contains("dict.youdao.com")) {
                        Logger.i("WordsLearnActivity", "有道链接失败，切换到百度TTS播放例句2");
                        String baiduUrl = ComMethod.buildBaiduTTSEnUrl(sentence);
                        Logger.i("WordsLearnActivity", "例句2播放URL（百度）: " + baiduUrl);
                        binding.wordExamplePlay2.showLoadingState();
                        binding.wordExamplePlay2.playMp3Listener(baiduUrl, null);
                    } else {
                        BaseUtils.toast(WordsLearnActivity.this, error);
                    }
                }
            });
        }

        /**
         * Same flow as clickPlaySentence1, applied to example 3 and its own player view.
         */
        public void clickPlaySentence3() {
            String sentence = randomItems.get(currentIndex).getExample3();
            Logger.i("WordsLearnActivity", "点击播放例句3: " + sentence);
            if (sentence == null || sentence.isEmpty()) {
                Logger.e("WordsLearnActivity", "例句3为空");
                return;
            }
            String audioUrl = ComMethod.getInstance().getYouDaoUrl(sentence, wordPlayType);
            Logger.i("WordsLearnActivity", "例句3播放URL（有道）: " + audioUrl);
            if (audioUrl == null || audioUrl.length() == 0) {
                Logger.e("WordsLearnActivity", "例句3播放URL为空");
                return;
            }
            binding.wordExamplePlay3.playMp3Listener(audioUrl, new ComListener.PlayListener() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(String error) {
                    Logger.e("WordsLearnActivity", "例句3有道链接播放失败: " + error);
                    if (audioUrl.contains("dict.youdao.com")) {
                        Logger.i("WordsLearnActivity", "有道链接失败，切换到百度TTS播放例句3");
                        String baiduUrl = ComMethod.buildBaiduTTSEnUrl(sentence);
                        Logger.i("WordsLearnActivity", "例句3播放URL（百度）: " + baiduUrl);
                        binding.wordExamplePlay3.showLoadingState();
                        binding.wordExamplePlay3.playMp3Listener(baiduUrl, null);
                    } else {
                        BaseUtils.toast(WordsLearnActivity.this, error);
                    }
                }
            });
        }

        public void clickBack() {
            // 在退出前明确停止和重置MP3播放器
            binding.mp3PlayImageView.onDestroy(); // 完全销毁播放器资源
            // Clearing this makes any pending meaning-TTS completion return without advancing
            // after the activity finishes.
            isWordAutoPlay = false;
            finish();
        }

        /**
         * Toggles between types 1 and 2, saves the choice and updates the phonetic text; the new
         * type takes effect on the next audio URL built.
         */
        public void clickPlayPhonetic() {
            // 在两种音标之间切换
            if (wordPlayType == 1) {
                wordPlayType = 2;
                SharedPreferencesUtil.putInt(WordsLearnActivity.this, "word_play_type", 2);
                binding.wordPhoneticText.setText(randomItems.get(currentIndex).getWordPhoneticM());
            } else {
                wordPlayType = 1;
                SharedPreferencesUtil.putInt(WordsLearnActivity.this, "word_play_type", 1);
                binding.wordPhoneticText.setText(randomItems.get(currentIndex).getWordPhoneticE());
            }
        }

        public void clickSeeAnswer() {
            // Passes false, so counts from 100 to 199 are not gated here; only counts of 200 or
            // more call checkVip.
            if (!passesWordsLearnVipCheck(false)) {
                return;
            }
            for (int n = 0; n < tempList2.size(); n++) {
                if (tempList2.get(n).isCorrect()) {
                    // Only the correct option is revealed; the word is not marked reviewed by this
                    // action.
                    tempList2.get(n).setShowResult(true);
                }
            }
            audioPlayerUtil.playAssetsResource("right_mp3.MP3");
            viewModel.getIsSeeAnswer().setValue(true);
            optionsAdapter.notifyDataSetChanged();
        }

        /**
         * Shows the detail and next bar, replays the word and marks it reviewed, which is the step
         * after a wrong answer or a revealed answer.
         */
        public void clickContinueShowWordDetail() {
            viewModel.getIsShowWordDetail().setValue(true);
            viewModel.getIsShowNextWordBar().setValue(true);
            resetDetailScrollPosition();
            binding.mp3PlayImageView.playMp3Listener(ComMethod.getInstance().getYouDaoUrl(randomItems.get(currentIndex).getWordStr(), wordPlayType), null);
            wordStateDbList.get(currentIndex).setReview(true);
            viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));
        }

        public void clickWordDetail() {
            Intent intent = new Intent(WordsLearnActivity.this, WebviewLoadActivity.class);
            intent.putExtra("intent_title", randomItems.get(currentIndex).getWordStr());
            // The dictionary page URL is built by appending the raw word string.
            intent.putExtra("intent_url", "https://m.iciba.com/" + randomItems.get(currentIndex).getWordStr());//拼接出单词详情页网址
            startActivity(intent);
        }
    }

    /**
     * Receives taps on the options list; position indexes tempList2.
     */
    public class AdapterClick implements ComListener.ClickListener {
        @Override
        public void onClick(int position) {
            // Passes false, so answering is gated only at 200 or more learned words.
            if (!passesWordsLearnVipCheck(false)) {
                return;
            }
            if (tempList2.get(position).isCorrect()) {
                tempList2.get(position).setShowResult(true);
                // A correct pick reveals the detail at once and marks the word reviewed.
                viewModel.getIsShowWordDetail().setValue(true);
                viewModel.getIsShowNextWordBar().setValue(true);
                resetDetailScrollPosition();
                audioPlayerUtil.playAssetsResource("right_mp3.MP3");
                binding.mp3PlayImageView.playMp3Listener(ComMethod.getInstance().getYouDaoUrl(randomItems.get(currentIndex).getWordStr(), wordPlayType), null);
                wordStateDbList.get(currentIndex).setReview(true);
                viewModel.updateWordStateDb(WordsLearnActivity.this, wordStateDbList.get(currentIndex));
            }  else {
                // A wrong pick reveals both the chosen and the correct option but keeps the detail
                // hidden and does not mark the word reviewed; clickContinueShowWordDetail does
                // that.
                audioPlayerUtil.playAssetsResource("error_mp3.mp3");
                tempList2.get(position).setShowResult(true);
                for(int n = 0; n < tempList2.size(); n++) {
                    if (tempList2.get(n).isCorrect()) {
                        tempList2.get(n).setShowResult(true);
                    }
                }
                viewModel.getIsSeeAnswer().setValue(true);
            }
            optionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // 停止并销毁播放器，释放音频资源
        binding.mp3PlayImageView.onDestroy();
        // audioPlayerUtil is null when initData never ran, for example after getIntents failed,
        // hence the check.
        if (audioPlayerUtil != null) {
            audioPlayerUtil.onDestroy();
            audioPlayerUtil = null;
        }
        isWordAutoPlay = false;
        // Clears the keep-screen-on flag as part of teardown, along with stopping auto-play.
        updateKeepScreenOn(false);
        super.onDestroy();
    }
}
