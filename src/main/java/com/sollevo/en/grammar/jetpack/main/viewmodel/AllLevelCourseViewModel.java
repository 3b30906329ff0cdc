/*
 * Exposes the course-category list, a loading flag and an error message as LiveData, and fills
 * them from AllLevelCourseRepository. loadAllCourses raises the loading flag and clears the old
 * error before asking the repository; its callback later lowers the flag and publishes either the
 * list or the failure message. refreshData runs the same load again, and updateLearnCount passes
 * straight through to the repository.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.jetpack.main.repository.AllLevelCourseRepository;

import java.util.List;

/**
 * 教程页ViewModel，管理教程页面的状态和数据加载逻辑。
 */
public class AllLevelCourseViewModel extends ViewModel {

    private final MutableLiveData<List<ClassifyMallEntity>> classifyEntitys = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final AllLevelCourseRepository repository = new AllLevelCourseRepository();

    public MutableLiveData<List<ClassifyMallEntity>> getClassifyEntitys() {
        return classifyEntitys;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * 加载课程分类列表
     */
    public void loadAllCourses(Context context) {
        isLoading.setValue(true);
        // The error is reset to null so a message from an earlier failed load does not linger
        // while the new request runs.
        errorMessage.setValue(null);

        repository.loadAllCourses(context, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                // Loading is cleared on every success, but the list is published only when the
                // result is a List, so any other object leaves the previous list in place.
                // LiveData.setValue must run on the main thread, so this callback is expected to
                // arrive there.
                isLoading.setValue(false);
                if (obj instanceof List) {
                    classifyEntitys.setValue((List<ClassifyMallEntity>) obj);
                }
            }

            @Override
            public void getDataFail(String msg) {
                isLoading.setValue(false);
                errorMessage.setValue(msg);
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData(Context context) {
        loadAllCourses(context);
    }

    /**
     * 上报学习计数
     */
    public void updateLearnCount(ClassInfoEntity classInfoEntity, ComListener.GetDataListener getDataListener) {
        repository.updateLearnCount(classInfoEntity, getDataListener);
    }
}
