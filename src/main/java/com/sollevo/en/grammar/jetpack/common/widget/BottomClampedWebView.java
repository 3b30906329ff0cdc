/*
 * Keeps a WebView from scrolling into the last bottomClipPx pixels of its content. The reported
 * vertical range is shrunk by that amount, and scroll changes, overscrolls and touch events pull
 * the position back to the reduced maximum. clampScrollAfterLayout does the same after a relayout.
 * The only shared state is bottomClipPx.
 */
package com.sollevo.en.grammar.jetpack.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 限制 WebView 纵向滚动范围：从内容底部扣掉 bottomClipPx 像素，滚动位置不超过该逻辑底部。
 */
@SuppressLint("ViewConstructor")
public class BottomClampedWebView extends WebView {

    private final int bottomClipPx;

    public BottomClampedWebView(Context context, int bottomClipPx) {
        super(context);
        // Negative values become 0, so the range is never enlarged.
        this.bottomClipPx = Math.max(0, bottomClipPx);
    }

    /**
     * 布局完成后重新校正滚动位置。
     */
    public void clampScrollAfterLayout() {
        // The clamp is posted again after requestLayout, so it runs in a later message than the
        // layout request.
        post(() -> {
            requestLayout();
            post(this::clampToLogicalBottom);
        });
    }

    @Override
    public int computeVerticalScrollRange() {
        // 不小于可见高度；纵向范围扣掉底部裁掉的像素
        final int extent = computeVerticalScrollExtent();
        // With content 3000, clip 200 and extent 1000, the range is 2800. With content 1100 it
        // would be 900, so extent 1000 is used instead and the maximum scroll becomes 0.
        return Math.max(extent, super.computeVerticalScrollRange() - bottomClipPx);
    }

    private void clampToLogicalBottom() {
        final int extent = computeVerticalScrollExtent();
        final int range = computeVerticalScrollRange();
        // The maximum scroll is range minus extent, floored at zero.
        final int maxY = Math.max(0, range - extent);
        if (getScrollY() > maxY) {
            scrollTo(getScrollX(), maxY);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Clamping here catches scrolls from any path. The nested scrollTo re-enters this method
        // once, finds the position within bounds and stops.
        clampToLogicalBottom();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        final int extent = computeVerticalScrollExtent();
        final int range = computeVerticalScrollRange();
        final int maxY = Math.max(0, range - extent);
        // Super receives the capped scrollY, so it never records a position past the logical
        // bottom. The scrollTo below then moves the view itself.
        super.onOverScrolled(scrollX, Math.min(scrollY, maxY), clampedX, clampedY);
        if (scrollY > maxY) {
            scrollTo(scrollX, maxY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // The clamp runs after the base class has handled the gesture.
        clampToLogicalBottom();
        return handled;
    }

}
