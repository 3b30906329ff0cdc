/*
 * Matches phonetic-type sections by their title when PhoneticAdapter diffs lists. Contents are
 * unchanged only for the same instance.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;

import java.util.Objects;

class PhoneticDiffCallback<T> extends DiffUtil.ItemCallback {
    public PhoneticDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof PhoneticTypeEntity && newItem instanceof PhoneticTypeEntity) {
            // Objects.equals treats two null titles as equal, so two untitled sections count as
            // the same section.
            return Objects.equals(((PhoneticTypeEntity) oldItem).getPhoneticTypeTitle(),
                    ((PhoneticTypeEntity) newItem).getPhoneticTypeTitle());
        }
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // A rebuilt section object always rebinds, which also rebuilds its nested list.
        return oldItem == newItem;
    }

}
