/*
 * Runs the account log-off screen: onCreate binds UserLogOffViewModel and a ClickProxy to the
 * layout and, when AdVipPolicy allows it, requests a banner. The click handler passes the view
 * model's user name and password data to the UserLogOffBusiness singleton with a LogOffListener.
 * On success that listener returns RESULT_OK with a true INTENT_LOG_OFF_RESULT extra and finishes.
 * The banner goes from loadBannerAd through its load callback into showBannerView, and is kept in
 * mBannerAd so onDestroy can release it.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.b_2;
import com.bytedance.sdk.openadsdk.g0;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityUserLogOffJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.view.CustomProgressDialog;
import com.sollevo.en.grammar.viewmodel.UserLogOffViewModel;
import com.sollevo.en.grammar.viewmodel.repertory.UserLogOffBusiness;

import java.util.List;

/**说明：用户注销界面*/
public class UserLogOffActivity extends BaseActivity {
    ActivityUserLogOffJBinding binding;
    UserLogOffViewModel userLogOffViewModel;
    CustomProgressDialog progressDialog;
    /**
     * Holds the last loaded banner so onDestroy can destroy it; stays null when no ad arrived or
     * ads are off.
     */
    private g0 mBannerAd;

    /**
     * Extra key put in the result intent, set to true only after a successful log-off.
     */
    public static final String INTENT_LOG_OFF_RESULT="intent_log_off_result";

    /**广告相关**/
    public static void showLoadedBanner(UserLogOffActivity model, Activity activity, g0 ad, ViewGroup mExpressContainer) {
        // Static bridge that the load callback uses to reach showBannerView on the given activity
        // instance.
        model.showBannerView(activity, ad, mExpressContainer);
    }

    private b_2 buildBannerAdslot() {
        TTAdLoadType loadType = TTAdLoadType.UNKNOWN;
        // Height follows a 300:45 ratio of App.app.width with integer division, e.g. width 1080
        // gives 1080*45/300 = 162.
        int width = App.app.width;
        // 横幅广告按 300:45 的宽高比计算高度
        int height = width* 45 /300;

        b_2 adSlot = new b_2();
        adSlot.a = "YOUR_BANNER_CODE_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = width;
        adSlot.c = height;
        adSlot.d = 0.0F;
        adSlot.e = 0.0F;
        adSlot.i = null;
        adSlot.j = "defaultUser";
        adSlot.k = 2;
        adSlot.m = true;
        adSlot.n = null;
        adSlot.o = 0;
        adSlot.p = null;
        adSlot.r = null;
        adSlot.s = null;
        adSlot.l = 0;
        adSlot.q = null;
        adSlot.t = null;
        adSlot.u = loadType;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = null;
        return adSlot;
    }

    private void loadBannerAd(Activity act) {
        // 创建 AdNative 并加载横幅广告
        r.b_2.a.ix().createAdNative(act).loadBannerExpressAd(buildBannerAdslot(), new q_2.f() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<g0> ads) {
                // A null or empty list leaves the container and mBannerAd untouched.
                if (ads==null || ads.size()<=0) {
                    return;
                }
                // Only the first ad is used; any others in the list are not kept.
                g0 ad = ads.get(0);
                mBannerAd = ad;
                showLoadedBanner(UserLogOffActivity.this, act, ad, binding.containerAd);
            }
        });
    }

    private void showBannerView(Activity activity, g0 ad, ViewGroup mExpressContainer) {
        if (ad==null || mExpressContainer==null) {
            return;
        }
        ad.setExpressInteractionListener(new g0.b_2() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        ad.setDislikeCallback(activity, new n.a_2() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean isHasfosdf) {
                        // Picking a dislike option clears the banner from the container, while
                        // mBannerAd is still kept for onDestroy.
                        mExpressContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        View view = ad.getExpressAdView();
        if (view!=null) {
            // Clearing first keeps the container holding only this ad view; a null view leaves the
            // previous contents as they are.
            mExpressContainer.removeAllViews();
            mExpressContainer.addView(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidViewModelFactory passes the Application to the view model, and ViewModelProvider
        // returns the same instance across configuration changes.
        userLogOffViewModel= new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UserLogOffViewModel.class);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_user_log_off_j);
        binding.setData(userLogOffViewModel);
        binding.setClick(new ClickProxy());
        // The lifecycle owner lets LiveData in the view model update the bound views.
        binding.setLifecycleOwner(this);

        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        binding.pubTitleBar.setActivity(this);

        /**广告相关*/
        if (AdVipPolicy.shouldShowBannerAd()) {
            // The banner is requested only after the binding exists, since the load callback
            // places it into binding.containerAd.
            loadBannerAd(this);
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the ad before super.onDestroy and drop the reference.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
    }

    public class ClickProxy{
        //点击注销账号
        public void clickUserLogOff(){
            // A new dialog is created on every click and handed to UserLogOffBusiness along with
            // the credentials.
            progressDialog=CustomProgressDialog.createProDialog(UserLogOffActivity.this);
            UserLogOffBusiness.getInstance().userLogOff(UserLogOffActivity.this,
                    progressDialog,userLogOffViewModel.getUserNameData(),userLogOffViewModel.getPassWordData(),new LogOffListener());
        }
    }

    public class LogOffListener implements UserLogOffBusiness.UserLogOffResult{
        @Override
        public void UserLogOffResult(boolean logOffResult) {
            // A false result leaves this screen open without setting a result.
            if(logOffResult){
                Intent resultIntent=new Intent();
                resultIntent.putExtra(INTENT_LOG_OFF_RESULT,true);
                setResult(RESULT_OK,resultIntent);
                finish();
            }
        }
    }
}
