/*
 * Draws a span's text in white on a filled rounded rectangle of a fixed color, for use as a
 * pill-shaped label inside a TextView. Corner radius and padding are given in dp and converted to
 * pixels with the TextView's density. getSize reserves the text width plus horizontal padding on
 * both sides, and draw fills that same width with the background before drawing the text inset by
 * the left padding.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

class RoundedBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int fgColor;
    private final float cornerRadius;
    private final float horizontalPadding;
    private final float verticalPadding;
    private final TextView textView;

    public RoundedBackgroundSpan(TextView textView) {
        this.textView = textView;
        float density = textView.getResources().getDisplayMetrics().density;
        // Example at density 2: radius 40 px, horizontal padding 8 px, vertical padding 4 px.
        cornerRadius = 20 * density; // 圆角半径（像素）
        bgColor = 0xFF28BFA0;        // 背景色 (#28BFA0)
        fgColor = 0xFFFFFFFF;        // 文字白色 (#FFFFFF)
        horizontalPadding = 4 * density; // 左右 padding
        verticalPadding = 2 * density;   // 上下 padding
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Measured with the same paint as getSize, so the drawn background matches the reserved
        // width.
        float textWidth = paint.measureText(text, start, end);

        float extra = horizontalPadding;
        float extraY = verticalPadding;

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        // Spans x to text width plus padding on both sides, inset vertically by verticalPadding from
        // the line top and bottom.
        RectF rect = new RectF(
                x,
                top + extraY,
                x + textWidth + extra * 2,
                bottom - extraY
        );

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);

        paint.setColor(fgColor); // 设置文字颜色
        // The text starts one padding width to the right of x and keeps the line's baseline y.
        canvas.drawText(text, start, end, x + extra, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 50 px wide at density 2 gives 50 + 16 = 66 px, and the cast truncates any
        // fraction. fm is left alone, so line height does not grow, which is why draw insets the
        // background inside top and bottom.
        return (int) (paint.measureText(text, start, end) + horizontalPadding * 2);
    }
}
