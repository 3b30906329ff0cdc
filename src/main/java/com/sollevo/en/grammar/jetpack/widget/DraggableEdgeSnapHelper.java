/*
 * Lets a view be dragged inside a container and snaps it to the left or right edge on release,
 * always keeping it a 12 dp margin from the container's sides. attach installs a touch listener on
 * the view and a layout listener on the container, then posts a restore of the saved position.
 * detach removes both listeners. A press that never moves past the touch slop counts as a click. A
 * drag ends in snapToNearestEdge, which animates to a side and stores the side and a vertical
 * percentage in shared preferences. The stored position is re-applied whenever the container
 * changes size.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

public class DraggableEdgeSnapHelper {

    /**
     * Invoked on an ACTION_UP that followed no movement beyond the touch slop.
     */
    public interface OnFabClickListener {
        void onFabClick();
    }

    public static final String SIDE_LEFT = "left";
    public static final String SIDE_RIGHT = "right";

    private static final long SNAP_DURATION_MS = 300L;

    /**
     * The side is stored as "left" or "right". The vertical position is stored as an integer
     * percentage from 0 to 100.
     */
    private static final String SP_SIDE_KEY = "course_immersive_fab_side";
    private static final String SP_Y_RATIO_KEY = "course_immersive_fab_y_ratio";

    private final Context context;
    private final int touchSlop;
    private final float edgeMarginPx;

    private View target;
    private ViewGroup bounds;
    private OnFabClickListener clickListener;

    /**
     * Raw screen coordinates are used so the reference point does not shift as the view itself
     * moves during the drag.
     */
    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private boolean dragging;
    /**
     * Latched once per gesture; it is reset only on ACTION_DOWN.
     */
    private boolean movedBeyondSlop;

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Before attach or after detach, events are not consumed.
            if (bounds == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    movedBeyondSlop = false;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downViewX = target.getX();
                    downViewY = target.getY();
                    // 拖动期间禁止父容器拦截触摸事件
                    if (bounds.getParent() instanceof ViewGroup) {
                        ((ViewGroup) bounds.getParent()).requestDisallowInterceptTouchEvent(true);
                    }
                    // Both the container and its parent are told not to intercept, so a scrolling
                    // ancestor does not steal the drag.
                    bounds.requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // Example: with a slop of 16 px, dx 10 and dy 20 starts the drag, because dy
                    // exceeds the slop.
                    if (!movedBeyondSlop && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        movedBeyondSlop = true;
                        dragging = true;
                    }
                    if (dragging) {
                        // The view follows the finger's offset from its position at ACTION_DOWN,
                        // clamped inside the margins.
                        clampPosition(downViewX + dx, downViewY + dy);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (bounds.getParent() instanceof ViewGroup) {
                        ((ViewGroup) bounds.getParent()).requestDisallowInterceptTouchEvent(false);
                    }
                    bounds.requestDisallowInterceptTouchEvent(false);
                    if (dragging) {
                        snapToNearestEdge();
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && !movedBeyondSlop && clickListener != null) {
                        clickListener.onFabClick();
                    }
                    dragging = false;
                    return true;
                default:
                    return false;
            }
        }
    };

    // 容器尺寸变化时重新恢复保存的位置
    private final View.OnLayoutChangeListener layoutChangeListener =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Only width or height changes re-place the view; a pure move of the container is
                // ignored.
                if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
                    return;
                }
                restoreSavedPosition();
            };

    public DraggableEdgeSnapHelper(Context context) {
        // The application context is kept, so the helper holds no reference to the caller's
        // Context.
        this.context = context.getApplicationContext();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.edgeMarginPx = dpToPx(context, 12);
    }

    public void attach(View target, ViewGroup bounds, OnFabClickListener clickListener) {
        this.target = target;
        this.bounds = bounds;
        this.clickListener = clickListener;

        target.setClickable(true);
        target.setOnTouchListener(touchListener);
        bounds.addOnLayoutChangeListener(layoutChangeListener);

        // Posted so it runs after layout. Before layout the container size is zero and the restore
        // would return early.
        target.post(this::restoreSavedPosition);
    }

    public void detach() {
        if (target != null) {
            target.setOnTouchListener(null);
        }
        if (bounds != null) {
            bounds.removeOnLayoutChangeListener(layoutChangeListener);
        }
        target = null;
        bounds = null;
        clickListener = null;
    }

    public void restoreSavedPosition() {
        // A zero-size container has not been laid out yet; the layout listener restores the
        // position once it has a size.
        if (target == null || bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
            return;
        }

        String side = SharedPreferencesUtil.getString(context, SP_SIDE_KEY, "");
        // With no stored value, the default of 50 gives 0.5, the vertical middle.
        float yRatio = SharedPreferencesUtil.getInt(context, SP_Y_RATIO_KEY, 50) / 100f;

        if (!SIDE_LEFT.equals(side) && !SIDE_RIGHT.equals(side)) {
            // 没有保存过位置时默认贴靠左侧、垂直居中
            placeOnSide(SIDE_LEFT, 0.5f, false);
            return;
        }

        placeOnSide(side, yRatio, false);
    }

    public void snapToNearestEdge() {
        if (target == null || bounds == null) {
            return;
        }

        clampPosition(target.getX(), target.getY());
        float centerX = target.getX() + target.getWidth() / 2f;
        // A view centred exactly on the midline goes left. Example: bounds width 1000 and view
        // width 100 at x 420 give a centre of 470, which is at most 500, so the view goes left.
        String side = centerX <= bounds.getWidth() / 2f ? SIDE_LEFT : SIDE_RIGHT;
        // Measured after clamping, so the ratio lies in 0 to 1.
        float yRatio = computeNormalizedY(target.getY());
        placeOnSide(side, yRatio, true);
        // Saves the final side and ratio, not wherever the view is while the animation runs.
        savePosition(side, yRatio);
    }

    private void placeOnSide(String side, float yRatio, boolean animate) {
        if (target == null || bounds == null) {
            return;
        }

        yRatio = clamp(yRatio, 0f, 1f);
        float minY = edgeMarginPx;
        // If the container is shorter than the view plus both margins, maxY collapses to minY and
        // the view sits at the top margin.
        float maxY = bounds.getHeight() - target.getHeight() - edgeMarginPx;
        if (maxY < minY) {
            maxY = minY;
        }

        // Example: bounds height 1000, view height 100 and a margin of 30 give a range of 30 to
        // 870; a ratio of 0.5 gives 450.
        float targetY = minY + (maxY - minY) * yRatio;
        float targetX = SIDE_LEFT.equals(side)
                ? edgeMarginPx
                : bounds.getWidth() - target.getWidth() - edgeMarginPx;

        moveTo(targetX, targetY, animate);
    }

    private void moveTo(float targetX, float targetY, boolean animate) {
        if (target == null || bounds == null) {
            return;
        }

        float minX = edgeMarginPx;
        float maxX = bounds.getWidth() - target.getWidth() - edgeMarginPx;
        if (maxX < minX) {
            maxX = minX;
        }

        float minY = edgeMarginPx;
        float maxY = bounds.getHeight() - target.getHeight() - edgeMarginPx;
        if (maxY < minY) {
            maxY = minY;
        }

        targetX = clamp(targetX, minX, maxX);
        targetY = clamp(targetY, minY, maxY);

        // Restores use no animation, so the view appears directly at its saved spot.
        if (!animate) {
            target.setX(targetX);
            target.setY(targetY);
            return;
        }

        // The X and Y animators run independently over 300 ms with deceleration; they are not tied
        // together in a set.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(target, View.X, target.getX(), targetX);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(target, View.Y, target.getY(), targetY);
        xAnimator.setDuration(SNAP_DURATION_MS);
        yAnimator.setDuration(SNAP_DURATION_MS);
        xAnimator.setInterpolator(new DecelerateInterpolator());
        yAnimator.setInterpolator(new DecelerateInterpolator());

        xAnimator.start();
        yAnimator.start();
    }

    private void clampPosition(float x, float y) {
        if (target == null || bounds == null) {
            return;
        }

        float minX = edgeMarginPx;
        float maxX = bounds.getWidth() - target.getWidth() - edgeMarginPx;
        if (maxX < minX) {
            maxX = minX;
        }

        float minY = edgeMarginPx;
        float maxY = bounds.getHeight() - target.getHeight() - edgeMarginPx;
        if (maxY < minY) {
            maxY = minY;
        }

        target.setX(clamp(x, minX, maxX));
        target.setY(clamp(y, minY, maxY));
    }

    /**
     * The inverse of the placeOnSide formula. It returns the middle when there is no vertical room
     * to move.
     */
    private float computeNormalizedY(float currentY) {
        if (bounds == null || target == null) {
            return 0.5f;
        }

        float minY = edgeMarginPx;
        float maxY = bounds.getHeight() - target.getHeight() - edgeMarginPx;
        if (maxY <= minY) {
            return 0.5f;
        }
        return clamp((currentY - minY) / (maxY - minY), 0f, 1f);
    }

    private void savePosition(String side, float yRatio) {
        SharedPreferencesUtil.putString(context, SP_SIDE_KEY, side);
        // Rounded to a whole percent, so 0.456 is stored as 46.
        SharedPreferencesUtil.putInt(context, SP_Y_RATIO_KEY, Math.round(clamp(yRatio, 0f, 1f) * 100f));
    }

    private static float clamp(float value, float min, float max) {
        // Callers always raise max to at least min, so the result lies in the range.
        return Math.max(min, Math.min(max, value));
    }

    private static float dpToPx(Context context, int dp) {
        // Example: 12 dp at density 3.0 gives 36 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
