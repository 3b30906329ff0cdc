/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): a spinning loading indicator (the platform's). */
package com.xuexiang.xui.widget.progress.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ARCLoadingView extends ProgressBar {
    public ARCLoadingView(Context context) {
        this(context, null);
    }

    public ARCLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ARCLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
