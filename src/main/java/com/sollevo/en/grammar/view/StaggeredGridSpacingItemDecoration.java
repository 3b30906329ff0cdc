/*
 * Spaces items in a RecyclerView by giving every item the same inset of half the spacing on all
 * four sides. Two neighbouring items then sit a full spacing apart, while the outer edges get half
 * of it.
 */
package com.sollevo.en.grammar.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 瀑布流间距装饰类。
 */
public class StaggeredGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public StaggeredGridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // Integer division: a spacing of 15 gives 7 per side, so items end up 14 apart.
        int halfSpacing = spacing / 2;

        outRect.set(halfSpacing, halfSpacing,
                halfSpacing, halfSpacing);
    }
}
