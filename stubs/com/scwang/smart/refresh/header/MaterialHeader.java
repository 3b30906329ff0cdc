/* Stand-in for SmartRefreshLayout (the served 2.1.0 is built on android.support and does not link beside AndroidX): a small working pull-to-refresh / load-more layout. */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Refresh header: a white disc with a coloured arc. The arc grows with the pull and turns while
 * the header is shown.
 */
public class MaterialHeader extends View {
    private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int[] colors = {0xff0099cc};

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        disc.setColor(Color.WHITE);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public MaterialHeader setColorSchemeColors(int... schemeColors) {
        if (schemeColors != null && schemeColors.length > 0) {
            colors = schemeColors.clone();
            invalidate();
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float shown = getHeight() == 0 ? 0 : Math.min(1f, Math.max(0f, getTranslationY() / getHeight()));
        float radius = Math.min(getWidth(), getHeight()) * 0.3f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        canvas.drawCircle(cx, cy, radius, disc);
        box.set(cx - radius * 0.6f, cy - radius * 0.6f, cx + radius * 0.6f, cy + radius * 0.6f);
        arc.setColor(colors[(int) (time / 1000 % colors.length)]);
        canvas.drawArc(box, time % 1000 * 0.36f, 30 + 240 * shown, false, arc);
        if (shown > 0) {
            postInvalidateOnAnimation();
        }
    }
}
