package com.sollevo.en.grammar.jetpack.main.activity

import android.view.View

/**
 * Rounds to the nearest pixel: 10dp at density 1.5 gives 15.
 */
internal fun View.dp(value: Int): Int =
    (value * resources.displayMetrics.density + 0.5f).toInt()
