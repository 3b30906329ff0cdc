/*
 * Fills a grid of entry tiles from MainGridEntity items. The holder binds text and click handling
 * through the shared listener, and the adapter loads each tile's image with Glide after binding.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.sollevo.en.grammar.databinding.MainGridItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity;

public class MainGridAdapter extends ListAdapter<MainGridEntity, GridHolder> {
    Activity activity;
    ComListener.ClickListener listener;

    public MainGridAdapter(Activity activity, ComListener.ClickListener listener) {
        super(new MainGridDiffCallback());
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder holder, int position) {
        holder.bind(activity, getItem(position));
        // Glide.with(activity) ties the image request to the activity's lifecycle, and loading
        // into the same ImageView cancels any earlier request for a recycled tile.
        Glide.with(activity).load(getItem(position).getImgUrl()).into(holder.binding.gridItemImage);
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is given to the holder when it is created, so each click goes to the
        // callback that was passed to this adapter.
        return new GridHolder(activity,MainGridItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }
}
