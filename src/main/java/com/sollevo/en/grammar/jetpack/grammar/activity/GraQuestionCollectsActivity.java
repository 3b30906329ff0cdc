/*
 * Lists the user's collected grammar questions in a RecyclerView, with an empty-state layout and a
 * clear-all button. initView binds the adapter and observes the view model's LiveData before
 * loadData asks the view model to read the collection from Room. Every later emission, including
 * the one after delAllCollects, goes through renderCollectList.
 */
package com.sollevo.en.grammar.jetpack.grammar.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityGraQuestionCollectsBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.grammar.adapter.GraQuestionCollectsAdapter;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraQuestionCollectsViewModel;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;

import java.util.Collections;
import java.util.List;

public class GraQuestionCollectsActivity extends BaseActivity {
    GraQuestionCollectsViewModel viewModel;
    ActivityGraQuestionCollectsBinding binding;
    GraQuestionCollectsAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(GraQuestionCollectsViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gra_question_collects);
        binding.setLifecycleOwner(this);
        // Runs after setContentView because the helper is given binding.titleBarContainer.
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        initView();
        loadData();
    }
    private void initView(){
        binding.pubTitleBar.setActivity(this);
        adapter = new GraQuestionCollectsAdapter(  this);
        binding.graCollectsRecyclerview.setAdapter(adapter);
        // The observer is tied to this activity's lifecycle, so list updates stop reaching the
        // adapter once the activity is destroyed.
        viewModel.getGraQuestionDbEntitys().observe(this,this::renderCollectList);
        binding.graCollectsClean.setOnClickListener(v -> {
            viewModel.delAllCollects();
        });
    }
    private void loadData(){
        viewModel.getGraQuestionDbEntitysFromRoom(this);
    }
    private void renderCollectList(List<GraQuestionDbEntity> entityList) {
        // A null emission is treated as an empty list, so the adapter always receives a list and
        // the empty layout shows.
        List<GraQuestionDbEntity> safeList = entityList == null ? Collections.emptyList() : entityList;
        adapter.submitList(safeList);
        boolean isEmpty = safeList.isEmpty();
        // Exactly one of the content and empty layouts is visible at a time, and both switch
        // together on each emission.
        binding.graCollectsContentLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.graCollectsEmptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
