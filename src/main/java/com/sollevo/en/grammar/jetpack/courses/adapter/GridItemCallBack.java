/*
 * Generic item callback that identifies courses by a non-null objectId and every other type by
 * reference.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

class GridItemCallBack<T> extends DiffUtil.ItemCallback<T> {

    public GridItemCallBack() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        //根据业务比较两个item是否为同一个
        if (oldItem instanceof ClassInfoEntity && newItem instanceof ClassInfoEntity) {
            ClassInfoEntity o = (ClassInfoEntity) oldItem;
            ClassInfoEntity n = (ClassInfoEntity) newItem;
            // A null objectId on the old item never matches, not even another null.
            return o.getObjectId() != null && o.getObjectId().equals(n.getObjectId());
        }else{
            return oldItem == newItem;
        }
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        // Contents count as unchanged only for the very same instance, so a newly created object
        // for a matched item is always rebound.
        return oldItem == newItem;
    }


}
