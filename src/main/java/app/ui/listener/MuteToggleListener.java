/*
 * Click handler that flips the activity's F. It passes tt_mute or tt_unmute, with eb_3 and
 * imageView, to com.byazt.hd.i.st, and sends the new F to D.l.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1856})
public final class MuteToggleListener implements View.OnClickListener {
    public final TTNativePageActivity activity;

    public final ImageView imageView;

    public MuteToggleListener(TTNativePageActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The flip happens first, so the name and the value sent to D.l both follow the new state.
        // For example, F false before the click becomes true and selects tt_mute.
        this.activity.F = !this.activity.F;
        com.byazt.hd.i.st(this.activity.eb_3, this.activity.F ? "tt_mute" : "tt_unmute", this.imageView);
        this.activity.D.l(this.activity.F);
    }
}
