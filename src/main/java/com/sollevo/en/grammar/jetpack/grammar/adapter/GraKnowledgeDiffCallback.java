/*
 * Matches knowledge entries across list updates for GraKnowledgeAdapter. It uses the object id,
 * and falls back to order plus knowledge point when either id is null. Contents count as unchanged
 * only for the identical instance.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;

import java.util.Objects;

class GraKnowledgeDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        if (oldItem instanceof GraKnowledgeEntity && newItem instanceof GraKnowledgeEntity) {
            GraKnowledgeEntity o = (GraKnowledgeEntity) oldItem;
            GraKnowledgeEntity n = (GraKnowledgeEntity) newItem;
            // If only one side has an id, the fallback decides: ids null and "a1", both with order
            // 3 and point "be", still match.
            if (o.getGraKnowledgeObjectId() != null && n.getGraKnowledgeObjectId() != null) {
                // Both have an object id: compare ids
                return o.getGraKnowledgeObjectId().equals(n.getGraKnowledgeObjectId());
            }
            // Otherwise order and knowledge point must both match
            return o.getOrder() == n.getOrder() && Objects.equals(o.getGraKnowledgePoint(), n.getGraKnowledgePoint());
        }

        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        // Identity only, so any new entity instance is rebound even when all its fields are equal.
        return oldItem == newItem;
    }

}
