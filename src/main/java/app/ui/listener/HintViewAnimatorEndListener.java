/*
 * When an animation ends, this tells the page activity's bottom gradient hint view, held in field
 * c0, that its fade has finished.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.adkit.annotation.Indexed;
import com.adkit.widget.BottomGradientHintView;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@Indexed(value = {0, 86, 87, 88, 366, 369, 631, 1284})
public final class HintViewAnimatorEndListener extends AnimatorListenerAdapter {
    public final TTSevenScreenWebPageActivity activity;

    public HintViewAnimatorEndListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        BottomGradientHintView bottomGradientHintView = this.activity.c0;
        // c0 can be null, in which case the end is ignored. Android also calls onAnimationEnd
        // after a cancel, so a cancelled fade triggers onFadeEnd as well.
        if (bottomGradientHintView != null) {
            bottomGradientHintView.onFadeEnd();
        }
    }
}
