/*
 * A raw DiffUtil item callback that compares WordParaphraseEntity items by paraphrase and content
 * flags. For any other type it falls back to reference identity.
 */
package com.sollevo.en.grammar.jetpack.words.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity;

import java.util.Objects;

class DiffCallback<T> extends DiffUtil.ItemCallback {
    public DiffCallback() {}

    /**
     * Two entities with equal paraphrases count as the same item, so duplicate paraphrases in one
     * list share one identity. Mixed or other types match only when they are the same object.
     */
    @Override public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof WordParaphraseEntity && newItem instanceof WordParaphraseEntity) {
            return Objects.equals(((WordParaphraseEntity) oldItem).getParaphrase(),
                                  ((WordParaphraseEntity) newItem) .getParaphrase());
        } else {
            return oldItem == newItem;
        }
    }

    @SuppressLint("DiffUtilEquals")
    @Override public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof WordParaphraseEntity && newItem instanceof WordParaphraseEntity) {
            WordParaphraseEntity oldData = (WordParaphraseEntity) oldItem;
            WordParaphraseEntity newData = (WordParaphraseEntity) newItem;
            return oldData.isCorrect() == newData.isCorrect()
                    && oldData.isShowResult() == newData.isShowResult()
                    && Objects.equals(oldData.getClasses(), newData.getClasses());
        } else {
            return oldItem == newItem;
        }
    }
}
