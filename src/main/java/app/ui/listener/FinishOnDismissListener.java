/*
 * Implements the one-dialog callback of com.byazt.ax.v.st by finishing the bound
 * TTDelegateActivity and ignoring the dialog argument.
 */
package app.ui.listener;

import android.app.Dialog;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 1511})
public final class FinishOnDismissListener implements com.byazt.ax.v.st {
    public final TTDelegateActivity activity;

    public FinishOnDismissListener(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void st(Dialog dialog) {
        this.activity.finish();
    }
}
