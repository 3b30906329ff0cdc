/*
 * Update listener that passes each animated int to the activity's C. The cast unboxes an Integer,
 * so an int animator must drive it; a Float value would throw ClassCastException.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1285})
public final class ScrollOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TTSevenScreenWebPageActivity activity;

    public ScrollOffsetUpdater(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        int ignored = TTSevenScreenWebPageActivity.j0;
        this.activity.C(animatedValue);
    }
}
