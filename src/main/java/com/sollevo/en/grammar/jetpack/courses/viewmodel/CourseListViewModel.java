/*
 * Holds the selected course category entity in a LiveData that is created lazily on first access,
 * so callers can set and observe it.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;

/**
 * 课程列表ViewModel
 */
public class CourseListViewModel extends ViewModel {
    MutableLiveData<ClassifyMallEntity> classifyEntityData ;
    public MutableLiveData<ClassifyMallEntity> getClassifyEntityData() {
        if (classifyEntityData == null) {
            classifyEntityData = new MutableLiveData<>();
        }
        return classifyEntityData;
    }



}
