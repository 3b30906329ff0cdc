/*
 * Callback bound to a message and a TTDelegateActivity. Both st overloads report the message
 * through dm.st, and the one-argument form also passes the received string. Each then finishes the
 * activity, so either outcome closes it.
 */
package app.ui.listener;

import com.byazt.iv.dm;
import com.byazt.ixa.re;
import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1509})
public final class FileActionCallback extends re {
    public final String message;

    public final TTDelegateActivity activity;

    public FileActionCallback(TTDelegateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void st() {
        dm.st(this.message);
        this.activity.finish();
    }

    @Override
    public final void st(String msg) {
        dm.st(this.message, msg);
        this.activity.finish();
    }
}
