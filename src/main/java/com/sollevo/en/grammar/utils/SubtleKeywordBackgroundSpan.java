/*
 * getSize reserves the keyword's text width plus horizontal padding on both sides. draw fills a
 * rounded rectangle over that width, then draws the text shifted right by the padding. The shared
 * paint's colour is swapped for the background and then restored.
 */
package com.sollevo.en.grammar.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Marks a keyword in a hint with a light rounded background, keeping the text's own colour.
 * Sizes are in dp, turned into pixels with the given density.
 */
public class SubtleKeywordBackgroundSpan extends ReplacementSpan {
    private final int bgColor;
    private final float cornerRadius;
    private final float horizontalPadding;
    private final float verticalPadding;

    public SubtleKeywordBackgroundSpan(float density, int bgColor) {
        this.bgColor = bgColor;
        // With a density of 2, the corner radius is 8 px, the horizontal padding is 6 px and the
        // vertical padding is 2 px.
        this.cornerRadius = 4 * density;
        this.horizontalPadding = 3 * density;
        this.verticalPadding = 1 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line keeps the height of the text around it; 40 px of text
        // at density 2 reserves 52 px.
        return Math.round(paint.measureText(text, start, end) + horizontalPadding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float textWidth = paint.measureText(text, start, end);
        int textColor = paint.getColor();
        paint.setColor(bgColor);
        // The rectangle runs from the line's top to its bottom, inset by the vertical padding at
        // each end.
        canvas.drawRoundRect(new RectF(x, top + verticalPadding, x + textWidth + horizontalPadding * 2, bottom - verticalPadding),
                cornerRadius, cornerRadius, paint);
        // The paint is shared with the rest of the line, so its colour is put back before the text
        // is drawn in its original colour.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
    }
}
