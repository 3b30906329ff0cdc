/*
 * Holds one popularize row and forwards clicks on its item layout to the shared listener as a
 * position.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterPopularizeItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;

class PopuViewHolder extends RecyclerView.ViewHolder {
    AdapterPopularizeItemJBinding binding;

    public PopuViewHolder(@NonNull AdapterPopularizeItemJBinding binding, ComListener.ClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.popuItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects the row's current place.
                // During layout changes it can be RecyclerView.NO_POSITION (-1), and the listener
                // receives that value unchanged.
                clickListener.onClick(getLayoutPosition());
            }
        });
    }

    public void bind(PopularizeEntity entity) {
        binding.setData(entity);
        binding.executePendingBindings();
    }
}
