/*
 * Runs a four-option grammar quiz screen in one of two modes, chosen from the intent extras. In
 * list mode a question list goes to GraQuestionViewModel, and the user answers and moves between
 * questions. In review mode one saved question is parsed from JSON and shown already answered.
 * onCreate builds the view model and binding, reads the extras, bumps a per-objectId attempt
 * counter and wires the audio button before calling loadData, which branches on the fields the
 * extras filled. Option clicks compare the chosen option's id with the answer id, play a right or
 * wrong sound, restyle the button and show or hide the answer panel. Previous, next and the
 * collect toggle all work through the view model's current question and index.
 */
package com.sollevo.en.grammar.jetpack.grammar.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.RadioButton;

import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.core.view.m1_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityGraQuestionBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntityList;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraQuestionViewModel;
import com.sollevo.en.grammar.jetpack.utils.json.JSONParser;
import com.sollevo.en.grammar.utils.AudioPlayerUtil;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GraQuestionActivity extends BaseActivity {

    private GraQuestionViewModel viewModel;
    private ActivityGraQuestionBinding binding;
    private static final String ANSWER_RIGHT_SOUND = "right_mp3.MP3";
    private static final String ANSWER_ERROR_SOUND = "error_mp3.mp3";
    private AudioPlayerUtil audioPlayerUtil;
    /**
     * Filled from the "GraAnswerSort_list" extra; when non-null it takes priority over
     * graQuestionDbEntity in loadData.
     */
    GraQuestionEntityList graQuestionEntities;
    /**
     * Saved question from the "GraQuestionActivity_collect" extra, used only when
     * graQuestionEntities is null.
     */
    GraQuestionDbEntity graQuestionDbEntity;
    /**
     * Keys the attempt counter in shared preferences; if the extra is absent, string concatenation
     * makes the key "gra_exams_num_null".
     */
    String objectId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidViewModelFactory gives the view model access to the application, and
        // ViewModelProvider hands back the same instance when the activity is re-created after a
        // configuration change.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(GraQuestionViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gra_question);
        binding.setViewModel(viewModel);
        // With a lifecycle owner set, layout expressions bound to the view model's LiveData
        // refresh by themselves while the activity is active.
        binding.setLifecycleOwner(this);
        // Must run after setContentView because it reads binding.titleBarContainer.
        applyWhiteStatusBarTheme();
        // 初始化音频播放器
        audioPlayerUtil = new AudioPlayerUtil(this);
        // getIntents must run before loadData, which decides its mode from the fields getIntents
        // sets.
        getIntents();
        initPlayButton();
        loadData();
    }

    /**
     * Paints the status bar white and pads the title bar down by the status bar height so the
     * title is not drawn under the bar.
     */
    private void applyWhiteStatusBarTheme() {
        int apiLevel = Build.VERSION.SDK_INT;
        if (getWindow() != null) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // Window.getInsetsController only exists from API 30, so older devices skip this step.
        if (apiLevel >= 30) {
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                m1_2.b(windowInsetsController);
            }
        }
        if (binding.titleBarContainer != null) {
            int statusBarHeight = getStatusBarHeight();
            // Only the top padding is replaced and the other sides are kept; for example, a 72 px
            // status bar gives the title container a 72 px top padding.
            binding.titleBarContainer.setPadding(
                    binding.titleBarContainer.getPaddingLeft(),
                    statusBarHeight,
                    binding.titleBarContainer.getPaddingRight(),
                    binding.titleBarContainer.getPaddingBottom()
            );
        }
    }
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimension is not found, so the method then
        // returns 0 and no extra padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    private void getIntents() {
        graQuestionEntities = getIntent().getParcelableExtra("GraAnswerSort_list");
        graQuestionDbEntity = getIntent().getParcelableExtra("GraQuestionActivity_collect");
        objectId = getIntent().getStringExtra("GraQuestionActivity_objectId");
        //记录做题次数
        int answerExamsNum = SharedPreferencesUtil.getInt(this, "gra_exams_num_" + objectId, 0);
        SharedPreferencesUtil.putInt(this, "gra_exams_num_" + objectId, answerExamsNum + 1);

    }
    private void loadData(){
        binding.pubTitleBar.setActivity(this);
        // Starts with the answer panel hidden and options enabled; the review branch below then
        // overrides these states.
        questAnswerHidden();
        if (graQuestionEntities != null){
            List<GraQuestionEntity> graQuestionEntityList = graQuestionEntities.getGraQuestionEntityList();
            // A missing or empty list closes the screen with a toast instead of showing an empty
            // quiz.
            if (graQuestionEntityList == null || graQuestionEntityList.isEmpty()){
                BaseUtils.toast(this, "题目列表为空，无法加载");
                finish();
                return;
            }
            binding.pubTitleBar.setTitle(graQuestionEntities.getTitle());
            // The question shown afterwards is read back through viewModel.getCurrentQuestion() by
            // the click handlers and the audio button.
            viewModel.getGraQuestionList(graQuestionEntities);
            binding.viewLayout.setVisibility(View.VISIBLE);
        } else if (graQuestionDbEntity != null){
            binding.pubTitleBar.setTitle(graQuestionDbEntity.getKnowledgeTitle());
            // A null parse result leads to a toast and finish, so the code after this branch
            // always has a non-null question.
            GraQuestionEntity graQuestionEntity = JSONParser.fromJson(graQuestionDbEntity.getQuestionJsonStr(),GraQuestionEntity.class);
            if (graQuestionEntity != null){
                ArrayList<GraQuestionEntity> graQuestionEntityList = new ArrayList<>();
                graQuestionEntityList.add(graQuestionEntity);
                viewModel.getGraQuestionFromCollect(graQuestionEntityList);
            }else {
                BaseUtils.toast(this, "题目数据解析失败");
                finish();
                return;
            }
            // In review mode all options are disabled, then only the one matching answer id 1 to 4
            // is re-enabled and checked. For example, answer id 3 leaves option3 checked and
            // styled as correct. Any other id checks nothing, so getCheckedOption returns null and
            // no styling is applied.
            binding.option1.setEnabled(false);
            binding.option2.setEnabled(false);
            binding.option3.setEnabled(false);
            binding.option4.setEnabled(false);
            switch (graQuestionEntity.getAnswer().getId()){
                case 1 ->{
                    binding.option1.setEnabled(true);
                    binding.option1.setChecked(true);
                }
                case 2 ->{
                    binding.option2.setEnabled(true);
                    binding.option2.setChecked(true);
                }
                case 3 ->{
                    binding.option3.setEnabled(true);
                    binding.option3.setChecked(true);
                }
                case 4 ->{
                    binding.option4.setEnabled(true);
                    binding.option4.setChecked(true);
                }
            }
            binding.viewLayout.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.VISIBLE);
            // There is nothing to answer in review mode, so the answer buttons and the result
            // image are hidden while the analysis stays visible.
            binding.answerBtnLayout.setVisibility(View.GONE);
            binding.questionAnalysisText.setVisibility(View.VISIBLE);
            binding.answerResultImg.setVisibility(View.GONE);
            applyCorrectOptionStyle(getCheckedOption());
        }else {
            BaseUtils.toast(this, "未找到题目数据");
            finish();
            return;
        }
    }
    /**
     * Checks the four options in order and returns the first checked one, or null when none is
     * checked.
     */
    private RadioButton getCheckedOption() {
        if (binding.option1.isChecked()) {
            return binding.option1;
        }
        if (binding.option2.isChecked()) {
            return binding.option2;
        }
        if (binding.option3.isChecked()) {
            return binding.option3;
        }
        if (binding.option4.isChecked()) {
            return binding.option4;
        }
        return null;
    }
    /**
     * The click handler takes a View argument. Styles are reset first so only the latest choice is
     * coloured. A right answer records the selection, shows the analysis and locks the options. A
     * wrong answer keeps the options enabled so the user can try again.
     */
    public void onOptionSelected(View view) {
        GraQuestionEntity currentQuestion = viewModel.getCurrentQuestion().getValue();
        if (currentQuestion == null) {
            BaseUtils.toast(this, "当前题目数据无效");
            return;
        }
        resetOptionStyles();
        // View ids other than option1 to option4 map to null, and the click is then ignored after
        // the styles were already reset.
        GraQuestionEntity.Option selectedOption = getSelectedOption(currentQuestion, view.getId());
        if (null == selectedOption) return;
        // Options are matched by id against the answer's id, not by text or position.
        if (selectedOption.getId() == currentQuestion.getAnswer().getId()) {
            viewModel.selectOption(selectedOption);
            playAnswerSound(true);
            if (view instanceof RadioButton) {
                applyCorrectOptionStyle((RadioButton) view);
            }
            questAnswerVisible();
        } else {
            playAnswerSound(false);
            if (view instanceof RadioButton) {
                applyWrongOptionStyle((RadioButton) view);
            }
            questAnswerHidden();
        }
    }

    /**
     * Maps a clicked view id to the matching option of the question, or null for any other id.
     */
    private GraQuestionEntity.Option getSelectedOption(GraQuestionEntity graQuestionEntity, int id) {
        if (id == R.id.option1) {
            return graQuestionEntity.getOption1();
        } else if (id == R.id.option2) {
            return graQuestionEntity.getOption2();
        } else if (id == R.id.option3) {
            return graQuestionEntity.getOption3();
        } else if (id == R.id.option4) {
            return graQuestionEntity.getOption4();
        }
        return null;
    }

    /**
     * Returns quietly once onDestroy has released and nulled the player.
     */
    private void playAnswerSound(boolean isRight) {
        if (audioPlayerUtil == null) {
            return;
        }
        if (isRight) {
            audioPlayerUtil.playAssetsResource(ANSWER_RIGHT_SOUND);
        } else {
            audioPlayerUtil.playAssetsResource(ANSWER_ERROR_SOUND);
        }
    }

    private void resetOptionStyles() {
        resetOptionStyle(binding.option1);
        resetOptionStyle(binding.option2);
        resetOptionStyle(binding.option3);
        resetOptionStyle(binding.option4);
    }

    /**
     * Restores the default background selector, text colour state list and start-side radio
     * drawable that the correct and wrong styles replace.
     */
    private void resetOptionStyle(RadioButton optionView) {
        optionView.setBackgroundResource(R.drawable.selector_gra_question_option_bg);
        optionView.setTextColor(ContextCompat.getColorStateList(this, R.color.color_gra_question_option_text));
        optionView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.selector_gra_question_radio, 0, 0, 0);
    }

    /**
     * Tolerates null because review mode passes getCheckedOption's result, which is null when no
     * option is checked.
     */
    private void applyCorrectOptionStyle(RadioButton optionView) {
        if (optionView == null) {
            return;
        }
        optionView.setBackgroundResource(R.drawable.shape_gra_question_option_bg_correct);
        optionView.setTextColor(ContextCompat.getColor(this, R.color.ds_success));
        optionView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.shape_gra_question_radio_correct, 0, 0, 0);
    }

    private void applyWrongOptionStyle(RadioButton optionView) {
        optionView.setBackgroundResource(R.drawable.shape_gra_question_option_bg_wrong);
        optionView.setTextColor(ContextCompat.getColor(this, R.color.gra_question_option_wrong_text));
        optionView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.shape_gra_question_radio_wrong, 0, 0, 0);
    }

    private void questAnswerHidden() {
        binding.answerLayout.setVisibility(View.GONE);
        binding.questionAnalysisText.setVisibility(View.GONE);
        binding.nextButton.setEnabled(false);
        setOptionsEnabled(true);
    }

    private void questAnswerVisible() {
        binding.answerLayout.setVisibility(View.VISIBLE);
        binding.questionAnalysisText.setVisibility(View.VISIBLE);
        binding.nextButton.setEnabled(true);
        setOptionsEnabled(false);
    }

    /**
     * Used when moving to another question: clearing the checked option and styles lets the new
     * question start unanswered with the options enabled.
     */
    private void questAnswerGone() {
        binding.optionsGroup.clearCheck();
        resetOptionStyles();
        questAnswerHidden();
    }

    private void setOptionsEnabled(boolean enabled) {
        binding.option1.setEnabled(enabled);
        binding.option2.setEnabled(enabled);
        binding.option3.setEnabled(enabled);
        binding.option4.setEnabled(enabled);
    }

    public void onPreviousButtonClicked(View view) {
        List<GraQuestionEntity> questionList = viewModel.getQuestionList();
        if (questionList == null || questionList.isEmpty()) {
            BaseUtils.toast(this, "题目列表为空");
            return;
        }
        int current = viewModel.getCurrentIndex();
        // Index 0 is the lower bound, so on the first question the view only shows a toast.
        if (current > 0) {
            current--;
            viewModel.setCurrentQuestion(current);
            questAnswerGone();
        } else {
            BaseUtils.toast(this, "That's the first question");
        }
    }

    public void onNextButtonClicked(View view) {
        List<GraQuestionEntity> questionList = viewModel.getQuestionList();
        if (questionList == null || questionList.isEmpty()) {
            BaseUtils.toast(this, "题目列表为空");
            return;
        }
        int currentIndex = viewModel.getCurrentIndex();
        // With 10 questions and index 9, 9 + 1 is not below 10, so the toast shows instead of
        // moving.
        if (currentIndex + 1 < questionList.size()) {
            currentIndex++;
            viewModel.setCurrentQuestion(currentIndex);
            questAnswerGone();
        } else {
            BaseUtils.toast(this, "That's the last question");
        }
    }

    public void collectClick(View view) {
        GraQuestionEntity currentQuestion = viewModel.getCurrentQuestion().getValue();
        if (currentQuestion == null) {
            BaseUtils.toast(this, "当前题目数据无效");
            return;
        }
        // Acts as a toggle: a collected question is removed from the collection, otherwise it is
        // inserted.
        Boolean isCollected = viewModel.getIsCollected().getValue();
        if (isCollected) {
            viewModel.delQuestionCollected(currentQuestion);
        }else {
            viewModel.insertCollectQuestion(currentQuestion);
        }
    }
    @OptIn(markerClass = UnstableApi.class)
    private void initPlayButton() {
        // 绑定按钮点击事件
        binding.mp3PlayImageView.setOnClickListener(v -> {
            // 获取当前显示的题目
            GraQuestionEntity currentQuestion = viewModel.getCurrentQuestion().getValue();
            if (currentQuestion == null){
                return;
            }
            String audio = currentQuestion.getAudio();
            if (TextUtils.isEmpty(audio)){
                return;
            }
            // The play mode comes from the "word_play_type" preference and defaults to 2 when
            // unset; it is passed with the audio text to the view's fallback playback.
            int wordPlayType = SharedPreferencesUtil.getInt(
                    this,
                    "word_play_type",
                    2);
            // 准备播放
            binding.mp3PlayImageView.playEnglishTextWithFallback(audio, wordPlayType, null);
        });
        // 观察题目变化，切换题目时停止当前播放
        viewModel.getCurrentQuestion().observe(this, word -> {
            if (binding.mp3PlayImageView != null) {
                binding.mp3PlayImageView.stop();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both players are released before super.onDestroy; nulling audioPlayerUtil makes any
        // later playAnswerSound call a no-op.
        if (binding != null && binding.mp3PlayImageView != null) {
            binding.mp3PlayImageView.onDestroy();
        }
        if (audioPlayerUtil != null) {
            audioPlayerUtil.onDestroy();
            audioPlayerUtil = null;
        }
        super.onDestroy();
    }
}
