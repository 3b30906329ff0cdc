/*
 * On each animation frame, the animator's current value is copied as alpha onto two views of the
 * page activity, fields K and c0. Either view is skipped if it is null.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.View;

import com.adkit.annotation.Indexed;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@Indexed(value = {0, 86, 87, 88, 366, 369, 631, 1287})
public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TTSevenScreenWebPageActivity activity;

    public AlphaAnimatorUpdateListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        TTSevenScreenWebPageActivity pageActivity = this.activity;
        View view = pageActivity.K;
        if (view != null) {
            // The animated value is cast to Float, so the animator must produce floats. For
            // example, a value of 0.25 makes both views a quarter opaque.
            view.setAlpha(((Float) it.getAnimatedValue()).floatValue());
        }
        View bottomGradientHintView = pageActivity.c0;
        if (bottomGradientHintView != null) {
            bottomGradientHintView.setAlpha(((Float) it.getAnimatedValue()).floatValue());
        }
    }
}
