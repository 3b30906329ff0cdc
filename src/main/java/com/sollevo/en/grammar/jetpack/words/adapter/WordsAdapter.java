/*
 * Shows WordEntity rows in a RecyclerView. Rows are diffed by objectId and the entity's equals. An
 * optional WordsListTheme colours each row once, when its holder is created, not on each bind.
 * Clicks pass the tapped position to the listener.
 */
package com.sollevo.en.grammar.jetpack.words.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.AdapterWordsItemBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.words.entity.WordEntity;
import com.sollevo.en.grammar.jetpack.words.utils.WordsListTheme;

public class WordsAdapter extends ListAdapter<WordEntity, WordsAdapter.ViewHolder> {
    ComListener.ClickListener listener;
    /** Colour palette for the list items; may be null, in which case no theme is applied. */
    WordsListTheme theme;

    /**
     * The theme takes effect only in holders created after this call, so it should be set before
     * the adapter is attached.
     */
    public void setTheme(WordsListTheme theme) {
        this.theme = theme;
    }

    public WordsAdapter(ComListener.ClickListener clickListener) {
        // This resolves to the nested DiffCallback below, not to the package-level class of the
        // same name.
        super(new DiffCallback());
        this.listener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WordEntity data = getItem(position);
        holder.binding.setData(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_words_item, parent, false), listener);
        // Theming happens once per holder because applyTheme does not depend on the bound item;
        // rebinding a recycled holder keeps its colours.
        if (theme != null) vh.applyTheme(theme);
        return vh;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<WordEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull WordEntity oldData, @NonNull WordEntity newData) {
            // objectId is the row's identity and must be non-null on oldData, or this call throws
            // NullPointerException.
            return oldData.getObjectId().equals(newData.getObjectId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull WordEntity oldData, @NonNull WordEntity newData) {
            return oldData.equals(newData);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterWordsItemBinding binding;

        public ViewHolder(@NonNull AdapterWordsItemBinding binding, ComListener.ClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it follows any moves made
                    // since binding.
                    listener.onClick(getBindingAdapterPosition());
                }
            });
        }

        /**
         * Colours the accent bar, the part-of-speech chip and the arrow from the given theme.
         */
        public void applyTheme(WordsListTheme t) {
            t.applyAccentBar(binding.wordAccentBar);
            t.applyPosChip(binding.wordClasses);
            t.applyArrow(binding.voiceDownImg);
        }
    }
}
