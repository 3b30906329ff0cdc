/*
 * Shows mall course categories for the type passed in the intent, with pull-to-refresh. onCreate
 * builds the binding, view model and adapter before reading the intent and loading, because
 * loadData uses all of them. Each load shows a loading dialog and asks the view model for
 * categories of fromType. On either outcome it closes the dialog and any running refresh. The list
 * itself reaches the adapter through ClassifyListObserver watching the view model's LiveData, not
 * through the success callback.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.FragmentClassifyBmobJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.adapter.ClassifyBmobAdapter;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyBmobViewModel;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.view.MallLevelInfoDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

/**
 * 课程分类（商城）：按类型拉取分类后刷新 RecyclerView。
 * 入参 ClassifyBmobActivity_fromType：如 audio。
 */
public class ClassifyBmobActivity extends BaseActivity {
    private FragmentClassifyBmobJBinding binding;
    private ClassifyBmobViewModel viewModel;
    private ClassifyBmobAdapter classifyAdapter;
    /**
     * This is null when the extra is absent and is passed unchanged to the view model.
     */
    String fromType;
    private void getIntentData() {
        fromType = getIntent().getStringExtra("ClassifyBmobActivity_fromType");
    }

    /**
     * Static accessors let ClassifyListObserver reach these private fields.
     */
    public static FragmentClassifyBmobJBinding getBinding(ClassifyBmobActivity activity) {
        return activity.binding;
    }

    public static ClassifyBmobAdapter getClassifyAdapter(ClassifyBmobActivity activity) {
        return activity.classifyAdapter;
    }

    private void initView() {
        binding.pubTitleBar.setActivity(this);
        // Load-more is off, so only a pull-down refresh can reload the list.
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                ClassifyBmobActivity.refreshData(ClassifyBmobActivity.this);
            }
        });
        binding.mallLevelInfoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MallLevelInfoDialog(ClassifyBmobActivity.this).createDialog().show();
            }
        });
    }

    /**
     * 重新刷新数据
     */
    public static void refreshData(ClassifyBmobActivity activity) {
        activity.loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showLoadDialog();
        // The callback handles only UI state. Failure shows the retry text and a toast with the
        // message. Success hides that text and shows zhanweiView.
        viewModel.loadMyCourses(this,fromType,new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String message) {
                dismissLoadDialog();
                // finishRefresh is needed only when a pull-down started this load. The first load
                // from onCreate is not a refresh.
                if (binding.refreshLayout.isRefreshing()){
                    binding.refreshLayout.finishRefresh();
                }
                binding.refreshLoadDataText.setVisibility(View.VISIBLE);
                BaseUtils.toast(ClassifyBmobActivity.this,message);
            }

            @Override
            public void getDataSuccess(Object object) {
                dismissLoadDialog();
                if (binding.refreshLayout.isRefreshing()){
                    binding.refreshLayout.finishRefresh();
                }
                binding.refreshLoadDataText.setVisibility(View.GONE);
                binding.zhanweiView.setVisibility(View.VISIBLE);
            }
        });

        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.getClassifyEntitys().observe(this, new ClassifyListObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before WhiteStatusBarHelper and every later step touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_classify_bmob_j);
        WhiteStatusBarHelper.apply(this,binding.titleBarContainer);
        // NewInstanceFactory builds the view model with its no-argument constructor.
        // ViewModelProvider keeps the same instance across configuration changes.
        viewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(ClassifyBmobViewModel.class);
        classifyAdapter = new ClassifyBmobAdapter(this);
        classifyAdapter.setViewModel(viewModel);
        binding.classifyRecyclerview.setAdapter(classifyAdapter);
        binding.setLifecycleOwner(this);
        // This must run before loadData, which reads fromType.
        getIntentData();
        initView();
        loadData();
    }
}
