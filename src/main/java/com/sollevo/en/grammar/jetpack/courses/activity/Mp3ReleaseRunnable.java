/*
 * Runnable that forwards to the audio player activity's static posted-task handler.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

public final class Mp3ReleaseRunnable implements Runnable {
    @Override
    public final void run() {
        VoiceMp3PlayActivity.runPostedTask();
    }
}
