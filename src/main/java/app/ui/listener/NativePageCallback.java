/*
 * Callback that settles where TTNativePageActivity goes next. st(View) does nothing. st(int) reads
 * the launch intent and takes one of two routes: it hands control to the object from the static
 * V.get(), or it opens a web page activity carrying the same extras. Either route finishes the
 * activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.byazt.hd.ax;
import com.byazt.hd.ix;
import com.byazt.iv.uh;
import com.byazt.od.st;
import com.byazt.tmb.zw;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1857})
public final class NativePageCallback implements com.byazt.emq.st {
    public final TTNativePageActivity activity;

    public NativePageCallback(TTNativePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void st(View view) {}

    @Override
    public final void st(int reason) {
        Intent intent = this.activity.getIntent();
        // Without a launch intent nothing happens, and the activity is not finished.
        if (intent == null)
            return;
        // Taken only when is_replace_dialog is true and V yields a non-null object. That object
        // receives st(false), then st with uh.i(ut_2) and false.
        if (intent.getBooleanExtra("is_replace_dialog", false) && TTNativePageActivity.V != null && TTNativePageActivity.V.get() != null) {
            ((com.byazt.pq.l)TTNativePageActivity.V.get()).st(false);
            ((com.byazt.pq.l)TTNativePageActivity.V.get()).st(uh.i(this.activity.ut_2), false);
            // V is cleared so a later call cannot reach the same object again.
            TTNativePageActivity.V = null;
            this.activity.finish();
            return;
        }
        // TTVideoWebPageActivity is chosen only when both zw.ix and uh.mi return true for ut_2;
        // otherwise TTWebPageActivity is used.
        Intent intent1 = zw.ix(this.activity.ut_2) && uh.mi(this.activity.ut_2) ? new Intent(this.activity, TTVideoWebPageActivity.class) : new Intent(this.activity, TTWebPageActivity.class);
        // Copies every extra of the launch intent, is_replace_dialog included, into the new
        // intent.
        intent1.putExtras(intent);
        // Any Throwable from ix.st is logged under the TTNativePageActivity tag and swallowed, and
        // the activity still finishes below.
        try {
            ix.st(this.activity.eb_3, intent1, null);
        } catch (Throwable e) {
            ax.ix("TTNativePageActivity", e);
        }
        this.activity.finish();
    }
}
