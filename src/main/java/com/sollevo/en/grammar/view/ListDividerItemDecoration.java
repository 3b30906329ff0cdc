/*
 * Draws a thin horizontal divider below every adapter item except the last, inset from the list's
 * left and right padding. getItemOffsets reserves dividerHeight pixels under those items, and
 * onDraw paints the line into exactly that gap. The two methods must therefore agree on which
 * positions get a divider.
 */
package com.sollevo.en.grammar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;

public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int insetStart;
    private final int insetEnd;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ListDividerItemDecoration(Context context) {
        // Defaults to the card padding as the start inset and no end inset.
        this(context, context.getResources().getDimensionPixelSize(R.dimen.ds_card_padding), 0);
    }

    public ListDividerItemDecoration(Context context, int insetStart, int insetEnd) {
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        // Half a dp truncated to whole pixels, with a minimum of 1. Density 3 gives 1.5, so 1px;
        // density 4 gives 2px; density 1 gives 0, so 1px.
        this.dividerHeight = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(ContextCompat.getColor(context, R.color.ds_separator_soft));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Items without an adapter position (NO_POSITION, -1) and the last item get no extra
        // space.
        outRect.bottom = position >= 0 && position < itemCount - 1 ? dividerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // With fewer than two items there is no gap between items to fill.
        if (itemCount < 2) {
            return;
        }
        int left = parent.getPaddingLeft() + insetStart;
        int right = parent.getWidth() - parent.getPaddingRight() - insetEnd;
        // Skips drawing when the insets and padding leave no horizontal room.
        if (right <= left) {
            return;
        }
        for (int index = 0, childCount = parent.getChildCount(); index < childCount; index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= itemCount - 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the child's bottom plus its bottom margin, where the space reserved by
            // getItemOffsets begins.
            float top = child.getBottom() + layoutParams.bottomMargin;
            float bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

}
