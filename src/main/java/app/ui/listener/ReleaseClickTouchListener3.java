/*
 * Consumes every touch event on its view and calls performClick once per release.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.adkit.annotation.Indexed;

@Indexed(value = {0, 86, 87, 88, 366, 369, 631, 1286})
public final class ReleaseClickTouchListener3 implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Action 1 is ACTION_UP; other actions, including cancel, are swallowed without a click.
        if (action == 1) {
            v.performClick();
        }
        return true;
    }
}
