/*
 * Shows a list of PopularizeEntity items held in an activity-scoped PopularizeViewModel; tapping a
 * row opens WebviewLoadActivity with that item's title and click URL. loadData sets up the view
 * model with the progress dialog and asks it to load, and the LiveData observer added in initView
 * pushes each new list into the adapter. Pull-to-refresh loads only when no list exists yet, and
 * load-more is turned off.
 */
package com.sollevo.en.grammar.jetpack.star.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.FragmentStarPopularizeJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.star.adapter.PopuAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.PopularizeEntity;
import com.sollevo.en.grammar.jetpack.star.viewmodel.PopularizeViewModel;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PopularizeFragment extends BaseFragment {
    FragmentStarPopularizeJBinding binding;
    PopularizeViewModel viewModel;
    PopuAdapter adapter;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the loaded list outlives this fragment's view and is shared
        // with other users of the same activity's provider.
        viewModel = new ViewModelProvider(getActivity(),new ViewModelProvider.NewInstanceFactory()).get(PopularizeViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_star_popularize_j, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        initRefresh();
        initPopuAdapter();
    }

    private void initRefresh() {
        binding.smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        binding.smartRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads only while the LiveData holds no list; once one exists, pulling just
                // shows the header for 500 ms.
                if (viewModel.getPopulist().getValue() == null)
                    loadPopuList();
                binding.smartRefresh.finishRefresh(500);
            }
        });
    }

    private void initPopuAdapter() {
        adapter = new PopuAdapter(getActivity(), new ComListener.ClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), WebviewLoadActivity.class);
                // The tapped row's position indexes the view model's current list, the same list
                // the observer last submitted to the adapter.
                intent.putExtra("intent_title", viewModel.getPopulist().getValue().get(position).getPopuClassTitle());
                intent.putExtra("intent_url", viewModel.getPopulist().getValue().get(position).getPopuClassClickUrl());
                startActivity(intent);
            }
        });
        binding.popuRecyclerview.setAdapter(adapter);

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // added again when initView runs.
        viewModel.getPopulist().observe(getViewLifecycleOwner(), new Observer<List<PopularizeEntity>>() {
            @Override
            public void onChanged(List<PopularizeEntity> list) {
                adapter.submitList(list);
            }
        });

    }

    @Override
    public void loadData() {
        // The view model receives the progress dialog before the first load starts.
        viewModel.init(getmCustomProgressDialog());
        loadPopuList();
    }

    private void loadPopuList() {
        viewModel.loadPopuList(getActivity());
    }

}
