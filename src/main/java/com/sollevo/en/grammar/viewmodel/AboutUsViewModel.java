package com.sollevo.en.grammar.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel;

/**
 * About us: the version label, and the new-version check it shares with my space (getIsNewVer,
 * updateVer come from MyspaceViewModel).
 */
public class AboutUsViewModel extends MyspaceViewModel {

    MutableLiveData<String> verData;

    public MutableLiveData<String> getVerData() {
        if (verData == null) {
            verData = new MutableLiveData<>();
        }
        return verData;
    }
}
