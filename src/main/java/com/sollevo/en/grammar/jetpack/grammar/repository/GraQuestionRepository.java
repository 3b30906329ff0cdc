/*
 * Saves, deletes and looks up collected grammar questions through the Room DAO from EnDataBase,
 * and returns the collected list as the DAO's LiveData. Each write or lookup subscribes to a DAO
 * Single on the IO scheduler and delivers the outcome on the main thread through the caller's
 * GetDataListener: the raw emitted value goes to getDataSuccess, and the throwable's message goes
 * to getDataFail. The repository keeps no state besides its lazily created shared instance, and
 * every call looks up the database again from the given Context.
 */
package com.sollevo.en.grammar.jetpack.grammar.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GraQuestionRepository {
    /**
     * Declared volatile so that the double-checked lock in getInstance never hands another thread
     * a reference to a partly constructed object.
     */
    private static volatile GraQuestionRepository instance;

    //to make application singleton class
    public static GraQuestionRepository getInstance() {
        // The outer check avoids taking the lock once the instance exists; the inner check stops
        // two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (GraQuestionRepository.class) {
                if (instance == null) {
                    instance = new GraQuestionRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the repository.
     */
    private GraQuestionRepository() {
    }

    //grammar question collection save
    public void addCollection(Context context, GraQuestionDbEntity dbEntity, final ComListener.GetDataListener listener) {
        // getDataSuccess receives the Long that the DAO's insert emits. The Disposable passed to
        // onSubscribe is not kept, so once the insert starts it runs to the end and the listener
        // is called.
        EnDataBase.getInstance(context).getGraQuestionDbDao().insert(dbEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Long integer) {
                        listener.getDataSuccess(integer);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    //grammar question collection del
    public void delCollected(Context context, String questionJsonStr, final ComListener.GetDataListener listener) {
        // The row is matched by the exact question JSON string. getDataSuccess receives the
        // Integer that the DAO's delete emits.
        EnDataBase.getInstance(context).getGraQuestionDbDao().delQuestionCollected(questionJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        listener.getDataSuccess(integer);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * Subscribes in the same way as deleteAllCollectsDisposable but throws away the handle, for
     * callers that never cancel.
     */
    public void deleteAllCollects(Context context, final ComListener.GetDataListener listener){
        deleteAllCollectsDisposable(context, listener);
    }

    /**
     * subscribeWith returns the observer itself as a Disposable. Disposing it, for example when a
     * screen closes, stops the listener from being called later.
     */
    public Disposable deleteAllCollectsDisposable(Context context, final ComListener.GetDataListener listener) {
        return EnDataBase.getInstance(context).getGraQuestionDbDao().deleteAllCollects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        listener.getDataSuccess(integer);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });

    }

    //query the collected entry for this question json string
    public void queryQuestionCollect(Context context, String questionJsonStr, final ComListener.GetDataListener listener) {
        // The lookup key is the full question JSON string. Any error from the DAO's Single goes to
        // getDataFail as Throwable.getMessage(), which can be null.
        EnDataBase.getInstance(context).getGraQuestionDbDao().getCollectedByQuestionJsonStr(questionJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GraQuestionDbEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GraQuestionDbEntity dbEntity) {
                        listener.getDataSuccess(dbEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    //query collected question list
    public LiveData<List<GraQuestionDbEntity>> queryQuestionCollectList(Context context) {
        // No schedulers are applied here, because the DAO's LiveData delivers its updates to
        // observers on its own; callers observe it from a lifecycle owner.
        return EnDataBase.getInstance(context).getGraQuestionDbDao().getQuestionCollectedList();
    }
}
