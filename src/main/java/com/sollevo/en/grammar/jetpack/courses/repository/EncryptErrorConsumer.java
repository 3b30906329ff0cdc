/*
 * Error callback for the background encryption Completable in asyncEncrypt; it passes the
 * throwable to CourseContentPlayRepository.onEncryptError, which logs its message.
 */
package com.sollevo.en.grammar.jetpack.courses.repository;

import io.reactivex.functions.Consumer;

/**
 * Completable错误处理回调
 */
public final class EncryptErrorConsumer implements Consumer<Throwable> {
    
    @Override
    public final void accept(Throwable throwable) {
        // 加密失败的异常处理
        CourseContentPlayRepository.onEncryptError(throwable);
    }
}
