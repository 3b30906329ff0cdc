/*
 * Loads one chapter's questions, exposes the answering progress as LiveData texts, and starts
 * GraQuestionActivity in either stored or shuffled order. getGraQuestionListFromJson must run
 * first. It fixes the objectId and the per-chapter SharedPreferences key, fills both question
 * lists and sets totalCount. setCurrentAnswerNum and clickSortIsSequence both read the saved index
 * under that key. The first turns it into the answered text, the percentage and the remaining
 * text. The second uses it to decide where sequential answering resumes before launching the
 * question screen with the chosen list.
 */
package com.sollevo.en.grammar.jetpack.grammar.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComJsonRepository;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraQuestionActivity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntityList;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraAnswerSortViewModel extends AndroidViewModel {
    /**
     * The key for the saved answer position. Loading appends the chapter objectId, so each chapter
     * keeps its own index.
     */
    private String sharedPreferencesIndex;
    private int currentIndex = 0;
    private List<GraQuestionEntity> questionList; //顺序
    /**
     * Holds the same entities as questionList. Only this list is ever shuffled, so questionList
     * keeps the loaded order.
     */
    private List<GraQuestionEntity> questionList_random; //乱序
    private MutableLiveData<Integer> answerProgress; //ProgressBar
    private MutableLiveData<String> answeredStrText; //已答的个数
    private MutableLiveData<String> totalQuestionsStrText; //总个数
    private MutableLiveData<String> remainStrText; //剩余个数

    private Context context;
    private boolean isSequence;
    private String objectId;

    private String totalQuestionsStr;
    private String answeredStr;
    private String remainStr;

    public GraAnswerSortViewModel(@NonNull Application application) {
        super(application);
        context = application;
        questionList = new ArrayList<>();
        questionList_random = new ArrayList<>();
        answeredStrText = new MutableLiveData<>();
        totalQuestionsStrText = new MutableLiveData<>();
        answerProgress = new MutableLiveData<>();
        remainStrText = new MutableLiveData<>();
        answerProgress.setValue(0);
        remainStrText.setValue("");

        sharedPreferencesIndex = "gra_question_answer_index";
        // Resource strings are joined around literal %d placeholders. totalQuestionsStr takes one
        // argument, the total. answeredStr takes two: the 1-based current number and the total. A
        // % inside the resource texts would be read by String.format as a format specifier.
        totalQuestionsStr = context.getResources().getString(R.string.gra_quest_total) + "%d" + context.getResources().getString(R.string.gra_quest_ti);
        answeredStr = context.getResources().getString(R.string.gra_answered_total) + "%d" + context.getResources().getString(R.string.gra_quest_ge) + "%d" + context.getResources().getString(R.string.gra_quest_ti);
        // This string is used directly as a format string with one integer argument, the number of
        // questions left.
        remainStr = context.getResources().getString(R.string.gra_answer_sort_remain);
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Set only by a successful load. Before that it is 0, which setCurrentAnswerNum handles as the
     * empty case.
     */
    private int totalCount;

    public void getGraQuestionListFromJson(String tsjObjectId) {
        objectId = tsjObjectId;
        sharedPreferencesIndex = "gra_question_answer_index" + tsjObjectId;
        TypeToken<List<GraQuestionEntity>> typeToken = new TypeToken<List<GraQuestionEntity>>() {
        };
        ComJsonRepository.getInstance().getJsonData(context, tsjObjectId, typeToken, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String message) {
                BaseUtils.toast(context, message);
            }

            @Override
            public void getDataSuccess(Object data) {
                // Both lists are cleared and then refilled from the loaded list, so reloading
                // replaces the old contents instead of appending to them.
                List<GraQuestionEntity> questionList_ = (List<GraQuestionEntity>) data;
                questionList.clear();
                questionList_random.clear();
                totalCount = questionList_.size();
                questionList.addAll(questionList_);
                questionList_random.addAll(questionList_);
                totalQuestionsStrText.setValue(String.format(totalQuestionsStr, totalCount));
                setCurrentAnswerNum();
            }
        });
    }

    public List<GraQuestionEntity> getQuestionList() {
        return questionList;
    }

    public MutableLiveData<Integer> getAnswerProgress() {
        return answerProgress;
    }

    public MutableLiveData<String> getAnsweredStrText() {
        return answeredStrText;
    }

    public MutableLiveData<String> getTotalQuestionsStrText() {
        return totalQuestionsStrText;
    }

    public MutableLiveData<String> getRemainStrText() {
        return remainStrText;
    }

    public void setCurrentAnswerNum() {
        // Worked example: saved index 4 with 20 questions gives "5 of 20", progress 5*100/20 = 25
        // and 15 remaining. With index 25 of 20, Math.min caps the displayed number at 20, giving
        // 100 and 0 left, although the answered text still shows 26.
        currentIndex = SharedPreferencesUtil.getInt(context, sharedPreferencesIndex, 0);
        answeredStrText.setValue(String.format(answeredStr, currentIndex + 1, totalCount));

        // Guards the integer division against a chapter that is empty or not yet loaded.
        if (totalCount > 0) {
            int displayNumber = Math.min(currentIndex + 1, totalCount);
            answerProgress.setValue(displayNumber * 100 / totalCount);
            remainStrText.setValue(String.format(remainStr, Math.max(totalCount - displayNumber, 0)));
        } else {
            answerProgress.setValue(0);
            remainStrText.setValue("");
        }
    }

    public boolean isSequence() {
        return isSequence;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void clickSortIsSequence(Activity activity, String chapter, boolean isSequence_Str) {
        isSequence = isSequence_Str;
        // Shuffled mode always starts at 0 and leaves the saved index alone. Sequential mode
        // resumes after the saved question: a saved 4 becomes 5, and a saved 0 stays 0, so a new
        // chapter starts at the first question. A saved 19 of 20 steps to 20, which reaches
        // totalCount, so the index wraps to 0, the stored value is reset and a toast is shown.
        currentIndex = SharedPreferencesUtil.getInt(context, sharedPreferencesIndex, 0);
        GraQuestionEntityList questionEntityList = new GraQuestionEntityList();
        questionEntityList.setTitle(chapter);
        questionEntityList.setObjectId(objectId);
        questionEntityList.setSequence(isSequence_Str);
        if (!isSequence_Str) {
            // Shuffles in place, so every click reorders the same list again.
            Collections.shuffle(questionList_random);
            questionEntityList.setGraQuestionEntityList(questionList_random);
            currentIndex = 0;
        } else {
            questionEntityList.setGraQuestionEntityList(questionList);
            if (currentIndex != 0) {
                currentIndex++;
                if (currentIndex >= totalCount) {
                    currentIndex = 0;
                    SharedPreferencesUtil.putInt(context, sharedPreferencesIndex, 0);
                    BaseUtils.toast(context, context.getResources().getString(R.string.answer_sort_reset));
                }
            }
        }
        // This check runs after the index logic, so a wrap still resets the stored index even when
        // the check returns false and nothing is launched.
        if (!AppCheckUtils.getInstance().checkUserVipForGrammar(activity, objectId, "exams", 100))
            return;
        questionEntityList.setCurrentIndex(currentIndex);
        Intent intent = new Intent(activity, GraQuestionActivity.class);
        // The whole list travels inside the Intent extra, together with the current index set just
        // above.
        intent.putExtra("GraAnswerSort_list", questionEntityList);
        intent.putExtra("GraQuestionActivity_objectId", objectId);
        activity.startActivity(intent);
    }
}
