/*
 * Shows a list of level info: onCreate binds the layout, gets an EnLevelViewModel scoped to this
 * activity, attaches a MallLevelInfoAdapter to the RecyclerView, observes the view model's level
 * list and then asks it to load. initRecyclerView runs before observeData because the observer
 * writes straight into the adapter field, which would still be null otherwise.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityEnLevelBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.courses.adapter.MallLevelInfoAdapter;
import com.sollevo.en.grammar.jetpack.main.viewmodel.EnLevelViewModel;

public class EnLevelActivity extends BaseActivity {
    private ActivityEnLevelBinding binding;
    private EnLevelViewModel viewModel;
    private MallLevelInfoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_en_level);
        binding.pubTitleBar.setActivity(this);//关联标题栏控件
        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(EnLevelViewModel.class);
        // 绑定 ViewModel 与生命周期
        binding.setViewModel(viewModel);
        // With a lifecycle owner set, LiveData values used in the layout's binding expressions
        // refresh the views by themselves and stop updating once this activity is destroyed.
        binding.setLifecycleOwner(this);

        // 初始化 RecyclerView
        initRecyclerView();

        // 观察数据
        observeData();

        // 加载数据
        viewModel.loadLevelData();
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // 设置 Adapter
        adapter = new MallLevelInfoAdapter();
        // LinearLayoutManager defaults to a vertical list; without a layout manager the
        // RecyclerView would show no rows.
        binding.levelInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.levelInfoRecyclerview.setAdapter(adapter);
    }

    /**
     * 观察数据
     */
    private void observeData() {
        viewModel.getLevelDataList().observe(this, resource -> {
            // A null or empty result is ignored, so the adapter keeps the rows it already shows
            // and an empty load never clears the list.
            if (resource != null&&!resource.isEmpty()) {// 更新数据
                adapter.setData(resource);
            }
        });
    }
}
