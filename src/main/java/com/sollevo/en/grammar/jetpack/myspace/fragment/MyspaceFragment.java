/*
 * Builds the personal-space screen: it inflates a data-bound layout, binds it to a
 * MyspaceViewModel taken from the host activity, and routes taps through ClickProxy. The logged-in
 * state flows one way, from the App.app.user global into the view model's userEntity LiveData.
 * loadData, onResume and the result callbacks refresh that LiveData, and logout and account
 * removal clear it. Three result launchers are registered in onCreate, so later clicks can start
 * the log-off, avatar and membership screens and react when those screens return RESULT_OK.
 * Version checking is split: loadData asks the view model to compute the update flag, and
 * clickCheckVer reads it.
 */
package com.sollevo.en.grammar.jetpack.myspace.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.bmob.v3.BmobUser;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.FragmentMyspaceJBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.BeianActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.DisclaimerActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.JubaoActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.MyWritingActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.RecommendSwitchActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserIconUpdateActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.myspace.viewmodel.MyspaceViewModel;
import com.sollevo.en.grammar.jetpack.update.UpdateAppDialog;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;

/**
 * 我的空间
 */
public class MyspaceFragment extends BaseFragment {

    FragmentMyspaceJBinding binding;
    /**
     * Assigned in getMyView and scoped to the host activity, so fragments of the same activity
     * share one instance and it outlives this fragment's view; every method below that uses it
     * depends on getMyView having run first.
     */
    MyspaceViewModel viewModel;

    /**
     * Static flag that reads true only while onResume pushes the stored user into the view model;
     * LiveData.setValue notifies active observers synchronously, so code reached from those
     * observers during that push sees true, and at every other time it reads false.
     */
    public static boolean isUserLoginOrRegister=false;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // NewInstanceFactory calls the view model's no-argument constructor; keying the provider
        // on getActivity() returns the same instance each time this fragment's view is rebuilt
        // within that activity.
        viewModel= new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(MyspaceViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myspace_j,container,false);
        binding.setDatas(viewModel);

        // One ClickProxy per inflated view; its methods reach the fragment's launchers and view
        // model through the enclosing instance.
        binding.setClick(new ClickProxy());
        //绑定后可以省略掉所有首次observe操作
        binding.setLifecycleOwner(getActivity());

