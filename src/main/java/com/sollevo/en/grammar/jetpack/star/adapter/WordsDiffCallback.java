/*
 * Tells DiffUtil how to match ReadingWords rows. Two items are the same when their word strings
 * are equal, and Objects.equals lets two nulls match. Any pair that is not two ReadingWords
 * matches only when both are one reference.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.star.entity.ReadingWords;

import java.util.Objects;

class WordsDiffCallback<T> extends DiffUtil.ItemCallback {
    public WordsDiffCallback() {

    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof ReadingWords && newItem instanceof ReadingWords) {
            return Objects.equals(((ReadingWords) oldItem).getWord(), ((ReadingWords) newItem).getWord());
        }
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // A reference check: a fresh instance with an equal word counts as the same item but
        // changed, so its row is rebound.
        return oldItem == newItem;
    }
}
