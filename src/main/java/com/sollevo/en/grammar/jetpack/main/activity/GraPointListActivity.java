/*
 * Lists grammar points: onCreate binds the layout, obtains a GraPointViewModel, attaches a
 * GraPointAdapter to the RecyclerView, then starts the fetch and observes the view model's list,
 * handing each emitted list to the adapter's submitList.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityGrammarPointListBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.main.adapter.GraPointAdapter;
import com.sollevo.en.grammar.jetpack.main.viewmodel.GraPointViewModel;

public class GraPointListActivity extends BaseActivity {
    GraPointViewModel viewModel;
    ActivityGrammarPointListBinding binding;
    GraPointAdapter adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grammar_point_list);

        // NewInstanceFactory builds the view model through its no-argument constructor; the
        // instance is kept in this activity's ViewModelStore across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(GraPointViewModel.class);
        initView();
        loadData();
    }

    private void initView(){
        adapter = new GraPointAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData(){
        // The fetch starts before the observer is added, but LiveData hands the latest value to an
        // observer when it becomes active, so an early result still reaches the adapter; since
        // onCreate runs again after rotation, the fetch is repeated each time.
        viewModel.getGraPointListFromBmob();
        viewModel.getGraPointList().observe(this,mJoke ->{
            adapter.submitList(mJoke);
        });
    }
}
