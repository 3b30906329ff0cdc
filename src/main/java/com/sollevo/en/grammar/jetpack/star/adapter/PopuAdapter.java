/*
 * Lists PopularizeEntity items with ListAdapter, which diffs each submitted list through
 * PopuDiffCallback before updating rows. Every created holder gets the same click listener. The
 * listener receives the clicked row's position, not the item, so the caller must look the item up
 * itself.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterPopularizeItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;

public class PopuAdapter extends ListAdapter<PopularizeEntity, PopuViewHolder> {
    Context context;
    ComListener.ClickListener clickListener;

    public PopuAdapter(Context context, ComListener.ClickListener clickListener) {
        super(new PopuDiffCallback());
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PopuViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public PopuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AdapterPopularizeItemJBinding binding = AdapterPopularizeItemJBinding.inflate(LayoutInflater.
                from(context), parent, false);
        return new PopuViewHolder(binding,clickListener);
    }
}
