/*
 * Shows the answer options for a word, colouring each one by its state. Options use a neutral
 * selector until the result is shown, then a correct or an error shape. Diffing uses the
 * package-level DiffCallback, since this class has no nested one. Clicks pass the tapped position
 * to the listener.
 */
package com.sollevo.en.grammar.jetpack.words.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.AdapterWordOptionItemBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.words.entity.WordParaphraseEntity;

public class WordOptionsAdapter extends ListAdapter<WordParaphraseEntity, WordOptionsAdapter.ViewHolder> {
    ComListener.ClickListener listener;
    /**
     * Used as the Context for loading option backgrounds.
     */
    Activity                  activity;

    public WordOptionsAdapter(Activity activity, ComListener.ClickListener clickListener) {
        // No nested DiffCallback exists here, so this is the package-level one keyed on
        // paraphrase.
        super(new DiffCallback());
        this.activity = activity;
        this.listener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WordParaphraseEntity data = getItem(position);
        holder.binding.setData(data);

        // The background is set on every bind because holders are recycled: without the else
        // branch, a holder last shown as an error would keep that shape for a fresh option.
        if (data.isShowResult()) {
            if (data.isCorrect()) {
                holder.binding.optionLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_words_learn_option_correct));
            } else {
                holder.binding.optionLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_words_learn_option_error));
            }
        } else {
            holder.binding.optionLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_words_learn_option_item));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                      R.layout.adapter_word_option_item, parent, false), activity, listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterWordOptionItemBinding binding;
        public ViewHolder(@NonNull AdapterWordOptionItemBinding binding, Activity activity, ComListener.ClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.optionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned when the holder no longer maps to
                    // an item, such as during a removal animation; those clicks are dropped.
                    if (position != -1) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }
}
