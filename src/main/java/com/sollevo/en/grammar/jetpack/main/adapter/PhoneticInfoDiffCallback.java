/*
 * Compares phonetic entries for PhoneticInfoAdapter. Entries match by their phonetic text, and an
 * entry counts as changed when its play flag or description differs.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity;

import java.util.Objects;

class PhoneticInfoDiffCallback<T> extends DiffUtil.ItemCallback {
    public PhoneticInfoDiffCallback() {
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof PhoneticEntity && newItem instanceof PhoneticEntity) {
            PhoneticEntity oldEntity = (PhoneticEntity) oldItem;
            PhoneticEntity newEntity = (PhoneticEntity) newItem;
            // Example: the same text with isPlay going from false to true is the same item with
            // changed contents, so its row is rebound in place and not moved.
            return oldEntity.isPlay() == newEntity.isPlay()
                    && Objects.equals(oldEntity.getPhoneticDes(), newEntity.getPhoneticDes());
        }
        // Non-PhoneticEntity values are unchanged only when they are the same instance.
        return oldItem == newItem;
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof PhoneticEntity && newItem instanceof PhoneticEntity) {
            // Objects.equals lets two entries with null text match each other.
            return Objects.equals(((PhoneticEntity) oldItem).getPhoneticTxt(),
                    ((PhoneticEntity) newItem).getPhoneticTxt());
        }
        return oldItem == newItem;
    }

}
