/*
 * Holds one LiveData list of phonetic entries with no loading logic of its own, so whichever code
 * obtains this ViewModel must set the value.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity;

import java.util.List;

public class PhoneticInfoViewModel extends ViewModel {
    MutableLiveData<List<PhoneticEntity>> phoneticEntityData = new MutableLiveData<>();

    public MutableLiveData<List<PhoneticEntity>> getPhoneticEntityData() {
        return phoneticEntityData;
    }
}
