/*
 * Records whether the observed view is scrolled to its top by writing into the page activity's
 * field b0 on every scroll change.
 */
package app.ui.listener;

import android.view.View;

import com.adkit.annotation.Indexed;
import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

@Indexed(value = {0, 86, 87, 88, 366, 369, 631, 2186})
public final class ScrollTopListener implements View.OnScrollChangeListener {
    public final TTSevenScreenWebPageActivity activity;

    public ScrollTopListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the vertical position counts: scrollY 0 stores true, while scrollY 12 stores false
        // even when scrollX is 0.
        this.activity.b0 = scrollY == 0;
    }
}
