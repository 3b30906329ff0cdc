/*
 * Collects a feedback report: the user picks a type from a radio group, types text and submits,
 * which saves an AddClassQue record and closes the screen on success. onCreate runs initView, then
 * ClickCheckedChange, then initData, because the listeners need bound views. initData sets the
 * default type and the reporter fields that the submit handler reads when it fires. A banner is
 * requested only when AdVipPolicy.shouldShowBannerAd() is true, shown in containerAd, and released
 * in onDestroy.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.sollevo.en.grammar.entity.AddClassQue;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.utils.BaseUtils;

import java.util.List;

/*意见反馈*/
public class JubaoActivity extends BaseActivity {
    /**
     * This field is set in the load callback, and it is destroyed and cleared in onDestroy.
     */
    private g0 mBannerAd;

    EditText add_class_text;
    TextView add_class_submit_btn;

    RadioGroup jubao_type_group;//单选组
    RadioButton jubao_type_content_violation;//内容违规
    RadioButton jubao_type_functional_bug;//功能BUG
    RadioButton jubao_type_product_suggestion;//产品建议

    /**
     * The field holds the localized label text of the chosen type, not a view id.
     */
    String yourJob;//意见反馈类型
    String yourObjective;//意见反馈模块
    /**
     * The field holds the username, or "other" when no user is logged in.
     */
    String userId;//反馈人姓名
    String userLevel;//反馈人等级

    /*模板 - 标题栏*/
     PubTitleBar pubTitleBar;
    /*模板 - 广告位布局*/
     FrameLayout containerAd;

    private void initData(){

        //广告
        if (AdVipPolicy.shouldShowBannerAd()){
            // The banner request happens only when the policy allows it, so mBannerAd may stay
            // null for the whole life of the screen.
            loadBannerAd(this);
        }

        // The listener fires only on a change, so a report submitted without touching the group
        // carries this content-violation label.
        yourJob = getResources().getString(R.string.jubao_type_content_violation);//模块类型默认值
        yourObjective = getResources().getString(R.string.objective_exam);//模块功能默认值
        if (App.app.user != null){
            userId = App.app.user.getUsername();
            // A vipType of 0 maps to the ordinary-user label, and any other value maps to the
            // member label.
            if (App.app.user.getVipType() == 0){
                userLevel = "普通用户";
            } else {
                userLevel = "会员用户";
            }
        } else {
            // When there is no user, both the id and the level are sent as "other".
            userId = "other";
            userLevel = "other";
        }

    }

    //构建横幅广告位
    private b_2 buildBannerAdslot(){
        TTAdLoadType type = TTAdLoadType.UNKNOWN;
        int width = App.app.width;
        // Same 300:45 sizing as the disclaimer page; a width of 720, for example, gives a height
        // of 108.
        int height = width * 45 / 300;
        b_2 adslot = new b_2();
        adslot.a = "YOUR_BANNER_AD_ID";
        adslot.f = 1;
        adslot.g = true;
        adslot.h = false;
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
        // Load errors are ignored, so a failure leaves the container empty as laid out.
        r.b_2.a.ix().createAdNative(activity).loadBannerExpressAd(buildBannerAdslot(), new q_2.f() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<g0> ads) {
                // Only the first item is kept and shown; a null or empty list changes nothing.
                if (ads != null && ads.size() > 0){
                    g0 ad = ads.get(0);
                    mBannerAd = ad;
                    forwardShowBannerView(JubaoActivity.this,activity,ad,containerAd);
                }
            }
        });
    }

    /**
     * A static forwarder that calls the instance method showBannerView on the given activity.
     */
    public static void forwardShowBannerView(JubaoActivity jubaoActivity,Activity activity,g0 ad,ViewGroup viewGroup){
        jubaoActivity.showBannerView(activity,ad,viewGroup);
    }

    private void showBannerView(Activity activity,g0 ad,ViewGroup viewGroup){

        // Returns early, before any listener is set, when the item or the container is null.
        if (ad == null || viewGroup == null){
            return;
        }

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

        // Picking a dislike option empties the container, which removes the banner.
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

        // An existing child is replaced so the container holds at most one banner view; a null
        // view leaves the container untouched.
        View adView = ad.getExpressAdView();
        if (adView != null){
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    private void ClickCheckedChange(){

        //监听类型选择组件
        jubao_type_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The three checks are independent. An id that matches none of them, such as the
                // -1 RadioGroup reports when the selection is cleared, keeps the previous yourJob.
                if (i == R.id.jubao_type_content_violation){
                    yourJob = getResources().getString(R.string.jubao_type_content_violation);
                }
                if (i == R.id.jubao_type_functional_bug){
                    yourJob = getResources().getString(R.string.jubao_type_functional_bug);
                }
                if (i == R.id.jubao_type_product_suggestion){
                    yourJob = getResources().getString(R.string.jubao_type_product_suggestion);
                }
            }
        });

        //提交反馈
        add_class_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is empty after trimming shows a toast and returns without saving
                // anything.
                String content = add_class_text.getEditableText().toString();
                if (content == null || "".equals(content.trim())){
                    BaseUtils.toast(JubaoActivity.this,getString(R.string.toast_jubao_content_empty));
                    return;
                }
                // The record takes the chosen type label, the fixed my_space_jubao string as its
                // objective, the untrimmed text, and the reporter id and level.
                AddClassQue addClassQue = new AddClassQue();
                addClassQue.setYourJob(yourJob);
                addClassQue.setYourObjective(getString(R.string.my_space_jubao));
                addClassQue.setAddClassInfo(content);
                addClassQue.setUserId(userId);
                addClassQue.setUserLevel(userLevel);
                // The save completes through the callback. A null exception means success, which
                // shows a toast and closes the screen. On failure only a toast is shown, so the
                // typed text stays on screen.
                addClassQue.save(new SaveListener<String>() {
                    @Override
                    public void done(String s, BmobException e) {
                        if (e == null){
                            BaseUtils.toast(JubaoActivity.this,getString(R.string.jubao_submit_success));
                            finish();
                        } else {
                            BaseUtils.toast(JubaoActivity.this,getString(R.string.jubao_submit_failure));
                        }
                    }
                });
            }
        });

    }

    /**
     * This must run first, because ClickCheckedChange dereferences jubao_type_group and
     * add_class_submit_btn.
     */
    private void initView(){
        /*适配状态栏颜色*/
        WhiteStatusBarHelper.apply(this,findViewById(R.id.title_bar_container));
        /*模板*/
        pubTitleBar = findViewById(R.id.pub_title_bar);
        pubTitleBar.setActivity(this);
        /*广告位布局*/
        containerAd = findViewById(R.id.containerAd);
        add_class_submit_btn = findViewById(R.id.add_class_submit_btn);
        add_class_text = findViewById(R.id.add_class_text);
        jubao_type_group = findViewById(R.id.jubao_type_group);
        jubao_type_content_violation = findViewById(R.id.jubao_type_content_violation);//内容违规
        jubao_type_functional_bug = findViewById(R.id.jubao_type_functional_bug);//功能错误
        jubao_type_product_suggestion = findViewById(R.id.jubao_type_product_suggestion);//产品建议
    }

    /**
     * 返回按钮
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        initView();
        ClickCheckedChange();
        initData();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the policy blocked the banner or no banner ever
        // loaded.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
    }

}
