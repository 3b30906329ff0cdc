package com.sollevo.en.grammar.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Delete the account: the user name and password typed into the page (two-way bound). */
public class UserLogOffViewModel extends ViewModel {

    MutableLiveData<String> userNameData;
    MutableLiveData<String> passWordData;

    public MutableLiveData<String> getUserNameData() {
        if (userNameData == null) {
            userNameData = new MutableLiveData<>("");
        }
        return userNameData;
    }

    public MutableLiveData<String> getPassWordData() {
        if (passWordData == null) {
            passWordData = new MutableLiveData<>("");
        }
        return passWordData;
    }
}
