/*
 * Row holder for one collected question. bind sets the entity and applies it at once, and a click
 * on the row opens GraQuestionActivity with that entity as the "GraQuestionActivity_collect"
 * extra.
 */
package com.sollevo.en.grammar.jetpack.grammar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterQuestionCollectListItemBinding;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraQuestionActivity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;

class GraQuestionCollectHolder extends RecyclerView.ViewHolder {
    AdapterQuestionCollectListItemBinding binding;

    public GraQuestionCollectHolder(Activity activity, AdapterQuestionCollectListItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        binding.graCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GraQuestionActivity.class);
                // The entity is read from the binding at click time, so a recycled holder sends
                // the question it currently shows.
                intent.putExtra("GraQuestionActivity_collect", binding.getData());
                activity.startActivity(intent);
            }
        });

    }

    public void bind(GraQuestionDbEntity model) {
        binding.setData(model);
        binding.executePendingBindings();
    }


}
