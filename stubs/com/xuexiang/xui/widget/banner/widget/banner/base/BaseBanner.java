/*
 * Stand-in for XUI (com.xuexiang.xui, not served by any registry): a banner that pages through its
 * items in a horizontal RecyclerView with a PagerSnapHelper and advances by itself with a Handler.
 */
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the source items as pages of getItemWidth() pixels in a horizontal RecyclerView, where a
 * PagerSnapHelper snaps one page at a time and side padding centres a narrower page. With one-page
 * loop on and more than one item, the adapter reports size times 10000 positions and binds each
 * position modulo size. refresh then jumps to firstPosition, which is size times 5000 (3 items:
 * 30000 positions, start at 15000, bound to item 0). Once startScroll is called, schedule posts
 * nextPage every 5 s while there are at least two items. Touch down, and detaching, cancel the
 * pending step; touch up or cancel, and attaching, post it again.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {
    /** Pages shown per source item when looping, so the user can scroll on in either direction. */
    private static final int LOOP_FACTOR = 10000;
    private static final long SCROLL_DELAY_MS = 5000;

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    private final List<E> source = new ArrayList<>();
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener<E> onItemClickListener;
    private boolean onePageLoop;
    private boolean scrolling;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (count > 1) {
                View current = snapHelper.findSnapView(layoutManager);
                int next = (current == null ? 0 : layoutManager.getPosition(current)) + 1;
                if (next >= count) {
                    pager.scrollToPosition(firstPosition());
                } else {
                    // Slides the next page to the middle, where the snap helper keeps pages.
                    RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                        }
                    };
                    scroller.setTargetPosition(next);
                    layoutManager.startSmoothScroll(scroller);
                }
            }
            schedule();
        }
    };

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = onCreateItemView(parent);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(getItemWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                lp.width = getItemWidth();
            }
            view.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final int real = position % source.size();
            final E item = source.get(real);
            onBindItemView(holder.itemView, item, real);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, item, real);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            int size = source.size();
            return onePageLoop && size > 1 ? size * LOOP_FACTOR : size;
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setClipToPadding(false);
        pager.setOverScrollMode(OVER_SCROLL_NEVER);
        pager.setAdapter(adapter);
        snapHelper.attachToRecyclerView(pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the view for one item; parent is the list the view will sit in. */
    protected abstract View onCreateItemView(ViewGroup parent);

    /** Fills an item view built by onCreateItemView with the item at position in the source. */
    protected abstract void onBindItemView(View itemView, E item, int position);

    /** Width of one page in pixels: the screen width unless a subclass says otherwise. */
    public int getItemWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public T setSource(List<E> list) {
        source.clear();
        if (list != null) {
            source.addAll(list);
        }
        refresh();
        return self();
    }

    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        onItemClickListener = listener;
        return self();
    }

    /** true: the pages run on endlessly in a circle; false: after the last page it returns to the first. */
    public T setIsOnePageLoop(boolean loop) {
        if (onePageLoop != loop) {
            onePageLoop = loop;
            refresh();
        }
        return self();
    }

    public void startScroll() {
        scrolling = true;
        schedule();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Side padding centres a page narrower than the banner; the neighbours show in it.
        int pad = Math.max(0, (w - getItemWidth()) / 2);
        pager.setPadding(pad, 0, pad, 0);
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        pager.scrollToPosition(firstPosition());
    }

    private int firstPosition() {
        int count = adapter.getItemCount();
        return count > source.size() ? count / 2 - (count / 2) % source.size() : 0;
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (scrolling && source.size() > 1) {
            handler.postDelayed(nextPage, SCROLL_DELAY_MS);
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
