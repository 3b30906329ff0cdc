/*
 * Decides how MainGridAdapter matches grid items between two submitted lists. Items are matched by
 * id when both have one and by type and title otherwise. Contents are treated as unchanged only
 * when both entries are the same object.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity;

import java.util.Objects;

class MainGridDiffCallback<T> extends DiffUtil.ItemCallback {
    public MainGridDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof MainGridEntity && newItem instanceof MainGridEntity) {
            MainGridEntity oldEntity = (MainGridEntity) oldItem;
            MainGridEntity newEntity = (MainGridEntity) newItem;
            // Both ids must be non-null to be compared; if either is null the check falls back to
            // the type-and-title pair.
            if (oldEntity.getObjectId() != null && newEntity.getObjectId() != null) {
                return oldEntity.getObjectId().equals(newEntity.getObjectId());
            }
            // Example: an old item with id null and a new item with id "a1" are matched when their
            // type and title are equal.
            return Objects.equals(oldEntity.getType(), newEntity.getType())
                    && Objects.equals(oldEntity.getTitle(), newEntity.getTitle());
        }
        // Non-MainGridEntity values are matched only when they are the same instance.
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // A new object is always reported as changed, so a freshly parsed list rebinds every
        // matched tile even if its fields are equal.
        return oldItem == newItem;
    }
}
