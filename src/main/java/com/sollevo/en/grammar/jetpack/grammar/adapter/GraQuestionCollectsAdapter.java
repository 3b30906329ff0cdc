/*
 * Lists collected questions, diffing submitted lists with QuestionCollectsDiffCallback. Each
 * holder is created with the activity it uses to start the question screen, and binding only hands
 * the item at that position to the holder.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterQuestionCollectListItemBinding;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;

// Adapter for collected grammar questions
public class GraQuestionCollectsAdapter extends ListAdapter<GraQuestionDbEntity, GraQuestionCollectHolder> {

    /**
     * Passed to every holder; the rows start activities from it.
     */
    Activity activity;

    public GraQuestionCollectsAdapter(Activity activity) {
        super(new QuestionCollectsDiffCallback<>());
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull GraQuestionCollectHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public GraQuestionCollectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself; the
        // click listener is set once here, not on each bind.
        return new GraQuestionCollectHolder(
                activity,
                AdapterQuestionCollectListItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }
}
