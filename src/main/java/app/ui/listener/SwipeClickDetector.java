/*
 * Touch listener that saves when and where a press starts in the page activity's fields d0, e0 and
 * f0, then decides on release whether to consume the gesture. It does nothing while E is false or
 * while any of F, g0, h0 or i0 is true. Once past that check, moves are consumed. A release or
 * cancel is consumed when the press lasted 200 ms or more, or moved at least 5 dp on either axis.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.adkit.annotation.Indexed;
import com.adkit.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@Indexed(value = {0, 86, 87, 88, 366, 369, 631, 2188})
public final class SwipeClickDetector implements View.OnTouchListener {
    public final TTSevenScreenWebPageActivity activity;

    public SwipeClickDetector(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        TTSevenScreenWebPageActivity pageActivity = this.activity;
        if (!pageActivity.E || pageActivity.F || pageActivity.g0 || pageActivity.h0 || pageActivity.i0) {
            return false;
        }
        int action = event.getAction();
        // Actions 0, 1, 2 and 3 are down, up, move and cancel; any other action is not consumed.
        if (action != 0) {
            if (action == 1 || action == 3) {
                long currentTimeMillis = System.currentTimeMillis() - this.activity.d0;
                float absX = Math.abs(event.getX() - this.activity.e0);
                float absY = Math.abs(event.getY() - this.activity.f0);
                // Example: if 5 dp converts to 15 px, a 100 ms tap that moved 10 px across and 4
                // px down is not consumed, but one that moved 16 px across is.
                int touchSlop = ScreenUtils.dpToPx(this.activity.eb_3, 5.0f);
                if (currentTimeMillis >= 200) {
                    return true;
                }
                float touchSlopF = touchSlop;
                // A short tap that barely moved is not consumed
                return absX >= touchSlopF || absY >= touchSlopF;
            } else if (action == 2) {
                return true;
            } else {
                return false;
            }
        }
        // Down is never consumed, so the view still receives it; the saved time and position feed
        // the checks made at release.
        this.activity.d0 = System.currentTimeMillis();
        this.activity.e0 = event.getX();
        this.activity.f0 = event.getY();
        return false;
    }
}
