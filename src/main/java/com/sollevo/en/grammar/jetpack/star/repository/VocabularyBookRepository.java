/*
 * Adapts the Room vocabulary-book DAO obtained from EnDataBase to ComListener callbacks. The full
 * word list is returned as the DAO's LiveData for the caller to observe. Each write and the
 * single-word lookup subscribes to a DAO RxJava Single on the io scheduler and reports the emitted
 * value, or the error message, on the Android main thread. Disposables are not kept, so nothing
 * here can cancel a running operation. One shared instance is created lazily with double-checked
 * locking.
 */
package com.sollevo.en.grammar.jetpack.star.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VocabularyBookRepository {
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile VocabularyBookRepository instance;

    private VocabularyBookRepository() {}
    public static VocabularyBookRepository getInstance() {
        if (instance == null) {
            synchronized (VocabularyBookRepository.class) {
                if (instance == null) {
                    instance = new VocabularyBookRepository();
                }
            }
        }
        return instance;
    }

    /**
     * No subscription happens here; the query runs only while the caller observes the returned
     * LiveData.
     */
    public LiveData<List<VocabularyBookDbEntity>> queryAllWords(Context context) {
        return EnDataBase.getInstance(context).getVocabularyBookDao().getAllWords();
    }

    /**
     * On success the listener receives the Long that insert emits. On error it receives only the
     * exception message, which can be null.
     */
    public void addWord(Context context, VocabularyBookDbEntity word, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getVocabularyBookDao().insert(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Long rowId) {
                        listener.getDataSuccess(rowId);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * The listener receives the Integer emitted by update; for Room's update this is the count of
     * matched rows, so 0 means no existing row had that key.
     */
    public void updateWord(Context context, VocabularyBookDbEntity word, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getVocabularyBookDao().update(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Integer rowsChanged) {
                        listener.getDataSuccess(rowsChanged);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * Deletes by the word text rather than by entity, then passes the emitted Integer to the
     * listener; errors are reported only by message.
     */
    public void deleteWord(Context context, String word, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getVocabularyBookDao().deleteByWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Integer rowsDeleted) {
                        listener.getDataSuccess(rowsDeleted);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }

    /**
     * Clears the whole vocabulary table through the DAO and reports the emitted Integer on the
     * main thread.
     */
    public void deleteAllWords(Context context, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getVocabularyBookDao().deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Integer rowsDeleted) {
                        listener.getDataSuccess(rowsDeleted);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        listener.getDataFail(e.getMessage());
                    }
                });
    }


    /**
     * The listener receives either the matching row or null; a missing word counts as success, so
     * callers must check for null.
     */
    public void queryByWord(Context context, String word, final ComListener.GetDataListener listener) {
        EnDataBase.getInstance(context).getVocabularyBookDao().getByWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VocabularyBookDbEntity>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull VocabularyBookDbEntity row) {
                        listener.getDataSuccess(row);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // A Room Single with no row fails with EmptyResultSetException. That
                        // error, or any error whose lower-cased message contains empty result set,
                        // is turned into a null success, and every other error is reported as a
                        // failure.
                        if (e instanceof EmptyResultSetException ||
                                (e.getMessage() != null &&
                                        e.getMessage().toLowerCase().contains("empty result set"))) {
                            listener.getDataSuccess(null);
                        } else {
                            listener.getDataFail(e.getMessage());
                        }
                    }
                });
    }
}
