/* Stand-in for SmartRefreshLayout (the served 2.1.0 is built on android.support and does not link beside AndroidX): a small working pull-to-refresh / load-more layout. */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view (its first child). Dragging the content down while it can't scroll up
 * pulls in the header; released past the header's height it starts a refresh. Dragging up while
 * the content can't scroll down does the same with the footer for load-more. finishRefresh and
 * finishLoadMore slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;

    private View content;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    /**
     * Load-more starts enabled in this stub, unlike the library, where it stays off until a footer
     * or a load-more listener is set or setEnableLoadMore is called.
     */
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float offset;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setRefreshHeader(View newHeader) {
        header = replaceEdgeView(header, newHeader);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(View newFooter) {
        footer = replaceEdgeView(footer, newFooter);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean value) {
        noMoreData = value;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // A delay of 0 slides the content back as soon as the main thread gets to it; the
        // library's no-argument finishRefresh instead waits until about 300 ms have passed since
        // the refresh opened.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(REFRESHING);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // As with finishRefresh(), this stub does not wait; the library's no-argument
        // finishLoadMore waits until about 300 ms have passed since loading opened.
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(LOADING);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    // ---- state ----

    private void finish(int from) {
        if (state == from) {
            state = IDLE;
            animateTo(0);
        }
    }

    private View replaceEdgeView(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(INVISIBLE);
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view.canScrollVertically(-direction) || !(view instanceof ViewGroup)) {
            return false; // a scroller at its end: its items don't count
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (canScroll(group.getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    private boolean startsDrag(float dy) {
        if (state != IDLE || content() == null) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            draggingDown = true;
            return true;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !canScroll(content, 1)) {
            draggingDown = false;
            return true;
        }
        return false;
    }

    private void moveTo(float value) {
        offset = value;
        if (content() != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.setTranslationY(value);
            header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            header.invalidate();
        }
        if (footer != null) {
            footer.setTranslationY(value);
            footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
            footer.invalidate();
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void release() {
        if (offset >= headerHeight && draggingDown) {
            state = REFRESHING;
            animateTo(headerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (offset <= -footerHeight && !draggingDown) {
            state = LOADING;
            animateTo(-footerHeight);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY() - downY)) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY() - downY)) {
                    dragging = true;
                    downY = ev.getY();
                }
                if (dragging) {
                    float pulled = (ev.getY() - downY) / 2;
                    moveTo(draggingDown ? Math.max(0, Math.min(pulled, headerHeight * 2))
                            : Math.min(0, Math.max(pulled, -footerHeight * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return dragging;
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        View main = content();
        if (main != null) {
            measureChildWithMargins(main, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            width = main.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = main.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + padW, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + padH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int edgeWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padW), MeasureSpec.EXACTLY);
        if (header != null) {
            header.measure(edgeWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.measure(edgeWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View main = content();
        if (main != null) {
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            main.layout(cl, ct, cl + main.getMeasuredWidth(), ct + main.getMeasuredHeight());
        }
        // Header and footer sit just outside the edges; the drag offset translates them in.
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
