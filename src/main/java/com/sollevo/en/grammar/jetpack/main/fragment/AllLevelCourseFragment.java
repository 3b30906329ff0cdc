/*
 * Shows course categories in a pull-to-refresh list backed by AllLevelCourseViewModel. initView
 * creates the view model, adapter and refresh header, and loadData then subscribes to the category
 * list, the loading flag and the error message before starting the first load. A pull-down gesture
 * calls refreshData, and the refresh spinner closes only when the loading flag turns false. The
 * error text is visible exactly while an error message is present.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.FragmentAllLevelCourseBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.jetpack.main.adapter.AllLevelCourseAdapter;
import com.sollevo.en.grammar.jetpack.main.viewmodel.AllLevelCourseViewModel;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AllLevelCourseFragment extends BaseFragment {
    private FragmentAllLevelCourseBinding binding;
    private AllLevelCourseViewModel viewModel;
    private AllLevelCourseAdapter allLevelCourseAdapter;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the base class returns the root view itself; the binding
        // is kept for all later view access.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_level_course, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // NewInstanceFactory needs a no-argument constructor, and using this fragment as owner
        // scopes the view model to the fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AllLevelCourseViewModel.class);
        // The adapter also receives the view model so item interactions can reach it.
        allLevelCourseAdapter = new AllLevelCourseAdapter(requireContext(), viewModel);
        binding.classifyRecyclerview.setAdapter(allLevelCourseAdapter);
        // Needed so layout expressions bound to LiveData update with the fragment's lifecycle.
        binding.setLifecycleOwner(this);
        // 配置刷新
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        // Only pull-down refresh is used; the list is not paged.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.refreshData(requireContext());
            }
        });
    }

    @Override
    public void loadData() {
        // Observers use the view lifecycle owner, so they are removed with the view and not
        // stacked when a new view is created.
        viewModel.getClassifyEntitys().observe(getViewLifecycleOwner(), new Observer<List<ClassifyMallEntity>>() {
            @Override
            public void onChanged(List<ClassifyMallEntity> classifyEntities) {
                allLevelCourseAdapter.submitList(classifyEntities);
            }
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // A null flag counts as not loading, so the dialog is dismissed and any refresh is
                // closed.
                if (isLoading != null && isLoading) {
                    showLoadDialog();
                } else {
                    dismissLoadDialog();
                    // The loading flag also changes for the first load, which is not a pull
                    // gesture, so the spinner is finished only if it is running.
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh();
                    }
                }
            }
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                if (error != null) {
                    binding.refreshLoadDataText.setVisibility(View.VISIBLE);
                    BaseUtils.toast(requireContext(), error);
                } else {
                    binding.refreshLoadDataText.setVisibility(View.GONE);
                }
            }
        });
        // Runs after all observers are registered so the first results reach them.
        viewModel.loadAllCourses(requireContext());
    }
}
