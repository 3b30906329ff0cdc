/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): a smaller LoadingDialog. */
package com.xuexiang.xui.widget.dialog;

import android.content.Context;

public class MiniLoadingDialog extends LoadingDialog {
    public MiniLoadingDialog(Context context) {
        this(context, null);
    }

    public MiniLoadingDialog(Context context, String message) {
        super(context, message, 32);
    }
}
