/*
 * Lists today's update entries. The adapter binds each entry, and its holders pass the clicked
 * position to the shared listener so the caller can look up the item.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.MainTodayUpdateItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity;

public class TodayUpdateAdapter extends ListAdapter<TodayUpdateEntity, TodayUpdateHolder> {
    Activity activity;
    ComListener.ClickListener listener;

    public TodayUpdateAdapter(Activity activity, ComListener.ClickListener listener) {
        // MainTodayCallback matches entries by objectId and rebinds any entry that is a new
        // instance.
        super(new MainTodayCallback());
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TodayUpdateHolder holder, int position) {
        // Only data is set here; the click listener was attached when the holder was created.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public TodayUpdateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity is not passed to the holder, which needs only the binding and the listener.
        return new TodayUpdateHolder(MainTodayUpdateItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }

}
