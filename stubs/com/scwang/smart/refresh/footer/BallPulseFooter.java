/* Stand-in for SmartRefreshLayout (the served 2.1.0 is built on android.support and does not link beside AndroidX): a small working pull-to-refresh / load-more layout. */
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/** Load-more footer: three pulsing dots; with SpinnerStyle.Scale they grow with the pull. */
public class BallPulseFooter extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle spinnerStyle;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff999999);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float shown = getHeight() == 0 ? 0 : Math.min(1f, Math.max(0f, -getTranslationY() / getHeight()));
        float scale = spinnerStyle == SpinnerStyle.Scale ? shown : 1f;
        float radius = getHeight() * 0.1f;
        float cy = getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            double phase = (time % 750) / 750.0 * 2 * Math.PI - i * Math.PI / 3;
            float pulse = 0.6f + 0.4f * (float) Math.abs(Math.sin(phase));
            canvas.drawCircle(getWidth() / 2f + (i - 1) * radius * 3, cy, radius * pulse * scale, paint);
        }
        if (shown > 0) {
            postInvalidateOnAnimation();
        }
    }
}
