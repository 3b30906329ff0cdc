package com.sollevo.en.grammar.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.utils.Logger;

/**
 * A vertical LinearLayoutManager for lists whose data are replaced while a layout may be pending:
 * an inconsistent layout pass is skipped instead of crashing (the next pass lays out the new data).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.w("MyLinearLayoutManager: " + e.getMessage());
        }
    }
}
