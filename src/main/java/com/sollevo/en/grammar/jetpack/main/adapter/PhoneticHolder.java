/*
 * Binds one phonetic-type section: it sets the section data and fills a nested RecyclerView with
 * that section's entries. The entry list is routed through a view model before it reaches the
 * inner adapter.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.AdapterPhoneticItemJBinding;
import com.sollevo.en.grammar.jetpack.main.common.PhoneticWordDefin;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticTypeEntity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.PhoneticInfoViewModel;

import java.util.List;

class PhoneticHolder extends RecyclerView.ViewHolder{
    AdapterPhoneticItemJBinding binding;
    Activity activity;
    PhoneticInfoViewModel phoneticInfoViewModel;
    PhoneticInfoAdapter phoneticInfoAdapter;
    public PhoneticHolder(Activity activity, String phoneticType, AdapterPhoneticItemJBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }

    public void bind(Activity activity, String phoneticType, PhoneticWordDefin.ClickListener listener, PhoneticTypeEntity e) {
        // The activity must implement ViewModelStoreOwner or this cast throws; every holder gets
        // the same activity-scoped view model, so each bind overwrites the value left by the
        // previous one.
        phoneticInfoViewModel = new ViewModelProvider((ViewModelStoreOwner) activity,new ViewModelProvider.NewInstanceFactory()).get(PhoneticInfoViewModel.class);
        // A new inner adapter is created on every bind, so a recycled section never keeps the
        // previous section's entries or diff state.
        phoneticInfoAdapter = new PhoneticInfoAdapter(activity, phoneticType, listener);
        binding.phoneticInfoRecyclerView.setAdapter(phoneticInfoAdapter);
        // Because the view model is shared, the value read on the next line must be the one just
        // set, so these two calls have to stay together in this order.
        phoneticInfoViewModel.getPhoneticEntityData().setValue(e.getPhoneticEntityList());
        // The raw List cast hands the stored entries to the adapter without a type check.
        phoneticInfoAdapter.submitList((List) phoneticInfoViewModel.getPhoneticEntityData().getValue());

        binding.setData(e);
        binding.executePendingBindings();
    }
}
