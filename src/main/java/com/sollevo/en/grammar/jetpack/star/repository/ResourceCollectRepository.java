/*
 * Wraps the Room DAO for resource collections in a process-wide singleton. Each write and each
 * single-row query runs as an RxJava Single on the io scheduler and reports back on the main
 * thread through a ComListener.GetDataListener. The full list is exposed as LiveData straight from
 * the DAO. In queryByObjectId a missing row counts as success with a null payload, not as an
 * error.
 */
package com.sollevo.en.grammar.jetpack.star.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ResourceCollectRepository {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ResourceCollectRepository instance;

    private ResourceCollectRepository() {
    }

    public static ResourceCollectRepository getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer one from building two instances.
        if (instance == null) {
            synchronized (ResourceCollectRepository.class) {
                if (instance == null) {
                    instance = new ResourceCollectRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The success payload is the new row id as a Long, as the DAO's insert returns it.
     */
    public void addCollection(Context context, ResourceCollectDbEntity entity, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceCollectDao().insert(entity)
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
                        // The message passed on may be null for exceptions that carry none.
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * Reports the number of rows deleted. A count of zero, when no row has that objectId, still
     * counts as success.
     */
    public void delCollection(Context context, String objectId, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceCollectDao().deleteByObjectId(objectId)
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
     * Clears the table and reports how many rows were removed, which is zero for an empty table.
     */
    public void deleteAllCollects(Context context, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getResourceCollectDao().deleteAll()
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
        EnDataBase.getInstance(context).getResourceCollectDao().getByObjectId(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResourceCollectDbEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ResourceCollectDbEntity entity) {
                        listener.getDataSuccess(entity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Room's Single signals a missing row with EmptyResultSetException. The
                        // message test also catches that case when it arrives as another exception
                        // type.
                        if (e instanceof EmptyResultSetException
                                || (e.getMessage() != null
                                && e.getMessage().toLowerCase().contains("empty result set"))) {
                            // A null payload means the resource is not collected, so listeners
                            // must accept null.
                            listener.getDataSuccess(null);
                            return;
                        }
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * No schedulers are set here, because Room runs LiveData queries off the main thread and emits
     * the list again whenever the table changes.
     */
    public LiveData<List<ResourceCollectDbEntity>> queryCollectionList(Context context) {
        return EnDataBase.getInstance(context).getResourceCollectDao().getAllCollects();
    }
}
