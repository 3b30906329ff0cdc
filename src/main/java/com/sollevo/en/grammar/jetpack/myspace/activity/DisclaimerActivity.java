/*
 * Shows the disclaimer and holds the code that places a banner in containerAd. onCreate binds
 * views by id, styles the status bar, and fills the title and body from the SettParam looked up
 * with the third entry of VipLevelDefine.settParamObjectId. The banner path runs loadBannerAd,
 * then buildBannerAdslot, then the load callback, forwardShowBannerView and showBannerView.
 * mBannerAd keeps the first loaded item so onDestroy can destroy it.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.b_2;
import com.bytedance.sdk.openadsdk.g0;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.source.VipLevelDefine;

import java.util.List;

/*免责申明*/
public class DisclaimerActivity extends BaseActivity {
    /**
     * This field is set only in the load callback, and it is destroyed and cleared in onDestroy.
     */
    private g0 mBannerAd;

    /*标题容器*/
    PubTitleBar pubTitleBar;
    TextView disclaimerContentsText;//免责申明 - 内容
    TextView disclaimerTitleText;//免责申明 - 标题
    View disclaimerTitleDivider;//免责申明 - 标题分割线
    /*广告位容器*/
    FrameLayout containerAd;

    //构建横幅广告位
    private b_2 buildBannerAdslot(){
        TTAdLoadType type = TTAdLoadType.UNKNOWN;
        int width = App.app.width;
        // The banner keeps a 300:45 shape, and integer division truncates the result: a width of
        // 1080 gives 162, and a width of 1079 gives 161.
        int height = width * 45 / 300;
        b_2 adslot = new b_2();
        adslot.a = "YOUR_BANNER_AD_ID";
        adslot.f = 1;
        adslot.g = true;
        adslot.h = false;
        // Only the computed width and height depend on the device; every other field gets a fixed
        // value.
        adslot.b = width;
        adslot.c = height;
        adslot.d = 0.0F;
        adslot.e = 0.0F;
        adslot.i = null;
        adslot.j = "defaultUser";
        adslot.k = 2;
        adslot.m = true;
        adslot.n = null;
        adslot.o = 0;
        adslot.p = null;
        adslot.r = null;
        adslot.s = null;
        adslot.l = 0;
        adslot.q = null;
        adslot.t = null;
        adslot.u = type;
        adslot.x = null;
        adslot.w = 0;
        adslot.v = null;
        return adslot;
    }

    //加载横幅广告
    private void loadBannerAd(final Activity activity){
        // The load is started for the given activity. onError is empty, so a failed load leaves
        // containerAd exactly as the layout defines it.
        r.b_2.a.ix().createAdNative(activity).loadBannerExpressAd(buildBannerAdslot(), new q_2.f() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<g0> ads) {
                // Only the first item is used; a null or empty list leaves mBannerAd and the
                // container unchanged.
                if (ads != null && ads.size() > 0){
                    g0 ad = ads.get(0);
                    mBannerAd = ad;
                    // containerAd is read when the callback runs, so it must already be bound,
                    // which onCreate does.
                    forwardShowBannerView(DisclaimerActivity.this,activity,ad,containerAd);
                }
            }
        });
    }

    /**
     * A static forwarder that calls the instance method showBannerView on the activity it is
     * given.
     */
    public static void forwardShowBannerView(DisclaimerActivity disclaimerActivity,Activity activity,g0 ad,ViewGroup viewGroup){
        disclaimerActivity.showBannerView(activity,ad,viewGroup);
    }

    private void showBannerView(Activity activity,g0 ad,ViewGroup viewGroup){

        // Returns before any listener is attached if there is nothing to show or nowhere to show
        // it.
        if (ad == null || viewGroup == null){
            return;
        }

        // All four interaction callbacks are empty; they are registered before the view is added.
        ad.setExpressInteractionListener(new g0.b_2() {
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {

            }
        });

        // Picking an option in the dislike flow removes every view from the container, taking the
        // banner off screen; cancel and show do nothing.
        ad.setDislikeCallback(activity, new n.a_2() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                viewGroup.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });

        // When the view is null, the container keeps its current children; otherwise they are
        // replaced, so at most this one banner view is shown.
        View adView = ad.getExpressAdView();
        if (adView != null){
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer_j);
        /*绑定组件*/
        disclaimerContentsText = findViewById(R.id.disclaimer_contents_text);
        disclaimerTitleText = findViewById(R.id.disclaimer_title_text);
        disclaimerTitleDivider = findViewById(R.id.disclaimer_title_divider);
        pubTitleBar = findViewById(R.id.pub_title_bar);
        containerAd = findViewById(R.id.containerAd);
        /*适配状态栏颜色*/
        WhiteStatusBarHelper.apply(this,findViewById(R.id.title_bar_container));

        /*标题栏组件*/
        pubTitleBar.setActivity(this);
        /*加载免责申明*/
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam(VipLevelDefine.settParamObjectId[2]);
        // When the lookup returns null, the texts keep their layout values and the title and
        // divider keep their layout visibility.
        if (settParam != null){
            disclaimerTitleText.setText(settParam.getSettOne());
            disclaimerContentsText.setText(settParam.getSettTwo());
            disclaimerTitleText.setVisibility(View.VISIBLE);
            disclaimerTitleDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where no banner was ever loaded; clearing the field drops
        // the reference before super.onDestroy runs.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
    }

}
