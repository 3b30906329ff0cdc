/*
 * Tracks and changes whether a single resource is saved in the collection kept by
 * ResourceDownCollectRepository, using ResourceDownCollectDbEntity rows. checkCollectStatus looks
 * the resource up by objectId, and toggleCollection either removes that row or inserts a new one.
 * Each call posts the resulting state to the isCollected LiveData and passes a Boolean to an
 * optional listener. The LiveData stays empty until the first of these calls completes.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceDownCollectRepository;

public class ResourceDownCollectViewModel extends AndroidViewModel {

    /**
     * Written only through postValue from repository callbacks, so those callbacks may run on any
     * thread.
     */
    private MutableLiveData<Boolean> isCollected = new MutableLiveData<>();

    public ResourceDownCollectViewModel(Application application) {
        super(application);
    }

    /**
     * Copies the resource's fields into a ResourceDownCollectDbEntity. createdAt is set to the
     * current milliseconds at the moment of conversion, which is just before the insert.
     */
    private ResourceDownCollectDbEntity convertToDbEntity(ResourceEntity resourceEntity) {
        ResourceDownCollectDbEntity dbEntity = new ResourceDownCollectDbEntity();
        dbEntity.setObjectId(resourceEntity.getObjectId());
        dbEntity.setImgUrl(resourceEntity.getImgUrl());
        dbEntity.setVideoUrl(resourceEntity.getVideoUrl());
        dbEntity.setTitle(resourceEntity.getTitle());
        dbEntity.setContent(resourceEntity.getContent());
        dbEntity.setAuthor(resourceEntity.getAuthor());
        dbEntity.setAuthorIcon(resourceEntity.getAuthorIcon());
        dbEntity.setSize(resourceEntity.getSize());
        dbEntity.setDownNum(resourceEntity.getDownNum());
        dbEntity.setBaiduContent(resourceEntity.getBaiduContent());
        dbEntity.setKuakeContent(resourceEntity.getKuakeContent());
        dbEntity.setVip(resourceEntity.isVip());
        dbEntity.setClassify(resourceEntity.getClassify());
        dbEntity.setGone(resourceEntity.isGone());
        dbEntity.setEbookFileUrl(resourceEntity.getEbookFileUrl());
        dbEntity.setEbookClassify(resourceEntity.getEbookClassify());
        dbEntity.setCreatedAt(System.currentTimeMillis());
        return dbEntity;
    }

    /**
     * A failed lookup posts false. A successful lookup posts true only when a stored row is
     * returned for this objectId.
     */
    public void checkCollectStatus(Context context, String objectId, ComListener.GetDataListener listener) {
        ResourceDownCollectRepository.getInstance().queryByObjectId(context, objectId, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String content) {
                isCollected.postValue(false);
                if (listener != null) {
                    listener.getDataFail(content);
                }
            }

            @Override
            public void getDataSuccess(Object object) {
                // A null entity means the resource is not in this collection. The listener is
                // given that Boolean, not the row itself.
                ResourceDownCollectDbEntity collectEntity = (ResourceDownCollectDbEntity) object;
                isCollected.postValue(collectEntity != null);
                if (listener != null) {
                    listener.getDataSuccess(collectEntity != null);
                }
            }
        });
    }

    public MutableLiveData<Boolean> getIsCollected() {
        return isCollected;
    }

    /**
     * The caller's currentStatus chooses the action: true deletes by objectId and false inserts.
     * The LiveData is updated only when the repository reports success.
     */
    public void toggleCollection(Context context, ResourceEntity resourceEntity, boolean currentStatus, ComListener.GetDataListener listener) {
        ResourceDownCollectRepository repository = ResourceDownCollectRepository.getInstance();
        if (currentStatus) {
            repository.delCollection(context, resourceEntity.getObjectId(), new ComListener.GetDataListener() {
                @Override
                public void getDataFail(String content) {
                    // On failure the LiveData is not changed, so it keeps the status from before
                    // the toggle.
                    if (listener != null) {
                        listener.getDataFail(content);
                    }
                }

                @Override
                public void getDataSuccess(Object object) {
                    // A successful delete reports false to both the LiveData and the listener.
                    isCollected.postValue(false);
                    if (listener != null) {
                        listener.getDataSuccess(false);
                    }
                }
            });
        } else {
            // The entity is converted just before the insert, so its createdAt matches this
            // action.
            ResourceDownCollectDbEntity dbEntity = convertToDbEntity(resourceEntity);
            repository.addCollection(context, dbEntity, new ComListener.GetDataListener() {
                @Override
                public void getDataFail(String content) {
                    if (listener != null) {
                        listener.getDataFail(content);
                    }
                }

                @Override
                public void getDataSuccess(Object object) {
                    // A successful insert reports true to both the LiveData and the listener.
                    isCollected.postValue(true);
                    if (listener != null) {
                        listener.getDataSuccess(true);
                    }
                }
            });
        }
    }

}
