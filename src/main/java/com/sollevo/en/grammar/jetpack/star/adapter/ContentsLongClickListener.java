/*
 * Forwards every long click to ContentsClassHolder.consumeLongClick; its boolean tells Android
 * whether the click was consumed.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.view.View;

public final class ContentsLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        return ContentsClassHolder.consumeLongClick(v);
    }
}
