package com.sollevo.en.grammar.jetpack.main.fragment;

// Does nothing when run after the permission check
public final class PermissionNoOpRunnable implements Runnable {
    /**
     * Passed where a Runnable is required but only the permission check's result is wanted.
     */
    @Override
    public final void run() {
    }
}