        return binding.getRoot();
    }

    @Override
    public void initView() {
        applyStatusBarTheme();
    }

    @Override
    public void loadData() {

        // App.app.user is null when nobody is logged in; in that case the LiveData keeps whatever
        // value it held before rather than being cleared.
        if(App.app.user!=null){
            //加载用户数据
            viewModel.getUserEntity().setValue(App.app.user);
        }

        // Sets the update flag that clickCheckVer reads later; without this call the flag stays at
        // its seeded false and every check reports that the app is up to date.
        viewModel.updateVer(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here because the Activity Result API only accepts it before the
        // fragment reaches the started state; registering from a click handler instead would
        // throw.
        registerForActivityResultUserlogOff();//注册用户注销账户
        registerForActivityResultUpdateUserIcon();//注册用户更新头像数据
        registerForActivityResultVip();//Vip开通
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.i("MyspaceFragment onResume..");

        // Runs on each resume as well as in initView, so coming back from another screen reapplies
        // the theme.
        applyStatusBarTheme();

        isUserLoginOrRegister = true;

        // Picks up any change made to App.app.user while another screen was in front, including
        // changes from screens started with plain startActivity.
        if(App.app.user!=null){
            //加载用户数据
            viewModel.getUserEntity().setValue(App.app.user);
        }

        isUserLoginOrRegister = false;

    }

    /**
     * Does nothing while detached, because getActivity() then returns null.
     */
    private void applyStatusBarTheme() {
        if (getActivity() != null) {
            WhiteStatusBarHelper.applyStatusBarTheme(getActivity());
        }
    }

    //注册处理用户修改头像返回参数
    ActivityResultLauncher activityResultLauncherUpdateUserIcon;
    private void registerForActivityResultUpdateUserIcon(){
        activityResultLauncherUpdateUserIcon = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK raises isUpdateUserIcon; no callback lowers it again, so it stays
                // true for the rest of the view model's life.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    viewModel.getIsUpdateUserIcon().setValue(true);
                }
            }
        });
    }

    //注册处理用户注销账户返回参数
    ActivityResultLauncher activityResultLauncherUserLogOff;
    private void registerForActivityResultUserlogOff(){
        activityResultLauncherUserLogOff = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A RESULT_OK return is expected to carry extras with the boolean
                    // intent_log_off_result; only when that is true is the LiveData cleared, and
                    // App.app.user is not touched here.
                    Intent data = result.getData();
                    boolean isResult = data.getExtras().getBoolean("intent_log_off_result");
                    if(isResult){
                        viewModel.getUserEntity().setValue(null);
                    }
                }
            }
        });
    }

    //注册Vip开通返回参数
    ActivityResultLauncher activityResultLauncherVip;
    private void registerForActivityResultVip(){
        activityResultLauncherVip = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Republishes whatever App.app.user holds on return, including null, so the
                    // view reflects any change the membership screen made to the global.
                    viewModel.getUserEntity().setValue(App.app.user);
                }
            }
        });
    }

    /**
     * Click targets for the data-bound layout; each method starts a screen, shows a dialog or
     * delegates to the view model, using getActivity() as the context.
     */
    public class ClickProxy {

        //注销用户
        public void clickLogOffUser(){
            Intent intent = new Intent(getActivity(), UserLogOffActivity.class);
            activityResultLauncherUserLogOff.launch(intent);
        }

        //开通会员
        public void clickOpenVip(){
            Intent intent = new Intent(getActivity(), VipActivity.class);
            activityResultLauncherVip.launch(intent);
        }

        //我的作品
        public void clickLearnMark() {
            startActivity(new Intent(getActivity(), MyWritingActivity.class));
        }

        //清除缓存
        public void clickClearCache() {
            viewModel.cleanCache(getActivity());
        }

        //版本检测
        public void clickCheckVer(){
            // getValue() is not null here because getIsNewVer seeds false on first access; it
            // reads true only after updateVer found a higher remote version code.
            if(!viewModel.getIsNewVer().getValue()){
                BaseUtils.toast(getActivity(),"已经是最新版本啦");
                return;
            }
            //加载对话框提示版本更新
            Dialog dialog=new UpdateAppDialog(getActivity(), App.app.appVerUpdate);
            dialog.show();
            // The layout is set after show(), once the window exists, so the dialog spans the
            // screen width while its height wraps its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //更新密码
        public void clickUpdatePwd(){
            viewModel.updatePWD(getActivity());
        }

        //用户信息
        public void clickUserInfo(){
            activityResultLauncherUpdateUserIcon.launch(new Intent(getActivity(), UserIconUpdateActivity.class));
        }

        //用户登录
        public void clickLogin(){
            viewModel.login(getActivity());
        }

        //用户退出
        public void clickLogout(){
            UserEntity userEntity = App.app.user;
            if(userEntity!=null){
                // Logging out of a member account (vip type above zero) raises the shared
                // isReloadClassifyData flag; a non-member logout leaves the flag as it was.
                if(userEntity.getVipType()>0){
                    ComStaticDefin.isReloadClassifyData = true;
                }
            }

            //退出登录
            BmobUser.logOut();
            BaseUtils.toast(getActivity(), "退出登录成功！");
            App.app.user = null;

            viewModel.getUserEntity().setValue(null);

        }

        //分享app
        public void clickShareApp() {
            viewModel.shareApp(getActivity());
        }

        //建议与反馈(在线客服)
        public void clickKefu() {
            viewModel.showOnlineKefu(getActivity());
        }

        //推荐设置
        public void clickRecommend(){
            Intent intent = new Intent(getActivity(), RecommendSwitchActivity.class);
            // Launched through the same launcher as clickLogOffUser, so a RESULT_OK return from
            // this screen goes through the log-off callback.
            activityResultLauncherUserLogOff.launch(intent);
        }

        //关于我们
        public void clickAboutUs(){
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        }

        //版权备案
        public void clickCopyrightBeian(){
            startActivity(new Intent(getActivity(), BeianActivity.class));
        }

        //免责声明
        public void clickDisclaimer(){
            startActivity(new Intent(getActivity(), DisclaimerActivity.class));
        }

        //使用教程
        public void clickUsageTutorial(){
            // The settings record is looked up by its fixed key, and settThree holds the tutorial
            // URL; a missing record or an empty URL stops here with a toast, so no web page is
            // opened.
            SettParam settParam = ComBusinessUtils.getInstance().getSettParam("6Cy0B99n");
            if(settParam==null || TextUtils.isEmpty(settParam.getSettThree())){
                BaseUtils.toast(getActivity(),"教程链接暂未配置");
                return;
            }

            Intent intent = new Intent(getActivity(), WebviewLoadActivity.class);
            intent.putExtra("intent_title", getString(R.string.main_usage_tutorial_title));
            intent.putExtra("intent_url", settParam.getSettThree());
            startActivity(intent);
        }

        //举报
        public void clickJubao(){
            startActivity(new Intent(getActivity(), JubaoActivity.class));
        }
    }
}
