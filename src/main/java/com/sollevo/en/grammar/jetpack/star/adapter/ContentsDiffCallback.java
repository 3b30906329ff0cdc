/*
 * Tells ListAdapter how to diff ReadingContents rows. A row is the same item when its English text
 * matches. Its contents are unchanged when the display settings and the Chinese text all match.
 * Objects of any other type fall back to reference identity in both checks.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevo.en.grammar.jetpack.star.entity.ReadingContents;

import java.util.Objects;

class ContentsDiffCallback<T> extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof ReadingContents && newItem instanceof ReadingContents) {
            ReadingContents oldGrammar = (ReadingContents) oldItem;
            ReadingContents newGrammar = (ReadingContents) newItem;

            // Identity is the English sentence alone, so two rows with the same English text are
            // treated as the same item, even at different positions.
            return Objects.equals(oldGrammar.getContentEn(), newGrammar.getContentEn());
        }
        return oldItem == newItem;
    }


    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        if (oldItem instanceof ReadingContents && newItem instanceof ReadingContents) {
            ReadingContents oldGrammar = (ReadingContents) oldItem;
            ReadingContents newGrammar = (ReadingContents) newItem;

            // The English text is not compared here, since areItemsTheSame already matched it. A
            // change to colour, size, font, line spacing, translation visibility or Chinese text
            // causes the row to rebind.
            return oldGrammar.getContentEnColor() == newGrammar.getContentEnColor()
                    && oldGrammar.getContentEnSize() == newGrammar.getContentEnSize()
                    && oldGrammar.getContentEnFontRes() == newGrammar.getContentEnFontRes()
                    && oldGrammar.getContentEnLineSpacing() == newGrammar.getContentEnLineSpacing()
                    && oldGrammar.isGoneContentZh() == newGrammar.isGoneContentZh()
                    && Objects.equals(oldGrammar.getContentZh(), newGrammar.getContentZh());
        }
        return oldItem == newItem;
    }
}
