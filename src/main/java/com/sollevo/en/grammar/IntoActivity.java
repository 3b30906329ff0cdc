/*
 * Launch screen that sizes its layout to the display, handles first-run agreement, fetches launch
 * settings, then either shows a splash ad or opens MainTabActivity. onCreate calls initView and
 * then getWH, then checks a stored agreement flag: without it the agreement dialog runs first,
 * otherwise getData starts at once. Whether the settings fetch succeeds or fails, the same
 * AdVipPolicy steps run, followed by resolveEntryRoute. That method either navigates directly or
 * starts a splash load, which is guarded by a timeout of 4000 ms. Every exit goes through
 * gotoMainActivitySafely, whose navigatingToMain flag lets only the first of the competing
 * callbacks open the main screen, while splashState limits the timeout to the loading phase.
 */
package com.sollevo.en.grammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.common.util.UnstableApi;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.b_2;
import com.bytedance.sdk.openadsdk.c_2;
import com.bytedance.sdk.openadsdk.d;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.UserAgreementDialog;

/**
 * 入口页：处理用户协议，拉取启动参数后决定展示开屏广告或直接进入主页。
 */
@UnstableApi
public class IntoActivity extends Activity {
    public final String TAG = "IntoActivity";
    ImageView into_bottom_img, into_content_img;
    RelativeLayout into_content_layout;
    private FrameLayout splash_container;
    UserAgreementDialog userAgreementDialog;
    /**
     * width and height are the screen's pixel size, set by getWH. containerHeight is the height of
     * the splash area, and it is reused as the ad request height.
     */
    public int width, height, containerHeight;

    /** 开屏广告加载超时（毫秒），超时未展示则直接进入主页 */
    private static final long SPLASH_LOAD_TIMEOUT_MS = 4000L;

    /** 防止 SDK 回调与超时双触发导致重复跳转 MainTabActivity */
    private volatile boolean navigatingToMain = false;

    /**
     * splashState goes from IDLE to LOADING when a splash load starts, from LOADING to SHOWING
     * once the ad renders, and back to IDLE on navigation. Only the LOADING state lets the timeout
     * navigate.
     */
    private static final int SPLASH_STATE_IDLE = 0;
    private static final int SPLASH_STATE_LOADING = 1;
    private static final int SPLASH_STATE_SHOWING = 2;

    private int splashState = SPLASH_STATE_IDLE;
    /**
     * This Handler is bound to the main looper, so the timeout runs on the same thread as the
     * lifecycle methods and the SDK-driven navigation it competes with.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable splashLoadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // All three checks are needed: a timeout that fires after the ad is already showing,
            // after navigation has begun, or while the activity is finishing does nothing.
            if (splashState == SPLASH_STATE_LOADING && !navigatingToMain && !isFinishing()) {
                Logger.i(TAG, "开屏加载超时（未正常展示），进入主页");
                gotoMainActivitySafely();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView has to run before getWH, because getWH reads layout params from the views that
        // initView looks up.
        super.onCreate(savedInstanceState);
        initView();
        getWH();
        Logger.i(TAG, "显示用户协议Dialog...");
        // The default is false, so a fresh install shows the dialog. The flag is set to true only
        // in the agree callback.
        boolean isUserAgreement = SharedPreferencesUtil.getBoolean(this, "param_user_agreement", false);
        if (!isUserAgreement) {
            userAgreement();
        } else {
            this.getData();
        }
    }

    public void getWH() {
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        App.app.width = width = outMetrics.widthPixels;
        App.app.height = height = outMetrics.heightPixels;
        // All sizes come from the screen width using integer math. On a 1080×2340 screen the
        // bottom image is 1080*330/1080 = 330 px tall; on a 720-wide screen it is 220 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) into_bottom_img.getLayoutParams();
        layoutParams.height = width * 330 / 1080;
        layoutParams.width = width;
        into_bottom_img.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) splash_container.getLayoutParams();
        // The splash area fills whatever height remains above the bottom image: 2340 − 330 = 2010
        // on a 1080×2340 screen. The value is kept because buildSplashAdslot sends it as the ad
        // height.
        containerHeight = layoutParams2.height = height - width * 330 / 1080;
        layoutParams2.width = width;
        splash_container.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) into_content_img.getLayoutParams();
        // The content image keeps a 1500:2000 ratio, so a width of 1080 gives a height of
        // 1080*2000/1500 = 1440.
        layoutParams1.height = width * 2000 / 1500;
        layoutParams1.width = width;
        into_content_img.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) into_content_layout.getLayoutParams();
        layoutParams3.height = height - width * 330 / 1080;
        layoutParams3.width = width;
        into_content_layout.setLayoutParams(layoutParams3);
    }

    private void getData() {
        // When the device is offline, both the settings fetch and the AdVipPolicy steps are
        // skipped and the main screen opens directly.
        if (!BaseUtils.networkConnected(this)) {
            gotoMainActivitySafely();
            return;
        }
        ComBusinessUtils.getInstance().loadSettParamsForLaunch(
                new ComListener.GetDataListener() {
                    @Override
                    public void getDataSuccess(Object obj) {
                        Logger.i(TAG, "loadSettParamsForLaunch成功，resolveEntryRoute");
                        onSettParamsReady();
                    }

                    @Override
                    public void getDataFail(String error) {
                        Logger.i(TAG, "loadSettParamsForLaunch失败，resolveEntryRoute fallback");
                        // This repeats the steps of onSettParamsReady in the same order, so a
                        // failed fetch still routes. The error toast is shown only after routing
                        // has started, and only when the message is non-empty.
                        AdVipPolicy.prepareLaunchRouting(IntoActivity.this);
                        AdVipPolicy.incrementLaunchCount(IntoActivity.this);
                        resolveEntryRoute();
                        if (!TextUtils.isEmpty(error)) {
                            BaseUtils.toast(IntoActivity.this, error);
                        }
                    }
                });
    }

    private void onSettParamsReady() {
        AdVipPolicy.prepareLaunchRouting(this);
        AdVipPolicy.incrementLaunchCount(this);
        resolveEntryRoute();
    }

    /**
     * 开屏 vs 主页由 {@link AdVipPolicy} 决定。
     */
    private void resolveEntryRoute() {
        // The settings callback arrives asynchronously, so the activity may already be finishing
        // by then. In that case routing stops here.
        if (isFinishing()) {
            return;
        }
        // The grace check comes first: within the grace window, no splash ad is tried even if the
        // policy would allow one.
        if (AdVipPolicy.isWithinNewInstallGrace()) {
            Logger.i(TAG, "settOne 宽限期内，直进主页");
            gotoMainActivitySafely();
            return;
        }
        // Both the policy and the SDK's readiness must agree. If the SDK was not initialized, the
        // flow falls through to the main screen.
        if (AdVipPolicy.shouldShowSplashAd() && isSplashAdReady()) {
            Logger.i(TAG, "超 settOne，开始加载开屏广告（与 vipType 无关）");
            startSplashAdLoad();
            return;
        }
        Logger.i(TAG, "跳过开屏，直进主页");
        gotoMainActivitySafely();
    }

