/*
 * Dispatches a deferred action by kind: 0 clears a ReadingFragment's word highlight, and any other
 * value runs the target through VmiTasks.
 */
package com.sollevo.en.grammar.jetpack.star.fragment;

import com.vendor.vmi.VmiTask;
import com.vendor.vmi.VmiTasks;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The target must have the type that kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ReadingFragment.invokeClearWordHighlight((ReadingFragment) this.target);
                return;
            default:
                VmiTasks.runTask((VmiTask) this.target);
                return;
        }
    }

    public DeferredCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
