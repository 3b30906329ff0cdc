/*
 * Tells ListAdapter which content rows match across list updates. Two entities are the same item
 * when their points are equal, with null equal to null through Objects.equals, and any other types
 * fall back to identity. Contents count as unchanged only for the very same instance, so a new
 * entity object with a known point is rebound in place rather than inserted.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowContentEntity;

import java.util.Objects;

class GraKnowContentDiffCallback<T> extends DiffUtil.ItemCallback<T> {


    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        if (oldItem instanceof GraKnowContentEntity && newItem instanceof GraKnowContentEntity) {
            GraKnowContentEntity o = (GraKnowContentEntity) oldItem;
            GraKnowContentEntity n = (GraKnowContentEntity) newItem;

            // Content items are identified by their point
            return Objects.equals(o.getPoint(), n.getPoint());
        }

        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem == newItem;
    }

}
