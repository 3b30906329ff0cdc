/*
 * When its animation ends, clears the activity's F and G and copies H into N, leaving E unchanged.
 * onAnimationEnd also runs after a cancel, so a cancelled animation resets the same state.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 2179})
public final class ResetAnimationListener extends AnimatorListenerAdapter {
    public final TTSevenScreenWebPageActivity activity;

    public ResetAnimationListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.F = false;
        this.activity.G = false;
        this.activity.N = this.activity.H;
    }
}
