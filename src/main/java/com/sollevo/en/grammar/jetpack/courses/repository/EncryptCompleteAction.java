/*
 * Completion callback for the background encryption Completable in asyncEncrypt, forwarding to
 * CourseContentPlayRepository.onEncryptComplete.
 */
package com.sollevo.en.grammar.jetpack.courses.repository;

import io.reactivex.functions.Action;

/**
 * Completable成功完成回调
 */
public final class EncryptCompleteAction implements Action {
    
    @Override
    public final void run() {
        // 加密完成的后续处理
        CourseContentPlayRepository.onEncryptComplete();
    }
}
