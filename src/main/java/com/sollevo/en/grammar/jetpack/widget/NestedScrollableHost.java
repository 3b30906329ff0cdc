package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a scrollable view (a web page's player) inside a ViewPager2 page: while the child can
 * still scroll in the direction of the drag, the pager is asked not to take the gesture, so
 * swiping inside the player doesn't turn the page.
 */
public class NestedScrollableHost extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && getParent() != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    boolean childScrolls = Math.abs(dx) > Math.abs(dy)
                            ? child.canScrollHorizontally(dx > 0 ? -1 : 1)
                            : child.canScrollVertically(dy > 0 ? -1 : 1);
                    getParent().requestDisallowInterceptTouchEvent(childScrolls);
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
