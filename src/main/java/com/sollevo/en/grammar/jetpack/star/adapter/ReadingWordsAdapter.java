/*
 * Lists words collected from a reading passage with ListAdapter, using WordsDiffCallback to diff
 * submitted lists. Every holder it creates receives the context and the phonetic type fixed at
 * construction.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterReadingWordsItemBinding;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingWords;

/**
 * 短文收录单词Adapter
 */
public class ReadingWordsAdapter extends ListAdapter<ReadingWords, WordsClassHolder> {
    Context context;
    int phoneticType;

    public ReadingWordsAdapter(Context context, int phoneticType) {
        super(new WordsDiffCallback());
        this.context = context;
        this.phoneticType = phoneticType;
    }

    @Override
    public void onBindViewHolder(@NonNull WordsClassHolder holder, int position) {
        // getItem reads from the list last submitted, so rows always reflect the latest diffed
        // data.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public WordsClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        AdapterReadingWordsItemBinding binding = AdapterReadingWordsItemBinding.inflate(LayoutInflater.from(context), parent, false);

        return new WordsClassHolder(binding, context, phoneticType);
    }
}
