/*
 * Shows one section per phonetic type, each holding its own nested list of phonetic entries. The
 * adapter gives every holder the activity, the type string and the click listener. Each holder
 * builds and fills the inner list when it is bound.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterPhoneticItemJBinding;
import com.sollevo.en.grammar.jetpack.main.common.PhoneticWordDefin;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;

public class PhoneticAdapter extends ListAdapter<PhoneticTypeEntity, PhoneticHolder> {
    Activity activity;
    /**
     * This value is passed unchanged to every holder and then to every nested adapter.
     */
    String phoneticType;
    PhoneticWordDefin.ClickListener listener;

    public PhoneticAdapter(Activity activity, String phoneticType,
                           PhoneticWordDefin.ClickListener listener) {
        super(new PhoneticDiffCallback());
        this.activity = activity;
        this.phoneticType = phoneticType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneticHolder holder, int position) {
        // The listener is supplied on each bind, not at creation, because the holder builds a new
        // inner adapter on every bind.
        holder.bind(activity, phoneticType, listener, getItem(position));
    }

    @NonNull
    @Override
    public PhoneticHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches it.
        return new PhoneticHolder(activity, phoneticType, AdapterPhoneticItemJBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
