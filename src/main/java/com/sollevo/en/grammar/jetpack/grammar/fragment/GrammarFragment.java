/*
 * The grammar tab screen, which shows the outline list and two entry buttons. getMyView gets an
 * activity-scoped GraOutlineViewModel and binds the layout, and initView wires the adapter,
 * pull-to-refresh and the buttons, so it must run after getMyView. loadData asks the view model to
 * fetch outlines, then observes its outline LiveData to fill the adapter and close the progress
 * dialog. The history button opens GraContentActivity for the last learned item, and the collects
 * button opens GraQuestionCollectsActivity. onResume reloads the learn history when the static
 * isLearned flag has been raised.
 */
package com.sollevo.en.grammar.jetpack.grammar.fragment;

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
import com.sollevo.en.grammar.databinding.FragmentGrammarJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraContentActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraQuestionCollectsActivity;
import com.sollevo.en.grammar.jetpack.grammar.adapter.GraOutlineAdapter;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraOutlineEntity;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraOutlineViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GrammarFragment extends BaseFragment {
    GraOutlineAdapter graOutlineAdapter;
    GraOutlineViewModel viewModel;
    FragmentGrammarJBinding binding;
    /**
     * The observer is kept in a field so that loadData can remove and re-add this exact instance.
     * On each emission it submits the list to the adapter and closes the loading dialog.
     */
    private final Observer<List<GraOutlineEntity>> outlineObserver = new Observer<List<GraOutlineEntity>>() {
        @Override
        public void onChanged(List<GraOutlineEntity> entities) {
            graOutlineAdapter.submitList(entities);
            dismissLoadDialog();
        }
    };

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the activity, not the fragment, so any other code using this
        // activity's ViewModelProvider gets the same instance and the same outline data.
        viewModel = new ViewModelProvider(getActivity(),new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(GraOutlineViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grammar_j, container, false);
        binding.setViewModel(viewModel);
        // Using the view's lifecycle lets bound LiveData stop updating once the fragment's view is
        // destroyed, even if the fragment itself survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        graOutlineAdapter = new GraOutlineAdapter(getActivity(), viewModel);
        binding.grammarRecyclerview.setAdapter(graOutlineAdapter);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        // Only pull-down refresh is used here, because the outline list is loaded in one request
        // with no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // If the adapter already holds outlines, the refresh just closes the indicator
                // after 500 ms and fetches nothing. Only an empty list triggers loadData, and the
                // indicator then closes after 2000 ms whatever the request returns.
                if (graOutlineAdapter.getCurrentList() != null && graOutlineAdapter.getCurrentList().size() != 0){
                    binding.refreshLayout.finishRefresh(500);
                    return;
                }
                loadData();
                binding.refreshLayout.finishRefresh(2000);
            }
        });

        // 历史记录
        binding.graLearnHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history list holds the object id at index 0 (or the text "no" when there is
                // no history), the title at index 1 and, when present, a video URL at index 2.
                // Nothing opens until the outline list has loaded and the history is not "no".
                if (viewModel.getGraOutlineList().getValue() != null && !viewModel.getGraLearnHistory().getValue().get(0).equals("no")){
                    Intent intent = new Intent(getActivity(), GraContentActivity.class);
                    intent.putExtra("GraContentActivity_objectId", viewModel.getGraLearnHistory().getValue().get(0));
                    intent.putExtra("GraContentActivity_title" ,viewModel.getGraLearnHistory().getValue().get(1));
                    // A two-element history such as [id, title] sends no video extra, while a
                    // three-element one adds the URL at index 2.
                    if(viewModel.getGraLearnHistory().getValue().size()>2){ // 有Video的url
                        intent.putExtra("GraContentActivity_video_url" ,viewModel.getGraLearnHistory().getValue().get(2));
                    }
                    getActivity().startActivity(intent);
                }
            }
        });

        // 收藏的题目
        binding.graQuestionCollectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GraQuestionCollectsActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }



    @Override
    public void loadData() {
        // This fetches outlines for a fixed id and the first name from ComRepository's csv name
        // list, and hands over the fragment's progress dialog. The observer dismisses that dialog
        // once a list arrives.
        viewModel.getGraOutlineListData(getActivity(), "23df935427",ComRepository.getInstance().getCsvlistStrName()[0], getmCustomProgressDialog());
        // Removing the observer before observing again keeps repeated loadData calls, such as from
        // refresh, from registering it twice and submitting each update twice.
        viewModel.getGraOutlineList().removeObserver(outlineObserver);
        viewModel.getGraOutlineList().observe(getViewLifecycleOwner(), outlineObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is a static shared across screens. It is cleared right after reloading the
        // history, so each time it is raised causes exactly one reload on the next resume.
        if(ComStaticDefin.isLearned){
            viewModel.setGraLearnHistory();
            ComStaticDefin.isLearned =false;
        }
    }
}
