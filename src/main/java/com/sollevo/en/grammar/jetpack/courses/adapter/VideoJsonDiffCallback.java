/*
 * Tells a ListAdapter's DiffUtil how to compare video chapter entries. Two entries are the same
 * row when their titles are equal, and the row's contents are unchanged only when both are the
 * very same object.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

class VideoJsonDiffCallback<T> extends DiffUtil.ItemCallback<VChapterJsonEntity> {

    public VideoJsonDiffCallback() {
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull VChapterJsonEntity oldItem, @NonNull VChapterJsonEntity newItem) {
        // Compares references, so a new instance with identical fields still counts as changed and
        // its row is rebound.
        return oldItem==newItem;
    }

    @Override
    public boolean areItemsTheSame(@NonNull VChapterJsonEntity oldItem,@NonNull  VChapterJsonEntity newItem) {
        // Objects.equals accepts null titles, and two chapters with the same title are treated as
        // one row.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull VChapterJsonEntity oldItem, @NonNull VChapterJsonEntity newItem) {
        return super.getChangePayload(oldItem, newItem);
    }
}
