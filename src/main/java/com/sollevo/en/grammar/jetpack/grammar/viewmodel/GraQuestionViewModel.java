/*
 * Runs one quiz session: it holds the question list, the position in it, the user's answers and
 * whether the shown question is collected, and publishes these through LiveData. A list arrives
 * through either getGraQuestionList (a knowledge point, with a start index and a sequence flag) or
 * getGraQuestionFromCollect (collected questions). Both fill questionList and call
 * setCurrentQuestion, which publishes the question and its "n of total" text and then asks the
 * repository whether it is collected. selectOption grades the chosen option against the current
 * question and, in sequence mode, stores the index in shared preferences. Looking up, adding and
 * deleting a collection entry all identify the question by its Gson JSON string.
 */
package com.sollevo.en.grammar.jetpack.grammar.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntityList;
import com.sollevo.en.grammar.jetpack.grammar.repository.GraQuestionRepository;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GraQuestionViewModel extends AndroidViewModel {

    private int currentIndex = 0; //当前题目在列表中的位置索引
    /**
     * Set to the loaded list's size and used only as the second number in the counter text.
     */
    private int totalCount; //总题目数量
    private int currentAnswerId = 0; //当前答案的Id
    private String objectId;
    /**
     * When true, selectOption saves the current index under sharedPreferencesIndex after each
     * answer.
     */
    private boolean isSequence;
    /**
     * Copied into each collected row; only getGraQuestionList sets it, so after
     * getGraQuestionFromCollect alone it is still null.
     */
    private String knowledgeTitle;
    /**
     * The constructor sets a shared default key. getGraQuestionList appends objectId to it, so
     * objectId "abc" gives "gra_question_answer_indexabc" and each knowledge point keeps its own
     * saved index.
     */
    private String sharedPreferencesIndex;

    /**
     * Field initializers run after super(application) has returned, so getApplication() already
     * has its value here.
     */
    private Context context = this.getApplication();

    /**
     * Each answer appends the current question to this list or to incorrectList, so answering the
     * same question twice adds it twice.
     */
    private List<GraQuestionEntity> correctList = new ArrayList<>();  //答对的题目
    private List<GraQuestionEntity> questionList = new ArrayList<>();  //题目列表
    private List<GraQuestionEntity> incorrectList = new ArrayList<>();  //答错的题目

    /**
     * Set to false in the constructor, then updated by the collect lookup and by the add and
     * delete callbacks.
     */
    private MutableLiveData<Boolean> isCollected = new MutableLiveData<>();

    private MutableLiveData<Boolean> answerResult = new MutableLiveData<>(); //当前题目的答案结果
    private MutableLiveData<GraQuestionEntity> currentQuestion = new MutableLiveData<>(); //当前题目
    private MutableLiveData<String> currentQusetStr = new MutableLiveData<>();
    private String currentQusetDesStr;

    public GraQuestionViewModel(@NonNull Application application) {
        super(application);
        isCollected.setValue(false);
        // Builds a template with two %d slots that setCurrentQuestion fills with the 1-based
        // position and totalCount.
        currentQusetDesStr = context.getResources().getString(R.string.gra_quest_di) + "%d" + context.getResources().getString(R.string.gra_quest_ge) + "%d" + context.getResources().getString(R.string.gra_quest_ti);
        sharedPreferencesIndex = "gra_question_answer_index";
    }

    public MutableLiveData<Boolean> getIsCollected() {
        return isCollected;
    }

    public MutableLiveData<String> getCurrentQusetStr() {
        return currentQusetStr;
    }

    /**
     * An empty or null list shows a toast and leaves the previous questions in place. Otherwise
     * the quiz always starts at index 0, and the title, objectId and sequence flag from any
     * earlier load are kept.
     */
    public void getGraQuestionFromCollect(List<GraQuestionEntity> graQuestionEntityList) {
        if (graQuestionEntityList == null || graQuestionEntityList.isEmpty()) {
            Logger.e("GraQuestionViewModel", "收藏题目列表为空，无法加载");
            BaseUtils.toast(context, "收藏题目列表为空");
            return;
        }

        questionList.clear();
        totalCount = graQuestionEntityList.size();
        questionList.addAll(graQuestionEntityList);
        setCurrentQuestion(0);
    }

    public void getGraQuestionList(GraQuestionEntityList graQuestionEntityList) {
        // These fields are assigned before the empty check, so they change even when the load is
        // then rejected.
        knowledgeTitle = graQuestionEntityList.getTitle();
        objectId = graQuestionEntityList.getObjectId();
        currentIndex = graQuestionEntityList.getCurrentIndex();
        sharedPreferencesIndex = "gra_question_answer_index" + objectId;
        isSequence = graQuestionEntityList.isSequence();
        List<GraQuestionEntity> graQuestionEntityListList = graQuestionEntityList.getGraQuestionEntityList();
        if (graQuestionEntityListList == null || graQuestionEntityListList.isEmpty()) {
            Logger.e("GraQuestionViewModel", "题目列表为空，无法加载题目。objectId=" + objectId);
            BaseUtils.toast(context, "题目列表为空，无法加载");
            return;
        }

        questionList.clear();
        totalCount = graQuestionEntityListList.size();
        questionList.addAll(graQuestionEntityListList);

        // The incoming index is clamped: a start index of 25 for a 20-question list becomes 0.
        if (currentIndex < 0 || currentIndex >= questionList.size()) {
            Logger.w("GraQuestionViewModel", "currentIndex 超出范围，重置为 0。currentIndex=" + currentIndex + ", listSize=" + questionList.size());
            currentIndex = 0;
        }

        setCurrentQuestion(currentIndex);
    }

    public void queryQuestionCollect(GraQuestionEntity currentGraQuestionEntity) {
        Gson gson = new Gson();
        // The whole entity serialized to JSON serves as the lookup key, the same serialization
        // used when adding and deleting.
        String questionJsonStr = gson.toJson(currentGraQuestionEntity);

        GraQuestionRepository.getInstance().queryQuestionCollect(context, questionJsonStr, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {

                // A non-null result means a stored row matched; null and failure both mean not
                // collected.
                if (object != null) {
                    isCollected.setValue(true);
                } else {
                    isCollected.setValue(false);
                }
            }

            @Override
            public void getDataFail(String msg) {
                isCollected.setValue(false);
            }
        });
    }

    /**
     * Stores the knowledge title, the question title, the question JSON and the option chosen so
     * far, then marks the question as collected.
     */
    public void insertCollectQuestion(GraQuestionEntity currentGraQuestionEntity) {

        Gson gson = new Gson();

        GraQuestionDbEntity graQuestionDbEntity = new GraQuestionDbEntity();
        graQuestionDbEntity.setKnowledgeTitle(knowledgeTitle);
        graQuestionDbEntity.setQuestionTitle(currentGraQuestionEntity.getTitle());
        String questionJsonStr = gson.toJson(currentGraQuestionEntity);

        graQuestionDbEntity.setQuestionJsonStr(questionJsonStr);
        // Last option picked by the user; it stays 0 until one is chosen and is reset when the
        // question changes.
        graQuestionDbEntity.setAnswerId(currentAnswerId);

        GraQuestionRepository.getInstance().addCollection(context, graQuestionDbEntity, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {

                // The repository's result is read as a Long, and only a positive value counts as
                // success.
                Long result = (Long) object;
                if (result > 0) {
                    isCollected.setValue(true);
                    Logger.i("question addCollection success:" + result);
                } else {
                    BaseUtils.toast(context, "Collect failure");
                }
            }

            @Override
            public void getDataFail(String msg) {
                BaseUtils.toast(context, msg);
            }
        });
    }

    public void delQuestionCollected(GraQuestionEntity currentGraQuestionEntity) {

        Gson gson = new Gson();
        String questionJsonStr = gson.toJson(currentGraQuestionEntity);

        GraQuestionRepository.getInstance().delCollected(context,questionJsonStr, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {

                // Read as the count of rows deleted; 0 leaves isCollected true and shows a toast.
                Integer result = (Integer) object;
                if (result > 0) {
                    isCollected.setValue(false);
                    Logger.i("question delCollection success:" + result);
                } else {
                    BaseUtils.toast(context, "del Collect failure");
                }
            }

            @Override
            public void getDataFail(String msg) {
                BaseUtils.toast(context, msg);
            }
        });
    }

    // 用户选择选项
    public void selectOption(GraQuestionEntity.Option option) {
        // A list must already be loaded, because currentQuestion.getValue() is dereferenced
        // without a null check.
        currentAnswerId = option.getId();
        if (option.getId() == currentQuestion.getValue().getAnswer().getId()) {
            correctList.add(currentQuestion.getValue());
            answerResult.setValue(true);
        } else {
            incorrectList.add(currentQuestion.getValue());
            answerResult.setValue(false);
        }

        // Saves the index of the question just answered, not the next one.
        if (isSequence) {
            SharedPreferencesUtil.putInt(context, sharedPreferencesIndex, currentIndex);
        }

    }

    // 获取当前题目
    public MutableLiveData<GraQuestionEntity> getCurrentQuestion() {
        return currentQuestion;
    }

    // 设置当前题目
    public void setCurrentQuestion(int index) {
        // With an empty list nothing is published, and the previous question stays on screen.
        if (questionList == null || questionList.isEmpty()) {
            Logger.e("GraQuestionViewModel", "题目列表为空，无法设置当前题目");
            return;
        }
        if (index < 0 || index >= questionList.size()) {
            Logger.e("GraQuestionViewModel", "索引超出范围: index=" + index + ", listSize=" + questionList.size() + "，重置为 0");
            index = 0;
        }
        currentIndex = index;
        // A new question starts with no option chosen, so collecting it before answering stores
        // answer id 0.
        currentAnswerId = 0;
        currentQuestion.setValue(questionList.get(currentIndex));
        // Converts the 0-based index to 1-based for display: index 4 of 20 fills the template with
        // 5 and 20.
        currentQusetStr.setValue(String.format(currentQusetDesStr, currentIndex + 1, totalCount));
        // The collected state is looked up again for every question shown, so the collect icon
        // follows navigation.
        queryQuestionCollect(getCurrentQuestion().getValue());
    }

    public MutableLiveData<Boolean> getAnswerResult() {
        return answerResult;
    }

    /**
     * Returns the list the view model uses itself, so changes a caller makes show up here too; the
     * same holds for incorrectList and questionList.
     */
    public List<GraQuestionEntity> getCorrectList() {
        return correctList;
    }

    public List<GraQuestionEntity> getIncorrectList() {
        return incorrectList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getCurrentAnswerId() {
        return currentAnswerId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<GraQuestionEntity> getQuestionList() {
        return questionList;
    }
}
