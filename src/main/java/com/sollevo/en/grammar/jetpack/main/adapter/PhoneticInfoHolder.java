/*
 * Binds one phonetic entry row and handles its click. Before notifying the listener, the click
 * stores the entry's audio URL in a global field on the App object.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.databinding.AdapterPhoneticLearnItemJBinding;
import com.sollevo.en.grammar.jetpack.main.common.PhoneticWordDefin;
import com.sollevo.en.grammar.jetpack.main.entity.PhoneticEntity;

class PhoneticInfoHolder extends RecyclerView.ViewHolder{
    Activity activity;
    AdapterPhoneticLearnItemJBinding binding;
    public PhoneticInfoHolder(Activity activity, String phoneticType,PhoneticWordDefin.ClickListener listener , AdapterPhoneticLearnItemJBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;

        binding.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is written before the listener runs, so the listener can read it from
                // App.app while handling this click.
                App.app.phonetic_word_audio_play_url = binding.getData().getPhoneticUrl();
                // getLayoutPosition gives the position as currently laid out, and the binding is
                // passed so the listener can change this row's views.
                listener.onClick(getLayoutPosition(), binding);
            }
        });
    }

    public void bind(PhoneticEntity data) {
        binding.setData(data);
        // Executes the bindings now so the row shows this entry before it is measured.
        binding.executePendingBindings();
    }
}