    private void startSplashAdLoad() {
        // The state and the timer are set before the load call, so a render callback that arrives
        // during the call cannot have its SHOWING state overwritten by LOADING.
        splashState = SPLASH_STATE_LOADING;
        scheduleSplashLoadTimeout();
        loadSplashAd(this);
    }

    private boolean isSplashAdReady() {
        return App.app != null && App.app.isInitCsjSuccess && r.b_2.a.st();
    }

    private void scheduleSplashLoadTimeout() {
        // Removing any pending copy first keeps at most one timeout queued.
        mainHandler.removeCallbacks(splashLoadTimeoutRunnable);
        mainHandler.postDelayed(splashLoadTimeoutRunnable, SPLASH_LOAD_TIMEOUT_MS);
    }

    private void cancelSplashLoadTimeout() {
        mainHandler.removeCallbacks(splashLoadTimeoutRunnable);
    }

    private void gotoMainActivitySafely() {
        if (navigatingToMain || isFinishing()) {
            return;
        }
        // The flag is set before startActivity, so any later timeout, failure or close callback
        // returns at the guard instead of opening a second MainTabActivity.
        navigatingToMain = true;
        splashState = SPLASH_STATE_IDLE;
        cancelSplashLoadTimeout();
        Logger.i(TAG, "跳转到 MainTabActivity");
        Intent intent = new Intent(IntoActivity.this, MainTabActivity.class);
        startActivity(intent);
        finish();
    }

    private void onSplashAdDisplayed() {
        // This is reached from both render success and onSplashAdShow. A second call only sets the
        // same state again and removes a callback that is already gone.
        splashState = SPLASH_STATE_SHOWING;
        cancelSplashLoadTimeout();
        Logger.i(TAG, "开屏已展示，等待用户关闭");
    }

