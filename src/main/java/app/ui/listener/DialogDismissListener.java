/*
 * When its dialog callback fires, dismisses the activity's e and finishes the activity, but only
 * if e is non-null. With e null, nothing happens and the activity stays open.
 */
package app.ui.listener;

import android.app.Dialog;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1305})
public final class DialogDismissListener implements com.byazt.ax.k.st {
    public final TTDelegateActivity activity;

    public DialogDismissListener(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void st(Dialog dialog) {
        if (this.activity.e != null) {
            this.activity.e.dismiss();
            this.activity.finish();
        }
    }
}
