/*
 * Tells a ListAdapter's DiffUtil how to compare audio chapter entries. Entries with equal titles
 * are the same row, and the contents are unchanged only when both entries are the identical
 * object.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;

import java.util.Objects;

class VoiceDiffCallback<T> extends DiffUtil.ItemCallback<AChapterJsonEntity> {

    public VoiceDiffCallback() {

    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull AChapterJsonEntity oldItem, @NonNull AChapterJsonEntity newItem) {
        // Uses identity, so a fresh instance with the same fields is reported as changed and gets
        // rebound.
        return oldItem==newItem;
    }

    @Override
    public boolean areItemsTheSame(@NonNull AChapterJsonEntity oldItem, @NonNull AChapterJsonEntity newItem) {
        // Handles null titles through Objects.equals. Chapters that share a title are matched as
        // one row.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull AChapterJsonEntity oldItem, @NonNull AChapterJsonEntity newItem) {
        return super.getChangePayload(oldItem, newItem);
    }
}