    private void initDataFromUserAgreement() {
        // This runs only from the accept path. The branch in onCreate for users who have already
        // agreed calls getData without it.
        App.initBmobIfNeeded(getApplicationContext());
        this.getData();
    }

    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_into_j);

        // These are the views that getWH resizes.
        splash_container = findViewById(R.id.splash_container);
        into_bottom_img = findViewById(R.id.into_bottom_img);
        into_content_img = findViewById(R.id.into_content_img);
        into_content_layout = findViewById(R.id.into_content_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home and back are consumed on this screen; every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_HOME) || (keyCode == KeyEvent.KEYCODE_BACK))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The Handler holds the runnable, so it is removed here to keep the timeout from firing
        // after destroy.
        cancelSplashLoadTimeout();
        super.onDestroy();
    }

    /**
     * 创建开屏广告请求参数，尺寸取屏幕宽度与开屏容器高度。
     */
    private b_2 buildSplashAdslot() {
        b_2 adSlot = new b_2();
        adSlot.a = "YOUR_SPLASH_CODE_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        // The ad request uses the width and containerHeight computed by getWH, which onCreate
        // always runs before any route can start.
        adSlot.b = width;
        adSlot.c = containerHeight;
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
        adSlot.u = TTAdLoadType.UNKNOWN;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = null;
        return adSlot;
    }

    /**
     * 加载开屏广告（CSJ）.
     */
    private void loadSplashAd(final Activity activity) {
        // Both load failure and render failure lead to the main screen. A successful load only
        // logs and waits, because the ad is shown at render success.
        r.b_2.a.ix().createAdNative(activity).loadSplashAd(buildSplashAdslot(), new q_2.a_2() {
            @Override
            public void onSplashLoadFail(c_2 adError) {
                Logger.i(TAG, "开屏加载失败: " + adError.getCode() + " " + adError.getMsg());
                gotoMainActivitySafely();
            }

            @Override
            public void onSplashLoadSuccess(d splashAd) {
                Logger.i(TAG, "onSplashLoadSuccess，等待渲染");
            }

            @Override
            public void onSplashRenderFail(d splashAd, c_2 adError) {
                Logger.i(TAG, "开屏渲染失败: " + adError.getCode() + " " + adError.getMsg());
                gotoMainActivitySafely();
            }

            @Override
            public void onSplashRenderSuccess(d splashAd) {
                Logger.i(TAG, "开屏渲染成功，展示广告");
                // The state is marked as showing, and the timer cancelled, before the view is
                // attached, so the timeout cannot cut into a rendered ad.
                onSplashAdDisplayed();
                showSplashAd(splashAd, splash_container);
            }
        }, 3500);
    }

    /**
     * 展示开屏广告（CSJ）.
     */
    private void showSplashAd(d splashAd, FrameLayout container) {
        // If there is no ad or no container, there is nothing to show, so the flow goes to the
        // main screen at once instead of waiting for the timeout.
        if (splashAd == null || container == null) {
            gotoMainActivitySafely();
            return;
        }
        // Only the close callback navigates; a click just logs, so leaving this screen after a
        // click relies on the close event.
        splashAd.setSplashAdListener(new d.a_2() {
            @Override
            public void onSplashAdShow(d splashAd) {
                Logger.i(TAG, "开屏 onSplashAdShow");
                onSplashAdDisplayed();
            }

            @Override
            public void onSplashAdClick(d splashAd) {
                Logger.i(TAG, "开屏点击");
            }

            @Override
            public void onSplashAdClose(d splashAd, int closeType) {
                Logger.i(TAG, "开屏关闭，进入主页 closeType=" + closeType);
                gotoMainActivitySafely();
            }
        });

        splashAd.showSplashView(container);
    }

    private void userAgreement() {
        // Two of the callbacks open a web page whose title comes from string resources. Declining
        // finishes this activity together with the rest of its affinity.
        userAgreementDialog = new UserAgreementDialog(this, new UserAgreementDialog.UserAgreementListener() {
            @Override
            public void UserAgreementClicklistener() {
                ComBusinessUtils.getInstance().loadViewView(IntoActivity.this, getResources().getString(R.string.user_agreement_agree3),
                        "http://www.app-vendor.example/yyyfjj_yhxy");
            }

            @Override
            public void UserPrivacyPolicyLickListener() {
                ComBusinessUtils.getInstance().loadViewView(IntoActivity.this, getResources().getString(R.string.user_agreement_agree5),
                        "http://www.app-vendor.example/yyyfjj_yszc");
            }

            @Override
            public void UserAgreementAgreeListener() {
                userAgreementDialog.dismiss();
                // The flag is written before the fetch starts, so the next launch skips the dialog
                // even if this launch never reaches the main screen.
                SharedPreferencesUtil.putBoolean(IntoActivity.this, "param_user_agreement", true);
                initDataFromUserAgreement();
            }

            @Override
            public void UserAgreementDontAgreeListener() {
                userAgreementDialog.dismiss();
                IntoActivity.this.finish();
                IntoActivity.this.finishAffinity();
            }
        });
        // The field is replaced with the instance returned by createDialog, so the dismiss calls
        // in the listener act on the dialog that is actually shown.
        userAgreementDialog = userAgreementDialog.createDialog();
        userAgreementDialog.show();
    }

}
