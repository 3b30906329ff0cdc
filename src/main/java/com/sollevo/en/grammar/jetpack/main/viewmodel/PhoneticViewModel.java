/*
 * Reads the list of phonetic types from the JSON in settEight of the shared SettParam, parses it
 * with Gson and publishes it through LiveData. It also reads the saved phonetic type choice from
 * SharedPreferences. Parsing uses settings already loaded elsewhere, so nothing is fetched here; a
 * missing entry does nothing, while a parsed but empty list shows an error toast.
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
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.util.List;

public class PhoneticViewModel extends ViewModel {
    MutableLiveData<List<PhoneticTypeEntity>> PhoneticTypeEntityListData = new MutableLiveData<>();

    String phoneticType;

    public String getPhoneticType(Context ctx) {
        // Defaults to "play" when the preference was never saved, and keeps the result in
        // phoneticType as well as returning it.
        phoneticType = SharedPreferencesUtil.getString(ctx, "phonetic_type", "play");
        return phoneticType;
    }

    public void getPhoneticTypeEntityData(Context ctx, ComListener.GetDataListener getDataListener) {
        //通过ComBusinessUtils获取共用配置信息
        Gson gson = new Gson();
        // Read on every call, so the current settings are used.
        SettParam mainDataAllSettParam = ComBusinessUtils.getInstance().getSettParam("mh69KXXe");

        // Settings not loaded or an empty settEight return silently, with no toast and no
        // callback.
        if (mainDataAllSettParam == null || TextUtils.isEmpty(mainDataAllSettParam.getSettEight())) {
            return;
        }
        List<PhoneticTypeEntity> phoneticTypeEntityList = gson.fromJson(mainDataAllSettParam.getSettEight(), new TypeToken<List<PhoneticTypeEntity>>(){}.getType());

        // Gson can yield null or an empty list; either shows the init-data error toast and leaves
        // the LiveData unchanged.
        if (phoneticTypeEntityList != null && !phoneticTypeEntityList.isEmpty()) {
            getPhoneticTypeEntityListData().setValue(phoneticTypeEntityList);
        }else {
            BaseUtils.toast(ctx, ctx.getResources().getString(R.string.toast_init_data_error));
        }
    }

    public MutableLiveData<List<PhoneticTypeEntity>> getPhoneticTypeEntityListData() {
        return PhoneticTypeEntityListData;
    }
}
