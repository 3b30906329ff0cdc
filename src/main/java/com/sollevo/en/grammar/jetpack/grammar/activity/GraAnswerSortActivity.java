/*
 * Shows a grammar question set's title and lets the learner start answering in sequential or
 * random order. onCreate builds the view model, binds it to the layout and adjusts the status bar.
 * It then reads the title and object id from the intent before filling the view and loading the
 * question list for that id, so getIntents must run before initView and getData. Both click
 * handlers pass the title and an order flag to the view model, and onResume asks it to refresh the
 * current answer count when sequential mode is active.
 */
package com.sollevo.en.grammar.jetpack.grammar.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityGraAnswerSortBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraAnswerSortViewModel;

public class GraAnswerSortActivity extends BaseActivity {
    GraAnswerSortViewModel viewModel;
    ActivityGraAnswerSortBinding binding;
    String title;
    String objectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from an application-aware factory and is held by the provider for
        // this activity, so later calls reach the same instance.
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(GraAnswerSortViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gra_answer_sort);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update the views
        // when their values change.
        binding.setLifecycleOwner(this);
        applyWhiteStatusBarTheme();
        getIntents();
        initView();
        getData();
    }

    private void applyWhiteStatusBarTheme() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // 1. 设置状态栏背景色为白色
        if (getWindow() != null) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        //android 11及以上，文本采用深色
        if (sdkVersion >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, // 设置状态栏图标/文字为深色
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS  // 指定要修改的外观属性
                );
            }
        }
        // The status bar height replaces the title bar's top padding rather than adding to it, so
        // any top padding set in the layout is lost while the other three sides keep their values.
        if (binding.titleBarContainer != null) {
            // 测量实际状态栏高度
            int statusBarHeight = getStatusBarHeight();

            // 底部内边距保持原值
            int bottomPadding = binding.titleBarContainer.getPaddingBottom();

            // 设置新的内边距（左、右、底部保持不变，顶部设为状态栏高度）
            binding.titleBarContainer.setPadding(
                    binding.titleBarContainer.getPaddingLeft(),
                    statusBarHeight,
                    binding.titleBarContainer.getPaddingRight(),
                    bottomPadding);
        }
    }
    /**
     * Looks up the platform dimension named status_bar_height and returns it in pixels; if the
     * lookup yields no id, it returns 0 and the title bar gets no top padding.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }
    private void getData() {
        //本地数据方式
        viewModel.getGraQuestionListFromJson(objectId);
    }

    /**
     * getStringExtra returns null for a missing extra, so both fields then stay null and are
     * passed on as null to the view and the view model.
     */
    private void getIntents() {
        title=getIntent().getStringExtra("GraQuestionActivity_title");
        objectId=getIntent().getStringExtra("GraQuestionActivity_objectId");
    }

    private void initView() {
        binding.pubTitleBar.setActivity(this);
        binding.graQuestionTitle.setText(title);

    }

    /**
     * Layout click handler: true selects sequential order and false selects random order, each
     * sent with the set's title.
     */
    public void onAnswerSortSequenceClick(View view) {
        viewModel.clickSortIsSequence(this,title,true);
    }

    public void onAnswerSortRandomClick(View view) {
        viewModel.clickSortIsSequence(this,title,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //通过 viewModel.isSequence 判断用户点击的是顺序还是随机模式来设置正确题数
        if (viewModel!=null && viewModel.isSequence()){
            viewModel.setCurrentAnswerNum();
        }
    }
}
