/*
 * When its animation ends, sets the activity's E to true, clears G, copies H into N and makes c0
 * visible if it exists. It matches ResetAnimationListener's reset of G and N, but it also sets E
 * and shows c0.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1291})
public final class ShowHintAnimationListener extends AnimatorListenerAdapter {
    public final TTSevenScreenWebPageActivity activity;

    public ShowHintAnimationListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.E = true;
        this.activity.G = false;
        this.activity.N = this.activity.H;
        if (this.activity.c0 != null)
            this.activity.c0.setVisibility(View.VISIBLE);
    }
}
