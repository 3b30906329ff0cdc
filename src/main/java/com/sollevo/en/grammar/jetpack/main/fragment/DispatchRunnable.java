/*
 * Holds a deferred UI action to post to a view's queue. Mode 0 disables tab press effects on a
 * MainTabFragment, and any other mode calls scrollDetailToTop on a WordsLearnActivity.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity;

public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public DispatchRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast by mode, so it must be a MainTabFragment for mode 0 and a
        // WordsLearnActivity otherwise, or run() throws ClassCastException.
        switch (mode) {
            case 0:
                MainTabFragment.disableTabPressEffectFor((MainTabFragment) target);
                return;
            default:
                WordsLearnActivity.scrollDetailToTop((WordsLearnActivity) target);
                return;
        }
    }
}
