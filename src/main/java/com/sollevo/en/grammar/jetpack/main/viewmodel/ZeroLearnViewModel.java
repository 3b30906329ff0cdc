/*
 * Builds the course list for this screen from JSON in settSeven of the shared SettParam, parses it
 * with Gson and publishes it through LiveData. Nothing is fetched from the network; an absent
 * entry returns quietly, while a parsed but empty list shows an error toast.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;

import java.util.List;

public class ZeroLearnViewModel extends ViewModel {
    MutableLiveData<List<ClassInfoEntity>> coursesList = new MutableLiveData<>();

    public void getCoursesData(Context ctx) {
        //通过ComBusinessUtils获取共用配置信息
        Gson gson = new Gson();
        // Read on each call, so it reflects whatever settings have loaded by then.
        SettParam mainDataAllSettParam = ComBusinessUtils.getInstance().getSettParam("mh69KXXe");

        if (mainDataAllSettParam == null || TextUtils.isEmpty(mainDataAllSettParam.getSettSeven())) {
            return;
        }
        List<ClassInfoEntity> classInfoEntityList = gson.fromJson(mainDataAllSettParam.getSettSeven(), new TypeToken<List<ClassInfoEntity>>(){}.getType());

        // A null or empty parse keeps the previous course list and only shows the init-data error
        // toast.
        if (classInfoEntityList != null && !classInfoEntityList.isEmpty()) {
            getCoursesList().setValue(classInfoEntityList);
        }else {
            BaseUtils.toast(ctx, ctx.getResources().getString(R.string.toast_init_data_error));
        }
    }

    public MutableLiveData<List<ClassInfoEntity>> getCoursesList() {
        return coursesList;
    }
}
