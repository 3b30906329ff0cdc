/*
 * Gesture listener that calls the activity's A on a scroll or a single tap, only while E is true
 * and G is false, and reports the gesture as consumed in that case.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 2182})
public final class ScreenGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TTSevenScreenWebPageActivity activity;

    public ScreenGestureListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Reports every down event as handled, whatever the activity's flags are.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // With E false or G true, the gesture is left unconsumed and false is returned. Both
        // motion events and both distances are ignored.
        if (this.activity.E && !this.activity.G) {
            this.activity.A();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        if (this.activity.E && !this.activity.G) {
            this.activity.A();
            return true;
        }
        return false;
    }
}
