/*
 * Answers the five callbacks of a dialog owned by a TTDelegateActivity, bound to one title and one
 * url. k and the no-argument st turn the url into a cached item and pass a string from it to the
 * activity's q with the literal 2 or 1. ix passes the url straight to u. l and st(Dialog) report
 * the title through com.byazt.iv.mi and finish the activity. All three forwarding callbacks then
 * hide the activity's h when it is present.
 */
package app.ui.listener;

import android.app.Dialog;

import com.byazt.ax.mi;
import com.byazt.od.st;
import com.byazt.tmb.re;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 632})
public final class DialogButtonListener implements mi.st {
    // Filled on first use by k or st() from dm.st(url) and reused after that. A null result is
    // looked up again on the next call.
    public re cachedItem = null;

    public final TTDelegateActivity activity;

    public final String title;

    public final String url;

    public DialogButtonListener(TTDelegateActivity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void ix(Dialog dialog) {
        this.activity.u(this.url, this.title, false, this.activity.h);

        // h can be null, so it is hidden only when present. The same guard follows each forwarding
        // callback.
        if (this.activity.h != null)
            this.activity.h.hide();
    }

    @Override
    public final void k(Dialog dialog) {
        if (this.cachedItem == null)
            this.cachedItem = com.byazt.pq.dm.st(this.url);
        // When the lookup gives nothing, q is skipped but h is still hidden below.
        if (this.cachedItem != null) {
            String str2 = this.cachedItem.dm();
            this.activity.q(str2, this.title, 2, false, this.activity.h);
        }
        if (this.activity.h != null)
            this.activity.h.hide();
    }

    @Override
    public final void l(Dialog dialog) {
        com.byazt.iv.mi.k(this.title);
        this.activity.finish();
    }

    @Override
    public final void st(Dialog dialog) {
        com.byazt.iv.mi.ix(this.title);
        this.activity.finish();
    }

    @Override
    public final void st() {
        if (this.cachedItem == null)
            this.cachedItem = com.byazt.pq.dm.st(this.url);
        if (this.cachedItem != null) {
            String str = this.cachedItem.lg();
            this.activity.q(str, this.title, 1, false, this.activity.h);
        }
        if (this.activity.h != null)
            this.activity.h.hide();
    }
}
