/*
 * Queues one deferred action for a later thread turn. The constructor picks which action through a
 * type code, and run dispatches on that code to one of three static helpers, passing the stored
 * callback object cast to the type that helper expects.
 */
package androidx.compose.material.ripple;

import android.view.KeyEvent;

import androidx.core.widget.ContentLoadingProgressBar;

import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.EbookUploadActivity;

/**
 * The instance carries no state beyond these two final fields, so it can be posted more than once
 * and will repeat the same dispatch.
 */
public final class a_2 implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 pick their own cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int a;
    /**
     * Must be an instance of the type that matches a, or the cast in run throws ClassCastException
     * when the action runs, not at construction.
     */
    public final KeyEvent.Callback b;

    public a_2(KeyEvent.Callback callback, int newType) {
        this.a = newType;
        this.b = callback;
    }

    // Dispatches to the deferred action of the view type selected by the constructor.
    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                RippleHostView.a((RippleHostView) this.b);
                return;
            case 1:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.b);
                return;
            default:
                // Reached for every a other than 0 or 1, for example a value of 2.
                EbookUploadActivity.showCoverPickFailure((EbookUploadActivity) this.b);
                return;
        }
    }
}
