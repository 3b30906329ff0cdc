/*
 * Draws four bars as an animated level meter driven by its own redraws. start records the start
 * time and invalidates. Each onDraw computes bar heights from the elapsed time and, while playing,
 * posts the next redraw FRAME_MS later. The loop runs until stop or detaching clears the flag,
 * after which the bars rest at fixed low heights.
 */
package com.sollevo.en.grammar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small "now playing" mark of a chapter list: four bars that rise and fall while playing and
 * rest low when stopped.
 */
public class VoisePlayingIcon extends View {
    private static final int BARS = 4;
    /**
     * Redraw interval while playing: 1000 / 80 gives about 12 frames per second.
     */
    private static final long FRAME_MS = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    /**
     * Time of the latest start; only the phase of the sine depends on it.
     */
    private long startTime;

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#28BFA0"));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        // A second start while already playing keeps the old start time, so the bars do not jump.
        if (!playing) {
            playing = true;
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public void stop() {
        playing = false;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the flag cleared, the next onDraw posts no further frame once the view is off
        // screen.
        playing = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Each bar is centred in an equal slot and fills 60% of it: 40 px of content gives 10 px
        // slots and 6 px bars with 2 px on each side.
        float slot = w / BARS;
        float barWidth = slot * 0.6f;
        double t = (System.currentTimeMillis() - startTime) / 1000.0;
        for (int i = 0; i < BARS; i++) {
            // each bar swings on its own phase between a fifth and the full height
            float level = playing ? (float) (0.6 + 0.4 * Math.sin(t * 6 + i * 1.3)) : 0.2f + 0.1f * (i % 2);
            float left = getPaddingLeft() + i * slot + (slot - barWidth) / 2f;
            float bottom = getPaddingTop() + h;
            // Bars grow upward from the bottom edge of the padded area.
            canvas.drawRect(left, bottom - h * level, left + barWidth, bottom, paint);
        }
        if (playing) {
            // stop takes effect at the next frame, which then posts nothing more.
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
