/*
 * Loads every grammar point marked complete from Bmob, page by page through BmobPageHelper, and
 * publishes the combined list in graPointList. The lambda builds one query per call from the skip
 * and limit it is given and passes that page's result or error to listener.onPageDone. The result
 * listener then receives allList in onSuccess, or a message in onFail.
 */
package com.sollevo.en.grammar.jetpack.main.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.BmobPageHelper;
import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;
import com.sollevo.en.grammar.utils.BaseUtils;

import java.util.List;

/**
 * 语法点列表
 */
public class GraPointViewModel extends ViewModel {

    MutableLiveData<List<GrammarPointEntity>> graPointList = new MutableLiveData<>();

    public MutableLiveData<List<GrammarPointEntity>> getGraPointList() {
        return graPointList;
    }

    /**
     * 从Bmob分页获取全部已完成的语法点
     */
    public void getGraPointListFromBmob(){

        BmobPageHelper.fetchAllPages(
                (skip, limit, listener) -> {
                    BmobQuery<GrammarPointEntity> query = new BmobQuery<>();
                    // Only records whose isComplete field is true are requested.
                    query.addWhereEqualTo("isComplete", true) ;
                    query.setLimit(limit);
                    query.setSkip(skip);
                    query.findObjects(new FindListener<GrammarPointEntity>() {
                        @Override
                        public void done(List<GrammarPointEntity> list, BmobException e) {
                            listener.onPageDone(list, e);
                        }
                    });
                },
                new BmobPageHelper.PageResultListener<GrammarPointEntity>() {
                    @Override
                    public void onSuccess(List<GrammarPointEntity> allList) {
                        // An empty or null result shows a no-data toast and leaves graPointList
                        // unchanged, so observers never receive an empty list. A failure likewise
                        // only shows a toast, and its message is not used.
                        if (allList == null || allList.isEmpty()) {
                            BaseUtils.toast(R.string.toast_nodata);
                        } else {
                            getGraPointList().setValue(allList);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        BaseUtils.toast(R.string.toast_getdata_failure);
                    }
                }
        );
    }
}
