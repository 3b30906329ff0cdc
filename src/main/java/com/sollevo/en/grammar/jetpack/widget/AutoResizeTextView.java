/*
 * Shrinks the text size at draw time until the text fits on a single line at the view's width,
 * stopping at an 18-pixel floor. Each pass of onDraw measures the text with a StaticLayout at the
 * current size. If the text wraps, the size moves toward the floor, and a layout pass and a redraw
 * are requested instead of drawing. Once the text fits on one line, the superclass draws it.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {

    /**
     * Captured once from getTextSize() during construction, in pixels.
     */
    private float mMaxTextSize; // 用户设置的最大字号
    /**
     * Starts at the constructed text size and only ever decreases; it is kept across draws.
     */
    private float mCurrentTextSize; // 当前正在计算的字号

    /**
     * Pixels, the same unit as getTextSize(), not sp.
     */
    private static final float MIN_TEXT_SIZE = 18.0f; // 字号下限，不再继续缩小

    public AutoResizeTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 记录用户在 XML 里设置的原始字号
        mMaxTextSize = getTextSize();
        mCurrentTextSize = mMaxTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // The paint is set before measuring, so the layout below measures at the size that is
        // being tested.
        textPaint.setTextSize(mCurrentTextSize);

        // This is the full view width, with padding included.
        int availableWidth = getWidth();

        // 构建 StaticLayout 预先测量当前字号下的行数
        StaticLayout staticLayout = new StaticLayout(
                getText(),
                textPaint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
        );

        // 如果预演发现换行了
        if (staticLayout.getLineCount() > 1) {
            // 字号向下限靠近：缩小超出下限部分的 60%
            mCurrentTextSize = mCurrentTextSize - (mCurrentTextSize - MIN_TEXT_SIZE) * 0.6f;
            // Example: 30 becomes 30 - 12*0.6 = 22.8, then 19.92, then about 19.15. Each step
            // removes 60% of the remaining excess over the floor.
            if (mCurrentTextSize > MIN_TEXT_SIZE) {
                // 重新布局并重绘
                requestLayout();
                invalidate();
            } else {
                mCurrentTextSize = MIN_TEXT_SIZE;
            }
        } else {
            // Drawing happens only after the single-line check passes at the current size.
            super.onDraw(canvas);
        }
    }
}
