/*
 * Diff rules for video chapters: two chapters are the same entry when their titles are equal, and
 * their contents count as unchanged only when they are the same instance.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;

import java.util.Objects;

class PwVideoDiffCallback<T> extends DiffUtil.ItemCallback<VChapterJsonEntity> {

    public PwVideoDiffCallback() {
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull VChapterJsonEntity oldItem, @NonNull VChapterJsonEntity newItem) {
        return oldItem == newItem;
    }

    /**
     * Titles are compared with Objects.equals, so two null titles match and two chapters sharing a
     * title are treated as one entry.
     */
    @Override
    public boolean areItemsTheSame(@NonNull VChapterJsonEntity oldItem, @NonNull VChapterJsonEntity newItem) {
        //根据业务比较两个item是否为同一个
        return Objects.equals(oldItem.getTitle(), newItem.getTitle());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull VChapterJsonEntity oldItem, @NonNull VChapterJsonEntity newItem) {
        // Delegates to the base class, which returns null, so a changed item is rebound in full
        // without a partial payload.
        return super.getChangePayload(oldItem, newItem);
    }
}
