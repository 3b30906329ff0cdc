/*
 * RxJava error Consumer that casts each received object to Throwable before passing it on, so any
 * other type fails with ClassCastException.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * 将异步任务的异常交给CourseContentPlayViewModel处理
 */
public final class CoursePlayErrorConsumer implements Consumer {
  @Override
  public final void accept(Object error) {
    CourseContentPlayViewModel.logAsyncEncryptError((Throwable) error);
  }
}
