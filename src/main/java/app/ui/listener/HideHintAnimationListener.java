/*
 * When its animation ends, sets the activity's K and c0 to View.GONE, skipping either one if it is
 * null. GONE takes them out of layout as well as hiding them. onAnimationEnd also runs after a
 * cancel, so a cancelled animation hides them too.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1289})
public final class HideHintAnimationListener extends AnimatorListenerAdapter {
    public final TTSevenScreenWebPageActivity activity;

    public HideHintAnimationListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.activity.K != null)
            this.activity.K.setVisibility(View.GONE);
        if (this.activity.c0 != null)
            this.activity.c0.setVisibility(View.GONE);
    }
}
