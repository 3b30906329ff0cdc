package com.sollevo.en.grammar.jetpack.courses.activity;

/**
 * Stateless Runnable that only calls VoicePlayerControlListener.noopBeforeNext.
 */
public final class NextPermissionNoOpRunnable implements Runnable {
    @Override
    public final void run() {
        VoicePlayerControlListener.noopBeforeNext();
    }
}
