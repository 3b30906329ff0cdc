/*
 * When its animation ends, sets F true, clears G, zeroes N, hides c0 if present and then calls the
 * activity's E method with N. N is zeroed before the call, so E receives 0.0.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 2178})
public final class ShowHintEndListener extends AnimatorListenerAdapter {
    public final TTSevenScreenWebPageActivity activity;

    public ShowHintEndListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.F = true;
        this.activity.G = false;
        this.activity.N = 0.0F;
        // 8 is View.GONE, which removes c0 from layout.
        if (this.activity.c0 != null)
            this.activity.c0.setVisibility(8);
        this.activity.E(this.activity.N);
    }
}
