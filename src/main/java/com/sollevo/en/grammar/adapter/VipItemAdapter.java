/*
 * Holds an array of lines and binds line i to the single TextView of row i. updateItems swaps in a
 * new array and redraws the whole list.
 */
package com.sollevo.en.grammar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;

/** The VIP page's list of what membership gives, one line a item. */
public class VipItemAdapter extends RecyclerView.Adapter<VipItemAdapter.ItemHolder> {

    private final Context context;
    /**
     * Not final, so that updateItems can replace it. A null array shows an empty list.
     */
    private String[] items;

    public VipItemAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(String[] items) {
        this.items = items;
        // Rebinds every visible row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.adapter_vip_item_j, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.textView.setText(items[position]);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so onBindViewHolder is never called while items is
        // null.
        return items == null ? 0 : items.length;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
        }
    }
}
