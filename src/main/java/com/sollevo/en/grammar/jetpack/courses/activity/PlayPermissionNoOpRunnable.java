package com.sollevo.en.grammar.jetpack.courses.activity;

/**
 * Stateless Runnable that only calls VoicePlayerControlListener.noopBeforePlay.
 */
public final class PlayPermissionNoOpRunnable implements Runnable {
    @Override
    public final void run() {
        VoicePlayerControlListener.noopBeforePlay();
    }
}
