/*
 * When its animation ends, clears the activity's E, F and G flags and then finishes the activity.
 * The flags are cleared before finish is called, so all three read false once finishing begins.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 2181})
public final class HideSeekAnimationListener extends AnimatorListenerAdapter {
    public final TTSevenScreenWebPageActivity activity;

    public HideSeekAnimationListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.E = false;
        this.activity.F = false;
        this.activity.G = false;
        this.activity.finish();
    }
}
