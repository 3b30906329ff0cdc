/*
 * Lists the knowledge entries of one outline row; GraOutlineAdapter builds one of these on every
 * bind and feeds it that outline's knowledge list. The title prefix given to the constructor is
 * passed to every holder, which puts it in front of each entry's outline title when opening a
 * content or exercise screen.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterGrammarKnowledgeItemJBinding;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraKnowledgeEntity;

public class GraKnowledgeAdapter extends ListAdapter<GraKnowledgeEntity, GraKnowledgeHolder> {

    Activity activity;
    /**
     * A prefix such as "Tenses - ": GraOutlineAdapter appends " - " to the outline title, so an
     * entry titled "Present" opens as "Tenses - Present".
     */
    String title;

    public GraKnowledgeAdapter(Activity activity, String title) {
        super(new GraKnowledgeDiffCallback<>());
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(@NonNull GraKnowledgeHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public GraKnowledgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GraKnowledgeHolder(
                activity,
                title,
                AdapterGrammarKnowledgeItemJBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                ));
    }


}
