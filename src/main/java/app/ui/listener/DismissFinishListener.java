/*
 * Dismiss listener that finishes the bound TTDelegateActivity whenever the dialog is dismissed,
 * whatever triggered the dismissal, so closing the dialog also closes the activity.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.byazt.od.st;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

@st(st = {0, 86, 87, 88, 366, 369, 631, 634})
public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final TTDelegateActivity activity;

    public DismissFinishListener(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
