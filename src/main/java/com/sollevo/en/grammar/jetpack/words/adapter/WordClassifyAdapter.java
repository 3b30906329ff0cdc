/*
 * Shows lexicon categories in a RecyclerView through ListAdapter. Rows are diffed by title and the
 * entity's equals. Each holder passes its click position to the listener given to the constructor.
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
import com.sollevo.en.grammar.databinding.AdapterWordClassifyItemBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity;
import com.sollevo.en.grammar.utils.Logger;

public class WordClassifyAdapter extends ListAdapter<WordClassifyEntity, WordClassifyAdapter.ViewHolder> {
    ComListener.ClickListener listener;
    public WordClassifyAdapter(ComListener.ClickListener clickListener) {
        // This resolves to the nested DiffCallback below, not to the package-level class of the
        // same name.
        super(new DiffCallback());
        this.listener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setData(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                      R.layout.adapter_word_classify_item, parent, false), listener);
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<WordClassifyEntity> {
        @Override
        public boolean areItemsTheSame(@NonNull WordClassifyEntity oldData, @NonNull WordClassifyEntity newData) {
            // The title serves as the item's identity; oldData's title must be non-null or this
            // call throws NullPointerException.
            return oldData.getWordClassifyTitle().equals(newData.getWordClassifyTitle());
        }

        @Override
        public boolean areContentsTheSame(@NonNull WordClassifyEntity oldData, @NonNull WordClassifyEntity newData) {
            // Logs on every content comparison DiffUtil makes.
            Logger.i("WordClassifyAdapter areContentsTheSame：" + oldData.equals(newData));
            return oldData.equals(newData);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterWordClassifyItemBinding binding;

        public ViewHolder(@NonNull AdapterWordClassifyItemBinding binding, ComListener.ClickListener listener) {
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
    }
}
