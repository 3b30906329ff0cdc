/*
 * Update listener that copies the animator's current value onto the alpha of the activity's K and
 * c0, skipping either one if it is null. The value is cast to Float, so a float animator such as
 * ValueAnimator.ofFloat must drive it; an Integer value would throw ClassCastException.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1292})
public final class FadeViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TTSevenScreenWebPageActivity activity;

    public FadeViewUpdater(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.activity.K != null)
            this.activity.K.setAlpha((Float) valueAnimator.getAnimatedValue());
        if (this.activity.c0 != null)
            this.activity.c0.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
