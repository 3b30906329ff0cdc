/*
 * Update listener that unboxes each animated Integer and passes it to the activity's C. An int
 * animator such as ValueAnimator.ofInt must drive it; a Float value would throw
 * ClassCastException.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 2183})
public final class ScrollAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TTSevenScreenWebPageActivity activity;

    public ScrollAnimatorUpdater(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int ignored = TTSevenScreenWebPageActivity.j0;
        this.activity.C(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
