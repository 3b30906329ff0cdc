package com.sollevo.en.grammar.jetpack.main.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;

import java.util.Objects;

/**
 * A row is the same item while it shows the same word; its content changed when the date, the
 * learning status or the note differ.
 */
final class VocabularyBookDiffCallback extends DiffUtil.ItemCallback<VocabularyBookDbEntity> {

    @Override
    public boolean areItemsTheSame(@NonNull VocabularyBookDbEntity oldItem, @NonNull VocabularyBookDbEntity newItem) {
        return Objects.equals(oldItem.getWord(), newItem.getWord());
    }

    @Override
    public boolean areContentsTheSame(@NonNull VocabularyBookDbEntity oldItem, @NonNull VocabularyBookDbEntity newItem) {
        return Objects.equals(oldItem.getWord(), newItem.getWord())
                && oldItem.getCreatedAt() == newItem.getCreatedAt()
                && oldItem.getLearnStatus() == newItem.getLearnStatus()
                && Objects.equals(oldItem.getNote(), newItem.getNote());
    }
}
