/*
 * Touch listener that, while the page activity's flag E is true, passes every event to the
 * activity's W object and returns whatever that call returns.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.adkit.annotation.Indexed;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@Indexed(value = {0, 86, 87, 88, 366, 369, 631, 2176})
public final class AltWebTouchForwarder implements View.OnTouchListener {
    public final TTSevenScreenWebPageActivity activity;

    public AltWebTouchForwarder(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        TTSevenScreenWebPageActivity pageActivity = this.activity;
        if (pageActivity.E) {
            return pageActivity.W.onTouchEvent(event);
        }
        // When E is false the event is not consumed, so the view's own touch handling still runs.
        return false;
    }
}
