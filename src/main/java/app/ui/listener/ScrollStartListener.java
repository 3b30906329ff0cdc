/*
 * On the down event of a gesture, while the activity's E is true and G is false, records the
 * touch's Y in M and X's current top margin in N. It returns true in every case.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 2175})
public final class ScrollStartListener extends GestureDetector.SimpleOnGestureListener {
    public final TTSevenScreenWebPageActivity activity;

    public ScrollStartListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        if (this.activity.E && !this.activity.G) {
            this.activity.M = motionEvent.getY();
            // X's layout params are cast to FrameLayout.LayoutParams, so X must carry that type or
            // this throws ClassCastException.
            this.activity.N = ((FrameLayout.LayoutParams)this.activity.X.getLayoutParams()).topMargin;
        }
        return true;
    }
}
