/*
 * Shows the about-us screen. onCreate gets an AboutUsViewModel, inflates the data-bound layout,
 * and hands it the view model and a ClickProxy whose methods the layout calls on taps. The version
 * label is written into the view model's verData as "V" plus the installed version name. updateVer
 * is started once at creation and again on each check-version tap. The other taps open the
 * record-query page in WebviewLoadActivity, or the user agreement and privacy policy pages through
 * ComBusinessUtils.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.ActivityAboutUsJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.update.UpdateAppDialog;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.viewmodel.AboutUsViewModel;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity {

    ActivityAboutUsJBinding binding;
    AboutUsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this activity, so the same AboutUsViewModel instance survives
        // configuration changes. NewInstanceFactory builds it through its no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AboutUsViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us_j);
        binding.setData(viewModel);
        binding.setClick(new ClickProxy());
        // Without a lifecycle owner, LiveData bound in the layout, such as verData, would not push
        // its later values to the views.
        binding.setLifecycleOwner(this);
        /*适配状态栏颜色*/
        WhiteStatusBarHelper.apply(this,binding.titleBarContainer);
        binding.pubTitleBar.setActivity(this);
        // A version name of "1.2.0", for example, is shown as "V1.2.0".
        viewModel.getVerData().setValue("V"+BaseUtils.getCurrentVersionName(this));
        viewModel.updateVer(this);
    }

    /**
     * The class is non-static so its methods can reach the enclosing activity and its viewModel
     * field; the layout receives an instance through setClick.
     */
    public class ClickProxy{

        //点击 - 查询备案
        public void clickBeian(){
            Intent intent = new Intent(AboutUsActivity.this, WebviewLoadActivity.class);
            intent.putExtra("intent_title",AboutUsActivity.this.getString(R.string.beian_query_title));
            intent.putExtra("intent_url","https://beian.miit.gov.cn");
            AboutUsActivity.this.startActivity(intent);
        }

        //点击 - 用户协议
        public void clickUserAgreement(){
            ComBusinessUtils.getInstance().loadViewView(AboutUsActivity.this, getResources().getString(R.string.user_agreement_agree3),"http://www.company.example/user_agreement");
        }

        //点击 - 隐私政策
        public void clickPrivacyPolicy(){
            ComBusinessUtils.getInstance().loadViewView(AboutUsActivity.this,getResources().getString(R.string.user_agreement_agree5),"http://www.company.example/privacy_policy");
        }

        /*点击 - 检测新版本*/
        public void clickCheckVer(){
            viewModel.updateVer(AboutUsActivity.this);
            // The value is read right after updateVer returns, and null is treated the same as
            // false, so both lead to the "already latest" toast.
            Boolean isNewVer = viewModel.getIsNewVer().getValue();
            if (isNewVer != null && isNewVer){
                // App.app.appVerUpdate is passed to the dialog as it stands at this moment; the
                // dialog is then widened to the full screen width with a content-wrapping height.
                Dialog dialog = new UpdateAppDialog(AboutUsActivity.this, App.app.appVerUpdate);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                BaseUtils.toast(AboutUsActivity.this, "已经是最新版本啦");
            }
        }

    }

}
