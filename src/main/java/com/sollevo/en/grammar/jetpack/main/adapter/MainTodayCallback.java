/*
 * Decides how TodayUpdateAdapter matches update entries between submitted lists. Entries match by
 * objectId, and contents count as unchanged only when both entries are the same object.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity;

class MainTodayCallback<T> extends DiffUtil.ItemCallback{
    public MainTodayCallback() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof TodayUpdateEntity && newItem instanceof  TodayUpdateEntity){
            TodayUpdateEntity oldEntity = (TodayUpdateEntity) oldItem;
            TodayUpdateEntity newEntity = (TodayUpdateEntity) newItem;
            // A null id on the old entry makes this false even for the same instance, so that row
            // is treated as removed and added again rather than moved.
            return oldEntity.getObjectId() != null && oldEntity.getObjectId().equals(newEntity.getObjectId());
        }
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Reference equality means any newly built entry is rebound.
        return oldItem == newItem;
    }

}
