/*
 * Loads a knowledge list from CSV data through ComRepository while the caller's progress dialog is
 * shown, and publishes the rows in graKnowledgeList. graOutlineTitle is a plain holder that
 * callers set and observe.
 */
package com.sollevo.en.grammar.jetpack.grammar.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.view.CustomProgressDialog;

import java.util.List;

public class GraKnowledgeViewModel extends ViewModel {

    MutableLiveData<String> graOutlineTitle;

    MutableLiveData<List<GraKnowledgeEntity>> graKnowledgeList;

    public GraKnowledgeViewModel() {
        graOutlineTitle = new MutableLiveData<>();
        graKnowledgeList = new MutableLiveData<>();

    }

    public MutableLiveData<List<GraKnowledgeEntity>> getGraKnowledgeList() {
        return graKnowledgeList;
    }

    public void getGraKnowledgeListData(Context context, String tsjObjectId, String cvsMethodName, CustomProgressDialog mCustomProgressDialog) {
        // The dialog is shown before the request and dismissed on both success and failure. A
        // failure only shows a toast and leaves the current list value unchanged.
        mCustomProgressDialog.show();
        ComRepository.getInstance().getCsvData(context, tsjObjectId, cvsMethodName, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mCustomProgressDialog.dismiss();
                // This unchecked cast depends on the repository producing GraKnowledgeEntity rows
                // for the given cvsMethodName.
                List<GraKnowledgeEntity> list = (List<GraKnowledgeEntity>) data;
                graKnowledgeList.setValue(list);
            }

            @Override
            public void getDataFail(String message) {
                mCustomProgressDialog.dismiss();
                BaseUtils.toast(context, message);
            }
        });
    }

    public MutableLiveData<String> getGraOutlineTitle() {
        return graOutlineTitle;
    }
}
