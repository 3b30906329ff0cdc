/*
 * Exposes the full list of locally collected resources and lets callers delete one collected item
 * or all of them. Every operation is delegated to the shared ResourceCollectRepository instance.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceCollectRepository;

import java.util.List;

public class ResourceCollectsViewModel extends AndroidViewModel {
    /**
     * Obtained once in the constructor and returned as-is, so every observer shares the same
     * LiveData.
     */
    private final LiveData<List<ResourceCollectDbEntity>> collectList;

    public ResourceCollectsViewModel(Application application) {
        super(application);
        collectList = ResourceCollectRepository.getInstance().queryCollectionList(application);
    }

    public LiveData<List<ResourceCollectDbEntity>> getCollectList() {
        return collectList;
    }

    /**
     * The outcome of the delete is ignored; neither success nor failure is reported to the caller.
     */
    public void deleteCollect(Context context, String objectId) {
        ResourceCollectRepository.getInstance().delCollection(context, objectId, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String content) {
            }

            @Override
            public void getDataSuccess(Object object) {
            }
        });
    }

    /**
     * Unlike deleteCollect, this passes the caller's listener straight through to the repository.
     */
    public void deleteAllCollects(Context context, ComListener.GetDataListener listener) {
        ResourceCollectRepository.getInstance().deleteAllCollects(context, listener);
    }

}
