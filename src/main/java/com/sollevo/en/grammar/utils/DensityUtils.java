package com.sollevo.en.grammar.utils;

import android.content.Context;

/** Converts density-independent pixels to pixels of the screen. */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
