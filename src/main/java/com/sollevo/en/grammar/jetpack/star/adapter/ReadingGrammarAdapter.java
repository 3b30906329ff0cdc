/*
 * Lists grammar analyses for a reading passage with ListAdapter, using DiffCallback to diff
 * submitted lists. Each Holder it creates shares the context and the phonetic type given at
 * construction.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterReadingGrammarLayoutBinding;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingGrammars;

/**
 * 短文语法解析Adapter
 */
public class ReadingGrammarAdapter extends ListAdapter<ReadingGrammars, Holder> {
    Context context;
    int phoneticType;

    public ReadingGrammarAdapter(Context context, int phoneticType) {
        super(new DiffCallback());
        this.context = context;
        this.phoneticType = phoneticType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItem reads from the list last submitted to this ListAdapter.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterReadingGrammarLayoutBinding binding = AdapterReadingGrammarLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        // The phonetic type is fixed when the adapter is built. Existing holders keep the value
        // they were created with.
        Holder holder = new Holder(binding, context, phoneticType);

        return holder;
    }
}
