/*
 * Binds a today-update row and reports clicks by adapter position to the listener given at
 * creation.
 */
package com.sollevo.en.grammar.jetpack.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.databinding.MainTodayUpdateItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity;

class TodayUpdateHolder extends RecyclerView.ViewHolder{
    MainTodayUpdateItemJBinding binding;
    public TodayUpdateHolder(MainTodayUpdateItemJBinding binding, ComListener.ClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed, so the listener must check it before indexing its list.
                listener.onClick(getAdapterPosition());
            }
        });
    }

    public void bind(TodayUpdateEntity data) {
        binding.setData(data);
        // Runs bindings immediately so the row's content is current before layout.
        binding.executePendingBindings();
    }
}
