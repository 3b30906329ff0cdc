/*
 * Lists the individual phonetic entries of one section. Each holder gets the type and click
 * listener once, at creation, and bind only pushes the current entry into its binding.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.sollevo.en.grammar.databinding.AdapterPhoneticLearnItemJBinding;
import com.sollevo.en.grammar.jetpack.main.common.PhoneticWordDefin;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity;

/**
 * PhoneticHolder creates a new instance of this adapter for each section it binds.
 */
public class PhoneticInfoAdapter extends ListAdapter<PhoneticEntity, PhoneticInfoHolder> {

    Activity activity;
    String phoneticType;
    PhoneticWordDefin.ClickListener listener;
    public PhoneticInfoAdapter(Activity activity, String phoneticType,
                               PhoneticWordDefin.ClickListener listener) {
        // The callback matches entries by phonetic text and rebinds them when their play flag or
        // description changes.
        super(new PhoneticInfoDiffCallback());
        this.activity = activity;
        this.phoneticType = phoneticType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneticInfoHolder holder, int position) {
        // Only the data is rebound here; click wiring was done once in the constructor.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public PhoneticInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener passed here is the one every row reports clicks to, along with its binding.
        return new PhoneticInfoHolder(activity, phoneticType, listener,AdapterPhoneticLearnItemJBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

}
