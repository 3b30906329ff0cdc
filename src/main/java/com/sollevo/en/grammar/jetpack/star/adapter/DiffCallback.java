/*
 * Diffs ReadingGrammars rows for ListAdapter. Rows with an equal grammar point and sentence are
 * the same item, and contents are compared by reference.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars;

import java.util.Objects;

class DiffCallback<T> extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof ReadingGrammars && newItem instanceof ReadingGrammars) {
            ReadingGrammars oldGrammar = (ReadingGrammars) oldItem;
            ReadingGrammars newGrammar = (ReadingGrammars) newItem;

            // 使用语法点和语法句子进行比较
            return Objects.equals(oldGrammar.getGrammarPoint(), newGrammar.getGrammarPoint())
                    && Objects.equals(oldGrammar.getGrammarSentence(), newGrammar.getGrammarSentence());
        }
        return oldItem == newItem;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // 不严格比较内容变化
        return oldItem == newItem;
    }
}
