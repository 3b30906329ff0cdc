/*
 * Matches collected question rows across updates by database id when both ids are positive, and
 * otherwise by question JSON. Contents count as unchanged only for the identical instance.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;

import java.util.Objects;

class QuestionCollectsDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        if (oldItem instanceof GraQuestionDbEntity && newItem instanceof GraQuestionDbEntity) {
            GraQuestionDbEntity o = (GraQuestionDbEntity) oldItem;
            GraQuestionDbEntity n = (GraQuestionDbEntity) newItem;

            // Ids of 0 or below are not used for matching, so rows with ids 0 and 5 fall through
            // to the JSON comparison.
            if (o.getId() > 0 && n.getId() > 0) {
                // Both have a positive id: compare ids
                return o.getId() == n.getId();
            }

            // Otherwise compare the question JSON
            return Objects.equals(o.getQuestionJsonStr(), n.getQuestionJsonStr());
        }

        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        // Any new instance, even with the same id and JSON, is rebound.
        return oldItem == newItem;
    }
}
