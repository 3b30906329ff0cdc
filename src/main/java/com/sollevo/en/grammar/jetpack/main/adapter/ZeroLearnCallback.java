/*
 * Matches beginner course items for ZeroLearnAdapter, by id when both items have one and by title
 * otherwise. Contents count as unchanged only when both are the same object.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

import java.util.Objects;

class ZeroLearnCallback<T> extends DiffUtil.ItemCallback {
    public ZeroLearnCallback() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof ClassInfoEntity && newItem instanceof ClassInfoEntity) {
            ClassInfoEntity oldEntity = (ClassInfoEntity) oldItem;
            ClassInfoEntity newEntity = (ClassInfoEntity) newItem;
            if (oldEntity.getObjectId() != null && newEntity.getObjectId() != null) {
                // Both ids are non-null here, so equals cannot throw.
                return oldEntity.getObjectId().equals(newEntity.getObjectId());
            }
            // Example: two courses without ids but with the same title are treated as one item
            // that may have moved.
            return Objects.equals(oldEntity.getClassTitle(), newEntity.getClassTitle());
        }
        // Values of other types match only when they are the same instance.
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Any newly built course object rebinds its card and reloads its images.
        return oldItem == newItem;
    }

}
