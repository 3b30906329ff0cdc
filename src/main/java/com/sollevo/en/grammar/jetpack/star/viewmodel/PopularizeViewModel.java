/*
 * Loads the promotion list through PopuRepository and publishes it on populist, showing the
 * supplied progress dialog while the request runs. init must be called before loadPopuList,
 * because loading uses the dialog. On success the list is published, on failure the message is
 * shown as a toast, and the dialog is dismissed in both cases.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;
import com.sollevo.en.grammar.jetpack.star.repository.PopuRepository;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.view.CustomProgressDialog;

import java.util.List;

public class PopularizeViewModel extends ViewModel {
    MutableLiveData<List<PopularizeEntity>> populist=new MutableLiveData<>();

    public MutableLiveData<List<PopularizeEntity>> getPopulist() {
        return populist;
    }
    CustomProgressDialog mCustomProgressDialog;
    public void init(CustomProgressDialog customProgressDialog){
        mCustomProgressDialog=customProgressDialog;
    }
    /**
     * Shows the dialog only if it is not already visible, so repeated calls do not show it twice.
     */
    public void loadPopuList(Context context){
        if(!mCustomProgressDialog.isShowing()){
            mCustomProgressDialog.show();
        }
        PopuRepository.getInstance().getPopularizeEntitys(context, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                getPopulist().setValue((List<PopularizeEntity>) obj);
                mCustomProgressDialog.dismiss();
            }

            @Override
            public void getDataFail(String msg) {
                BaseUtils.toast(context,msg);
                mCustomProgressDialog.dismiss();
            }
        });

    }
}
