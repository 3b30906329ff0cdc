/*
 * Adapts an RxJava error callback to the app's data-listener contract. Any Throwable from a
 * subscription is passed, together with the held context and listener, to
 * WordsInfoModel.reportWordCountError, which reports a generic failure string.
 */
package com.sollevo.en.grammar.jetpack.words.model;

import android.content.Context;

import com.sollevo.en.grammar.jetpack.common.ComListener;

import io.reactivex.functions.Consumer;

public final class ErrorHandlerConsumer implements Consumer {
    private final Context context;
    private final ComListener.GetDataListener listener;

    public ErrorHandlerConsumer(Context context, ComListener.GetDataListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object throwable) {
        WordsInfoModel.reportWordCountError(this.listener, this.context, (Throwable) throwable);
    }
}
