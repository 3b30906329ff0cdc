/*
 * Answers the six callbacks of a dialog opened from TTDelegateActivity, bound to title, url,
 * message, detail and source. eb, k and re turn the url into a cached item through dm.st and pass
 * a string from it to the activity's q with the literals 1, 2 and 3. ix passes the url itself to
 * u. l and st report the title through mi and finish the activity. Unlike DialogButtonListener,
 * this class hides nothing, and q and u always get null as their last argument.
 */
package app.ui.listener;

import android.app.Dialog;

import com.byazt.iv.mi;
import com.byazt.od.st;
import com.byazt.pq.dm;
import com.byazt.tmb.re;
import com.byazt.tmb.zw;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 633})
public final class PermissionDialogListener implements com.byazt.ax.l.st {
    // Filled on first use by eb, k or re and shared by all three. A null result is looked up again
    // on the next call.
    public re cachedItem = null;

    public final TTDelegateActivity activity;

    public final String title;

    public final String url;

    public final String message;

    public final String detail;

    public final String source;

    public PermissionDialogListener(TTDelegateActivity activity, String title, String url, String message, String detail, String source) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.message = message;
        this.detail = detail;
        this.source = source;
    }

    @Override
    public final void eb(Dialog dialog) {
        if (this.cachedItem == null)
            this.cachedItem = dm.st(this.url);
        // With no item, eb returns without calling the activity.
        if (this.cachedItem == null)
            return;
        String str = this.cachedItem.lg();
        zw ignored = TTDelegateActivity.o;
        this.activity.q(str, this.title, 1, false, null);
    }

    @Override
    public final void ix(Dialog dialog) {
        zw ignored = TTDelegateActivity.o;
        this.activity.u(this.url, this.title, false, null);
    }

    @Override
    public final void k(Dialog dialog) {
        if (this.cachedItem == null)
            this.cachedItem = dm.st(this.url);
        if (this.cachedItem != null) {
            String str2 = this.cachedItem.dm();
            zw ignored = TTDelegateActivity.o;
            this.activity.q(str2, this.title, 2, false, null);
        }
    }

    @Override
    public final void l(Dialog dialog) {
        mi.k(this.title);
        this.activity.finish();
    }

    @Override
    public final void re(Dialog dialog) {
        // Runs before the lookup and whatever its result, so d receives message, detail and source
        // even when no item is found.
        TTDelegateActivity.d(this.message, this.detail, this.source);
        if (this.cachedItem == null)
            this.cachedItem = dm.st(this.url);
        if (this.cachedItem == null)
            return;
        String str = this.cachedItem.v();
        this.activity.q(str, this.title, 3, false, null);
    }

    @Override
    public final void st(Dialog dialog) {
        // st and l differ only in which mi method receives the title; both finish the activity.
        mi.ix(this.title);
        this.activity.finish();
    }
}
