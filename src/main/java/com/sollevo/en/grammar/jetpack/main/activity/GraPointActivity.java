/*
 * Shows one grammar point passed in through the intent, stamped with today's date, and lets the
 * user write about it in a WritingInfoDialog that either stores a draft through
 * SharedPreferencesUtil under the writing title or publishes it by calling save on the entity.
 * onCreate reads the intent extra before initView because the views and the click handler depend
 * on entity. When AdVipPolicy allows it, onCreate also requests an ad with a slot built from the
 * screen width, shows the first returned view in containerAd, and keeps that object so onDestroy
 * can destroy it.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.b_2;
import com.bytedance.sdk.openadsdk.g0;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.WritingInfoDialog;

import java.util.List;

public class GraPointActivity extends BaseActivity {
    /**
     * Stays null until an ad load returns a non-empty list; onDestroy destroys whatever it holds.
     */
    private g0 mBannerAd;
    TextView content;
    TextView title;
    TextView date_view;
    TextView gra_write_text;
    PubTitleBar pubTitleBar;
    View titleBarContainer;
    GrammarPointEntity entity;
    WritingInfoDialog writingInfoDialog;
    FrameLayout containerAd;
    private void getIntentData(){
        Intent intent = getIntent();
        // entity is null when the extra is missing or stored under another key; initView and the
        // click handler both check for that.
        entity = intent.getParcelableExtra("GrammarPointActivity_entity");
    }

    // 横幅广告位参数，宽高比 300:45
    private b_2 buildBannerAdslot(){
        TTAdLoadType loadType = TTAdLoadType.UNKNOWN;
        int btWidth = App.app.width;
        // Multiplying before dividing keeps the 300:45 ratio: width 1080 gives 1080*45/300 = 162,
        // whereas 1080/300*45 would truncate to 3*45 = 135.
        int btHeight = btWidth*45/300;
        b_2 adSlot = new b_2();
        adSlot.a = "YOUR_BANNER_AD_SLOT_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = btWidth;
        adSlot.c = btHeight;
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
    private void initView(){
        gra_write_text = findViewById(R.id.gra_write_text);
        pubTitleBar = findViewById(R.id.pub_title_bar);
        titleBarContainer = findViewById(R.id.title_bar_container);
        WhiteStatusBarHelper.apply(this, titleBarContainer);
        pubTitleBar.setActivity(this);
        containerAd=findViewById(R.id.containerAd);
        title = findViewById(R.id.title_view);
        content = findViewById(R.id.content_view);
        date_view = findViewById(R.id.date_view);
        if(entity!=null){
            // The date shown is the current date formatted with date_format1, not a value taken
            // from the entity.
            date_view.setText(BaseUtils.getCurrentDate(getString(R.string.date_format1)));
            title.setText(entity.getTitle());
            content.setText(entity.getContent());
        }
        gra_write_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an entity the click does nothing and no dialog opens.
                if(entity==null){
                    return;
                }
                // A new dialog is built on every click and kept in the field so the callbacks
                // below can dismiss or notify the one currently shown.
                writingInfoDialog = new WritingInfoDialog(GraPointActivity.this, entity.getTitle(), new WritingInfoDialog.WritingInfoListener() {
                    @Override
                    public void SaveDraftListener(WritingEntity entity) {
                        try {
                            // Drafts are keyed by their writing title; any exception from storing
                            // is rethrown as a RuntimeException.
                            SharedPreferencesUtil.putObject(GraPointActivity.this,entity.getWritingTitle(),entity);
                            BaseUtils.toast(getString(R.string.toast_save_success));
                            writingInfoDialog.dismiss();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void SendWritingInfoListener(WritingEntity entity) {
                        // save completes asynchronously and reports through done, where a non-null
                        // exception means the publish failed.
                        entity.save(new SaveListener<String>() {
                            @Override
                            public void done(String objectId, BmobException e) {
                                if(e!=null){
                                    // On failure the dialog is told via onPublishFailed and stays
                                    // open.
                                    writingInfoDialog.onPublishFailed();
                                    BaseUtils.toast(GraPointActivity.this, R.string.toast_request_exception);
                                    return;
                                }
                                // On success the dialog is notified first, then dismissed, then
                                // the success toast shows.
                                writingInfoDialog.onPublishSucceeded();
                                writingInfoDialog.dismiss();
                                BaseUtils.toast(GraPointActivity.this, R.string.btn_write_send_success);
                            }
                        });
                    }
                }, new ComListener.LoginRegisterListener() {
                    @Override
                    public void loginRegisterSucc() {

                    }

                    @Override
                    public void loginRegisterFail() {

                    }
                });
                writingInfoDialog.show();
            }
        });
    }
    private void loadBannerAd(Activity act){
        b_2 adSlot = buildBannerAdslot();
        // onError is left empty, so a failed load leaves containerAd empty.
        r.b_2.a.ix().createAdNative(act).loadBannerExpressAd(adSlot, new q_2.f() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<g0> list) {
                // Only the first element is used; a null or empty list leaves the container
                // unchanged and mBannerAd null.
                if(list!=null&&list.size()>0){
                    mBannerAd = list.get(0);
                    showBannerViewFor(GraPointActivity.this,act,mBannerAd,containerAd);
                }
            }
        });
    }

    /**
     * Static entry point that only forwards to the given activity's instance method.
     */
    public static void showBannerViewFor(GraPointActivity context, Activity act,g0 ad, ViewGroup adContainer) {
        context.showBannerView(act,ad,adContainer);
    }
    private void showBannerView(Activity act,g0 ad, ViewGroup adContainer) {
        if (ad == null || adContainer == null) {
            return;
        }
        //设置广告互动监听回调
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
        //用户选择不感兴趣后移除广告
        ad.setDislikeCallback(act, new n.a_2() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing the dislike option clears the container, but mBannerAd is still held so
                // onDestroy can destroy it.
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
        View expressAdView = ad.getExpressAdView();
        if(expressAdView!=null){
            // Existing children are removed first, so repeated calls leave only one ad view in the
            // container.
            adContainer.removeAllViews();
            adContainer.addView(expressAdView);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_point);
        getIntentData();
        initView();
        // When the policy returns false, no ad is requested and mBannerAd stays null.
        if(AdVipPolicy.shouldShowBannerAd()){
            loadBannerAd(this);
        }

    }
    @Override
    public void onDestroy(){
        // The ad object is destroyed and its reference dropped before the activity's own teardown.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
    }
}
