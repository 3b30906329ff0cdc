/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): RecyclerView and dialog helpers. */
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    /** A grid of spanCount columns; divider is the gap in pixels around each cell (0 for none). */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, final int divider) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        if (divider > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(divider / 2, divider / 2, divider / 2, divider / 2);
                }
            });
        }
    }

    public static LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }
}
