/*
 * Builds the list of level entries from a JSON array held in the settFive field of one
 * configuration record, found by a fixed object id, and publishes it through levelDataList. Every
 * outcome publishes a non-null list: a missing record, empty text, a null or empty parse result
 * and a parse error all yield an empty list.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.main.entity.MallLevelInfoEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.xuexiang.xutil.net.type.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EnLevelViewModel extends ViewModel {

    private MutableLiveData<List<MallLevelInfoEntity>> levelDataList = new MutableLiveData<>();

    public LiveData<List<MallLevelInfoEntity>> getLevelDataList() {
        return levelDataList;
    }

    public void loadLevelData() {

        SettParam settParam = null;
        // When the in-memory settings are present they are the only source searched.
        // ComBusinessUtils is consulted only when App.app or its settParams is null, so a loaded
        // list that lacks the id leaves settParam null.
        if (App.app != null && App.app.settParams != null) {
            for (SettParam param : App.app.settParams) {
                if ("37e038824c".equals(param.getObjectId())) {
                    settParam = param;
                    break;
                }
            }
        } else {
            settParam = ComBusinessUtils.getInstance().getSettParam("37e038824c");
        }

        if (settParam == null || TextUtils.isEmpty(settParam.getSettFive())) {
            levelDataList.setValue(new ArrayList<>());
            return;
        }

        Gson gson = new Gson();
        String data = settParam.getSettFive();
        try {
            // The anonymous TypeToken subclass carries the generic type List<MallLevelInfoEntity>,
            // so Gson builds entity objects rather than untyped maps.
            List<MallLevelInfoEntity> list = gson.fromJson(data, new TypeToken<List<MallLevelInfoEntity>>() {
            }.getType());

            if (list == null || list.isEmpty()) {
                levelDataList.setValue(new ArrayList<>());
            } else {
                levelDataList.setValue(list);
            }

        } catch (Exception e) {
            e.printStackTrace();
            levelDataList.setValue(new ArrayList<>());
        }
    }
}
