package com.sollevo.en.grammar.jetpack.courses.activity;

/**
 * Stateless Runnable that only calls VoiceContentMedia3Activity$18.noopBeforePlay.
 */
public final class ContentRunnableA implements Runnable {
    @Override
    public final void run() {
        VoiceContentMedia3Activity$18.noopBeforePlay();
    }
}
