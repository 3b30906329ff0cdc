/*
 * Reads the cached SettParam under the "oZWIN224" key from ComBusinessUtils, parses its settOne
 * JSON into category entities, and publishes them to classifyEntitys without any network call. A
 * missing entry, an empty settOne, or a null or empty parsed list all end in the same generic
 * failure callback.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.xuexiang.xutil.net.type.TypeToken;

import java.util.List;

public class ClassifyViewModel extends ViewModel {

    /**
     * Package-private and mutable, so classes in this package can also post to it directly.
     */
    MutableLiveData<List<ClassifyMallEntity>> classifyEntitys = new MutableLiveData<>();

    public MutableLiveData<List<ClassifyMallEntity>> getClassifyEntitys() {
        return classifyEntitys;
    }

    public void getClassifyEntitysData(Context context, ComListener.GetDataListener listener) {
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("oZWIN224");
        if (settParam != null && !TextUtils.isEmpty(settParam.getSettOne())) {
            Gson gson = new Gson();
            List<ClassifyMallEntity> data = gson.fromJson(settParam.getSettOne(), new TypeToken<List<ClassifyMallEntity>>() {
            }.getType());
            // An empty parsed list counts as a failure here, while ClassifyBmobViewModel publishes
            // empty category lists.
            if (data != null && !data.isEmpty()) {

                getClassifyEntitys().setValue(data);
                listener.getDataSuccess("");
                return;
            }
        }
        // Reached by every failure case, so callers cannot tell them apart.
        listener.getDataFail(context.getString(R.string.toast_getdata_failure));
    }


}
