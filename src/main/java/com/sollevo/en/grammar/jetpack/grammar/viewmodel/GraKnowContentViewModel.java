/*
 * Fetches a knowledge content list from a JSON source through ComJsonRepository and exposes both
 * the list and any failure message as LiveData for the screen to observe. It also holds a public
 * videoUrl LiveData, which callers write directly and read through getVideoUrl.
 */
package com.sollevo.en.grammar.jetpack.grammar.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.jetpack.common.ComJsonRepository;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity;

import java.util.List;

public class GraKnowContentViewModel extends ViewModel {

    private MutableLiveData<List<GraKnowContentEntity>> graKnowContentList = new MutableLiveData<>();

    private MutableLiveData<String> toastMessage = new MutableLiveData<>();

    public LiveData<List<GraKnowContentEntity>> getGraKnowContentList() {
        return graKnowContentList;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    /**
     * Loads the content list into graKnowContentList. The listener is called on success, with
     * an empty string, after the LiveData is set. Failures go to toastMessage and then to the
     * listener's getDataFail.
     */
    public void getGraKnowContentListFromRepository(Context context, String cvsMethodName, final ComListener.GetDataListener listener) {
        // The anonymous TypeToken subclass keeps the generic type List<GraKnowContentEntity> at
        // runtime, so the JSON can be parsed into that element type.
        TypeToken<List<GraKnowContentEntity>> typeToken = new TypeToken<List<GraKnowContentEntity>>() {
        };
        ComJsonRepository.getInstance().getJsonData(context, cvsMethodName, typeToken, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String message) {
                toastMessage.setValue(message);
                listener.getDataFail(message);
            }

            @Override
            public void getDataSuccess(Object data) {
                // This unchecked cast only holds if the repository returns the type described by
                // the token.
                List<GraKnowContentEntity> contentList_ = (List<GraKnowContentEntity>) data;
                graKnowContentList.setValue(contentList_);
                listener.getDataSuccess("");
            }
        });
    }

    public MutableLiveData<String> videoUrl = new MutableLiveData<>();

    public LiveData<String> getVideoUrl() {
        return videoUrl;
    }
}
