/*
 * Diffs PopularizeEntity items for ListAdapter. Identity uses objectId, or the class title when
 * either id is null. Contents are compared by reference.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;

import java.util.Objects;

class PopuDiffCallback<T> extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof PopularizeEntity && newItem instanceof PopularizeEntity) {
            PopularizeEntity oldData = (PopularizeEntity) oldItem;
            PopularizeEntity newData = (PopularizeEntity) newItem;
            // If only one item has an id, comparison falls to the titles, so an item with an id
            // can still match an item without one.
            if (oldData.getObjectId() != null && newData.getObjectId() != null) {
                return oldData.getObjectId().equals(newData.getObjectId());
            }
            return Objects.equals(oldData.getPopuClassTitle(), newData.getPopuClassTitle());
        }
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // With reference equality, equal but newly built items are treated as changed and rebound.
        return oldItem == newItem;
    }
}
