/*
 * Gives the downloaded-resource collection table the same access pattern through a lazily built
 * singleton around its Room DAO. Insert, delete, clear and lookup by objectId each subscribe to a
 * DAO Single on the io scheduler and call the GetDataListener on the main thread.
 * queryCollectionList hands back the DAO's LiveData unchanged. A lookup that finds no row is
 * turned into a null success.
 */
package com.sollevo.en.grammar.jetpack.star.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ResourceDownCollectRepository {

    /**
     * Marked volatile so that a thread reading it without the lock sees a completely constructed
     * object.
     */
    private static volatile ResourceDownCollectRepository instance;

    private ResourceDownCollectRepository() {
    }

    public static ResourceDownCollectRepository getInstance() {
        // Only the first calls, while the field is still null, take the lock, and the repeated
        // check inside keeps creation to one object.
        if (instance == null) {
            synchronized (ResourceDownCollectRepository.class) {
                if (instance == null) {
                    instance = new ResourceDownCollectRepository();
                }
            }
        }
        return instance;
    }

    /**
     * On success the listener receives the row id the insert produced, boxed as a Long.
     */
    public void addCollection(Context context, ResourceDownCollectDbEntity entity, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceDownCollectDao().insert(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Long rowId) {
                        listener.getDataSuccess(rowId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the exception's message is forwarded, and it can be null.
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * The Integer passed to the listener is the number of rows removed for that objectId, and it
     * can be zero.
     */
    public void delCollection(Context context, String objectId, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceDownCollectDao().deleteByObjectId(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Integer rows) {
                        listener.getDataSuccess(rows);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * Empties the table; the listener receives the removed row count even when it is zero.
     */
    public void deleteAllCollects(Context context, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceDownCollectDao().deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Integer rows) {
                        listener.getDataSuccess(rows);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    public void queryByObjectId(Context context, String objectId, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceDownCollectDao().getByObjectId(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResourceDownCollectDbEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ResourceDownCollectDbEntity entity) {
                        listener.getDataSuccess(entity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A missing row reaches onError as EmptyResultSetException from Room.
                        // Matching the message text as well covers the same condition raised under
                        // a different exception class.
                        if (e instanceof EmptyResultSetException
                                || (e.getMessage() != null
                                && e.getMessage().toLowerCase().contains("empty result set"))) {
                            // Treated as not collected and delivered as a null entity, so callers
                            // check for null before using it.
                            listener.getDataSuccess(null);
                            return;
                        }
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * Returns the DAO's LiveData directly. Room keeps it updated off the main thread after each
     * change to the table.
     */
    public LiveData<List<ResourceDownCollectDbEntity>> queryCollectionList(Context context) {
        return EnDataBase.getInstance(context).getResourceDownCollectDao().getAllCollects();
    }
}
