/*
 * Progress callback that passes the current position to st on the shared dm.iy() object, but only
 * when the activity's r returns true. When r is false, the update is dropped.
 */
package app.ui.listener;

import com.byazt.hv.dm;
import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 834})
public final class VideoProgressListener extends com.byazt.nx.st {
    public final TTVideoWebPageActivity activity;

    public VideoProgressListener(TTVideoWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void st(long currentPosition, long totalDuration) {
        int i = TTVideoWebPageActivity.Y;
        if (this.activity.r())
            dm.iy().st(currentPosition);
    }
}
