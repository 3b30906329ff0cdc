/*
 * Plays the chapter videos of one course whose id arrives in the launching Intent. The course
 * record is fetched through the view model, then the chapter list, and the last-watched chapter
 * (or else the first) is loaded. Calls run onCreate, getIntents, loadClassInfoFromBmob,
 * initAfterDataLoaded, then initViewData before loadChapters, which needs the adapter and stored
 * player type that initViewData sets. Playback uses an AgentWeb WebView, the layout's X5 WebView
 * or ComBusinessUtils.webviewUrl, chosen by a stored preference. For player.bilibili.com URLs a
 * JavaScript bridge and a one-second poll detect the end and schedule the next chapter, with
 * pending work sharing progressHandler and the isActivityDestroyed flag.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.r;
import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityVideoChapterPlayjsonJBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.adapter.VideoChaptersJsonAdapter;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.CollectionManager;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.DownYunDialog;
import com.sollevo.en.grammar.view.WritingInfoDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.DefaultAdDisplayInfo;

/**
 * Playback state is split between fields here and the view model, which holds the course entity,
 * the chapter list, the current position postion and the previously marked position oldPostion;
 * every selection path updates these together.
 */
public class VideoChapterPlayJsonActivity extends BaseActivity {
    /**
     * Holds the first banner returned by a successful banner load, so that onDestroy can destroy
     * it.
     */
    private TTNativeExpressAd mBannerAd;
    public final String tag = "VideoChapterPlayJsonActivity";
    /**
     * Created with NewInstanceFactory in onCreate and bound to the layout. Its entity stays null
     * until the course request succeeds, which is why several handlers below check it before use.
     */
    VideoChapterViewModel viewModel;
    ActivityVideoChapterPlayjsonJBinding binding;
    // 本地Json对应的适配器
    VideoChaptersJsonAdapter adapter;
    // AgentWeb 用于加载视频
    AgentWeb mAgentWeb;

    // 播放方式选择弹窗
    XUISimplePopup mMenuPopup;

    // 写笔记对话框
    WritingInfoDialog writingInfoDialog;

    // 选择切换视频播放方式的选项。例如：webView，Intent
    String playerSelect;

    // 添加一个标记，标识当前是否为B站视频
    private boolean isBilibiliVideo = false;

    // 添加一个Handler用于检查B站视频播放进度
    private android.os.Handler progressHandler = new android.os.Handler();

    // 记录是否需要自动播放下一集
    private boolean hasAutoPlayedNext = false;

    // 添加一个Runnable用于定时检查播放进度
    private Runnable progressRunnable;

    // 添加一个标志，标记Activity是否已销毁
    private boolean isActivityDestroyed = false;

    /**
     * Keeps the screen on, inflates the data-bound layout with a ClickProxy for its click bindings
     * and the view model as data, then starts loading. The binding must exist before getIntents
     * because every later step reads views through it, and setLifecycleOwner lets the view model's
     * LiveData update bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoChapterViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_chapter_playjson_j);
        binding.setClick(new ClickProxy());
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        // getIntents either starts the network load or finishes the activity; nothing else sets up
        // the screen until that load answers.
        getIntents();
    }

    // 广告SDK：穿山甲
    // 广告位：Banner广告
    private void loadBannerAd(Activity act) {
        // Requests a banner built by buildBannerAdslot. Errors are ignored, so the container
        // simply stays empty when no ad arrives.
        r.b_2.a.ix().createAdNative(act).loadBannerExpressAd(buildBannerAdslot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of a non-empty list is kept in mBannerAd and shown in
                // containerAd.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    showBannerView(act, mBannerAd, binding.containerAd);
                }
            }
        });
    }

    // 广告SDK：穿山甲
    // 广告位：插屏全屏广告
    private void loadInterstitialFullAd(Activity act) {
        Logger.i("加载插全屏广告...");
        // The full-screen ad is shown from the cached callback that carries the ad, not from
        // onFullScreenVideoAdLoad, so it is displayed only after the SDK reports it cached.
        r.b_2.a.ix().createAdNative(act).loadFullScreenVideoAd(buildInterstitialFullAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                showInterstitialFullAd(act, ad);
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

            }
        });
    }

    // 广告SDK：穿山甲
    // 广告位：Banner广告
    private void showBannerView(Activity activity, TTNativeExpressAd ad, ViewGroup container) {
        // Returns without doing anything when either the ad or the target container is null.
        if (ad == null || container == null) {
            return;
        }
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
        // dislike设置
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason empties the container, which removes the banner from
                // the layout.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
        // The express view is attached only when the SDK supplies one, and removeAllViews first
        // keeps the container down to a single banner.
        View expressAdView = ad.getExpressAdView();
        if (expressAdView != null) {
            container.removeAllViews();
            container.addView(expressAdView);
        }

    }

    // 广告SDK：穿山甲
    // 广告位：插屏全屏广告
    private void showInterstitialFullAd(Activity activity, TTFullScreenVideoAd ad) {
        // Needs both an activity and an ad. The listener methods are empty, so showing, closing or
        // skipping the ad changes nothing in this screen.
        if (activity == null || ad == null) {
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    // 广告SDK：穿山甲
    // 广告位：Banner广告
    private AdSlot buildBannerAdslot() {
        TTAdLoadType loadType = TTAdLoadType.UNKNOWN;
        int width = App.app.width;
        // 按 300:45 的比例计算Banner高度
        int height = width * 45 / 300;
        // If App.app.width is 1080, the height computed above is 1080 * 45 / 300 = 162. Integer
        // division drops the remainder, so 1079 gives 161 rather than 161.85.
        AdSlot adSlot = new AdSlot();
        // 广告位id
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

    // 广告SDK：穿山甲
    // 广告位：插屏全屏广告
    private AdSlot buildInterstitialFullAdSlot() {
        // Unlike the banner slot, this one uses fixed numbers instead of values derived from the
        // screen width. It attaches a DefaultAdDisplayInfo whose width and height ratios are both
        // 80 and whose extra map is empty.
        TTAdLoadType loadType = TTAdLoadType.UNKNOWN;
        HashMap map = new HashMap<>();
        DefaultAdDisplayInfo displayInfo = new DefaultAdDisplayInfo();
        displayInfo.ready = false;
        displayInfo.extraObject = map;
        displayInfo.description = "";
        displayInfo.widthRatio = 80.0F;
        displayInfo.heightRatio = 80.0F;
        AdSlot adSlot = new AdSlot();
        // 广告位id
        adSlot.a = "YOUR_INTERSTITIAL_CODE_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = 640;
        adSlot.c = 320;
        adSlot.d = 0.0F;
        adSlot.e = 0.0F;
        adSlot.i = null;
        adSlot.j = "defaultUser";
        adSlot.k = 1;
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
        adSlot.v = displayInfo;
        return adSlot;
    }

    /**
     * Only the extra VideoChapterPlayJsonActivity_classinfo_objectId is accepted. A null or empty
     * id shows a toast and finishes at once, so later methods can assume a non-empty course id was
     * requested. The popup menu relaunches this activity with the same extra.
     */
    private void getIntents() {
        // 检查是否有 objectId（从列表进入）
        String classInfoObjectId = getIntent().getStringExtra("VideoChapterPlayJsonActivity_classinfo_objectId");
        if (!TextUtils.isEmpty(classInfoObjectId)) {
            // 从网络加载课程数据
            loadClassInfoFromBmob(classInfoObjectId);
        } else {
            // 如果都没有，显示错误
            BaseUtils.toast(this, "课程ID为空");
            finish();
        }
    }

    /**
     * 将秒数格式化为 mm:ss
     */
    private String formatTime(int seconds) {
        // Integer division splits whole seconds into minutes and seconds; for example, 125 gives
        // "02:05". Minutes are not folded into hours, so 3725 gives "62:05".
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the status bar height as a platform dimension resource. A resource id of 0 means
        // it was not found, and the method then returns 0, which makes the scroll distances
        // computed from it larger.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取标题栏高度
     */
    private int getTitleBarHeight() {
        // Uses the measured title bar height, which is 0 before layout. The fallback 56 is used
        // directly in the pixel arithmetic, with no dp conversion.
        if (binding.pubTitleBar != null) {
            return binding.pubTitleBar.getHeight();
        }
        // 标题栏不存在时使用默认值
        return 56;
    }

    /**
     * Runs once the course request succeeds. A null entity ends the screen. Otherwise the degree
     * string and whether a download link exists are copied into the view model for the layout,
     * then views, chapters, the audio pause and the banner are set up in that order.
     */
    private void initAfterDataLoaded() {
        if (viewModel.entity == null) {
            dismissLoadDialog();
            BaseUtils.toast(this, "课程数据为空");
            finish();
            return;
        }

        // 数据加载完成后，进行后续初始化
        viewModel.degreeStr = viewModel.entity.getClassDegree();
        boolean isDownContent = !TextUtils.isEmpty(viewModel.entity.getDownContent());
        viewModel.getIsDownContentAvailable().setValue(isDownContent);

        // 初始化界面
        initViewData();
        // initViewData must run before loadChapters, because the chapter observer calls
        // adapter.submitList and initPlayer, and both need the adapter and player type created
        // there.
        loadChapters();
        sendVoicePause();

        // 加载广告
        if (AdVipPolicy.shouldShowBannerAd()) {
            loadBannerAd(this);
        }
    }

    /**
     * Registers the observer before requesting the chapter list, so the result from
     * getVideoChaptersFromJson reaches it. Every branch of the observer closes the loading dialog
     * opened in loadClassInfoFromBmob.
     */
    private void loadChapters() {
        viewModel.getJsonList().observe(this, new Observer<List<VChapterJsonEntity>>() {
            @Override
            public void onChanged(List<VChapterJsonEntity> entities) {
                // Missing or empty data only closes the dialog; the screen stays open with no
                // chapter loaded.
                if (viewModel.entity == null || entities == null || entities.isEmpty()) {
                    dismissLoadDialog();
                    return;
                }

                // 2、查询上次学习课程内容（恢复上次观看的课程）
                int oldPostion = viewModel.loadLeanedLastTimeCourseTitle(VideoChapterPlayJsonActivity.this, viewModel.entity.getObjectId());
                // The stored position for this course id is used only if it is not NO_POSITION and
                // lies inside the list. For example, a stored 12 with 10 chapters falls back to
                // chapter 0, and the positions in the view model are then left untouched.
                if (oldPostion != RecyclerView.NO_POSITION && oldPostion < entities.size()) {
                    viewModel.getLearnedLastTimeCourseTitle().setValue(entities.get(oldPostion).getTitle());
                    entities.get(oldPostion).setPlay(true);
                    initPlayer(entities.get(oldPostion).getUrl());

                    // 初始化参数
                    viewModel.oldPostion = oldPostion;
                    viewModel.postion = oldPostion;
                } else {
                    // 如果没有学习记录，默认播放第一个
                    entities.get(0).setPlay(true);
                    initPlayer(entities.get(0).getUrl());
                }

                // 3、更新适配器
                adapter.submitList(entities);

                // 4、显示课程总数
                viewModel.getCourseTotalNum().setValue(entities.size() + getResources().getString(R.string.chanpter_total_txt2));

                // 5、数据加载完成，关闭加载动画
                dismissLoadDialog();
            }
        });

        // 从 Json 中获取课程列表数据
        if (viewModel.entity != null) {
            // The request is keyed by the course objectId, and the observer registered above
            // receives its result.
            viewModel.getVideoChaptersFromJson(this, viewModel.entity.getObjectId());
        }
    }

    /**
     * Prepares the selected player for the first or a restored chapter and loads url into it.
     * isBilibiliVideo is set from the URL on each call, and it decides whether the bridge and
     * progress polling are set up. Types other than the two WebView ones do nothing here.
     */
    private void initPlayer(String url) {
        // 判断是否为B站视频
        isBilibiliVideo = url.contains("player.bilibili.com");

        // The player type must be non-null here. initViewData stores it from preferences, with a
        // default, before any call. In AgentWeb mode each call replaces the previous AgentWeb
        // inside videoLayout with a new one.
        if (viewModel.getPlayerSelectType().getValue().equals("player_agentweb")) {
            if (mAgentWeb != null) {
                binding.videoLayout.removeView(mAgentWeb.getWebCreator().getWebParentLayout());
                mAgentWeb.destroy();
            }
            // 使用 AgentWeb 容器
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.videoLayout, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .get();

            // The bridge is registered before videoPlayer loads the page, because a WebView
            // exposes an object added with addJavascriptInterface only to pages loaded after the
            // call. The script it injects has no page yet, so it is injected again from
            // onPageFinished.
            if (isBilibiliVideo) {
                setupBilibiliJavaScriptInterface();
            }

            videoPlayer(url);
        } else if (viewModel.getPlayerSelectType().getValue().equals("player_tencentx5")) {
            // 使用腾讯X5内核
            com.tencent.smtt.sdk.WebSettings settings = binding.tencentWebview.getSettings();
            // The X5 WebView from the layout is reused across calls, so these settings are applied
            // to the same view each time. LOAD_CACHE_ELSE_NETWORK serves a cached copy of the page
            // when one exists and goes to the network otherwise.
            settings.setJavaScriptEnabled(true);
            settings.setPluginsEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");

            if (isBilibiliVideo) {
                setupBilibiliJavaScriptInterfaceForX5();
            }
            videoPlayer(url);
        }
    }

    /**
     * Loads url into whichever player the stored type selects. Chapter clicks and automatic
     * advance call this method directly, without rebuilding the AgentWeb as initPlayer does. Any
     * other type, such as the popup's player_browser choice, hands the URL to
     * ComBusinessUtils.webviewUrl.
     */
    private void videoPlayer(String url) {
        if (viewModel.getPlayerSelectType().getValue().equals("player_agentweb")) {
            // 直接在 AgentWeb 中加载视频 URL
            mAgentWeb.getUrlLoader().loadUrl(url);

            // 监听页面加载完成，自动点击视频
            if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
                // Setting a new WebViewClient on each call means only the latest onPageFinished
                // handler runs. After a page finishes, the bridge script is injected again for
                // player.bilibili.com pages, and one second later a tap is simulated at the centre
                // of the view. The flag check drops that tap if the activity has been destroyed in
                // the meantime.
                mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (isBilibiliVideo) {
                            setupBilibiliJavaScriptInterface();
                        }
                        progressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isActivityDestroyed) {
                                    return;
                                }
                                simulateClickOnAgentWeb();
                            }
                        }, 1000);
                    }
                });
            }

            // 如果是B站视频，开始监听播放进度
            if (isBilibiliVideo) {
                // Polling starts together with the load, not after onPageFinished; its own
                // two-second first delay gives the page time to appear.
                startBilibiliProgressListener();
            }
        } else if (viewModel.getPlayerSelectType().getValue().equals("player_tencentx5")) {
            // The X5 branch runs the same sequence as the AgentWeb branch on the layout's X5 view:
            // load the page, inject the bridge again when the page finishes, simulate a tap one
            // second later and poll progress.
            binding.tencentWebview.getSettings().setJavaScriptEnabled(true);
            binding.tencentWebview.loadUrl(url);

            // 监听页面加载完成
            binding.tencentWebview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    if (isBilibiliVideo) {
                        setupBilibiliJavaScriptInterfaceForX5();
                    }
                    progressHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityDestroyed) {
                                return;
                            }
                            simulateClickOnX5();
                        }
                    }, 1000);
                }
            });
            // 如果是B站视频，开始监听播放进度
            if (isBilibiliVideo) {
                startBilibiliProgressListenerForX5();
            }
        } else {
            ComBusinessUtils.getInstance().webviewUrl(VideoChapterPlayJsonActivity.this, url);
        }
    }

    /**
     * Both helpers only pass the current WebView to simulateClickOnWebView, and they do nothing
     * when that view is missing.
     */
    private void simulateClickOnAgentWeb() {
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
            simulateClickOnWebView(mAgentWeb.getWebCreator().getWebView());
        }
    }

    private void simulateClickOnX5() {
        if (binding.tencentWebview != null) {
            simulateClickOnWebView(binding.tencentWebview);
        }
    }

    /**
     * Builds a down event and an up event 100 ms apart at the view's centre and dispatches them on
     * the UI thread, so the page receives a tap on its middle. For example, a 1080 by 600 view is
     * tapped at (540, 300). Before layout the width and height are 0, so the tap lands at (0, 0).
     */
    private void simulateClickOnWebView(View webView) {
        if (webView == null || isActivityDestroyed) {
            return;
        }

        int centerX = webView.getWidth() / 2;
        int centerY = webView.getHeight() / 2;

        // 创建相对坐标的MotionEvent
        long downTime = System.currentTimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, centerX, centerY, 0);
        MotionEvent upEvent = MotionEvent.obtain(downTime + 100, downTime + 100,
                MotionEvent.ACTION_UP, centerX, centerY, 0);

        // 添加安全检查
        try {
            // 在主线程中执行
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 再次检查Activity状态
                    if (isActivityDestroyed) {
                        return;
                    }
                    webView.dispatchTouchEvent(downEvent);
                    webView.dispatchTouchEvent(upEvent);
                }
            });
        } catch (Exception e) {
        } finally {
            // 确保回收事件对象
            downEvent.recycle();
            upEvent.recycle();
        }
    }

    // 添加监听B站视频播放进度的方法
    private void startBilibiliProgressListener() {
        // Only one progress poll exists at a time: any pending one is removed before a new
        // runnable replaces progressRunnable. The poll asks the page to call
        // BilibiliPlayer.onProgress every second, starting two seconds after this call, and
        // reschedules itself until the activity is destroyed. onPause clears it and onResume
        // starts a new one.
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed) {
                    return;
                }
                // 执行JavaScript获取视频播放进度
                if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
                    // The script calls the bridge only when the page has a video element. If the
                    // bridge object is not registered on that page, the call fails inside the page
                    // and the Java side receives nothing, since no result callback is passed.
                    mAgentWeb.getWebCreator().getWebView().evaluateJavascript(
                            "var video = document.querySelector('video');" +
                                    "if (video) {" +
                                    "    BilibiliPlayer.onProgress(video.currentTime, video.duration);" +
                                    "}", null);
                }

                // 每秒检查一次（再次检查状态）
                if (!isActivityDestroyed) {
                    // Reposting this same runnable keeps progressRunnable pointing at the live
                    // poll, so removeCallbacks(progressRunnable) in onVideoEnded can stop it.
                    progressHandler.postDelayed(this, 1000);
                }
            }
        };

        // 延迟启动，避免在页面加载完成前执行
        progressHandler.postDelayed(progressRunnable, 2000);
    }

    /**
     * Runs the same poll as startBilibiliProgressListener, but against the layout's X5 WebView.
     * Both methods store their runnable in progressRunnable, so starting one cancels a pending run
     * of the other.
     */
    private void startBilibiliProgressListenerForX5() {
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed) {
                    return;
                }
                // 执行JavaScript获取视频播放进度
                if (binding.tencentWebview != null) {
                    binding.tencentWebview.evaluateJavascript(
                            "var video = document.querySelector('video');" +
                                    "if (video) {" +
                                    "    BilibiliPlayer.onProgress(video.currentTime, video.duration);" +
                                    "}", null);
                }

                // 每秒检查一次
                if (!isActivityDestroyed) {
                    progressHandler.postDelayed(this, 1000);
                }
            }
        };

        // 延迟启动，避免在页面加载完成前执行
        progressHandler.postDelayed(progressRunnable, 2000);
    }

    // 在页面销毁时停止进度监听并释放WebView
    @Override
    public void onDestroy() {
        // The banner is released first. isActivityDestroyed is then set before any view is torn
        // down, so queued UI-thread runnables, JavaScript bridge calls and simulated taps return
        // early instead of touching destroyed views.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        // 设置标志，防止在销毁过程中继续执行代码
        isActivityDestroyed = true;

        // 停止所有定时任务
        if (progressHandler != null) {
            // 移除所有回调和消息，包括所有Runnable
            progressHandler.removeCallbacksAndMessages(null);
        }

        // 安全清理AgentWeb
        if (mAgentWeb != null) {
            // Each teardown step is wrapped in try so that an exception from one WebView does not
            // skip the others or the super.onDestroy call. The bridge name is removed before
            // stopLoading, so the page can no longer call into the activity.
            try {
                // 先停止加载
                if (mAgentWeb.getWebCreator() != null &&
                        mAgentWeb.getWebCreator().getWebView() != null) {
                    mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("BilibiliPlayer");
                    mAgentWeb.getWebCreator().getWebView().stopLoading();
                    mAgentWeb.getWebCreator().getWebView().clearHistory();
                }
                mAgentWeb.clearWebCache();
                mAgentWeb.destroy();
            } catch (Exception e) {
            }
            mAgentWeb = null;
        }

        // 清理腾讯X5 WebView
        if (binding.tencentWebview != null) {
            // The X5 view is taken down in the same order: bridge removed, loading stopped,
            // history cleared, then destroyed.
            try {
                binding.tencentWebview.removeJavascriptInterface("BilibiliPlayer");
                binding.tencentWebview.stopLoading();
                binding.tencentWebview.clearHistory();
                binding.tencentWebview.destroy();
            } catch (Exception e) {
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // removeCallbacksAndMessages(null) drops everything queued on progressHandler: the
        // progress poll, a pending simulated tap and a pending next-chapter jump.
        // hasAutoPlayedNext is reset because any jump it guarded is now cancelled, so the end of
        // the video can schedule a jump again after resume.
        super.onPause();
        // 停止定时任务
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            hasAutoPlayedNext = false;
        }

        // 安全暂停AgentWeb
        try {
            if (mAgentWeb != null &&
                    mAgentWeb.getWebCreator() != null &&
                    mAgentWeb.getWebCreator().getWebView() != null) {
                // pauseTimers affects every WebView in the process, not only this one; onResume
                // undoes it with resumeTimers.
                mAgentWeb.getWebCreator().getWebView().onPause();
                mAgentWeb.getWebCreator().getWebView().pauseTimers();
            }
        } catch (Exception e) {
        }

        // 暂停X5 WebView
        try {
            if (binding.tencentWebview != null) {
                binding.tencentWebview.onPause();
                binding.tencentWebview.pauseTimers();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 安全恢复AgentWeb
        try {
            if (mAgentWeb != null &&
                    mAgentWeb.getWebCreator() != null &&
                    mAgentWeb.getWebCreator().getWebView() != null) {
                mAgentWeb.getWebCreator().getWebView().onResume();
                mAgentWeb.getWebCreator().getWebView().resumeTimers();
            }
        } catch (Exception e) {
        }

        // 恢复X5 WebView
        try {
            if (binding.tencentWebview != null) {
                binding.tencentWebview.onResume();
                binding.tencentWebview.resumeTimers();
            }
        } catch (Exception e) {
        }

        // B站视频恢复后重新开始监听播放进度
        if (isBilibiliVideo && !isActivityDestroyed) {
            // Polling restarts only for player.bilibili.com chapters and only in the two WebView
            // modes. The null checks cover a resume that happens before initViewData has stored
            // the player type, for example while the course request is still running.
            if (viewModel != null && viewModel.getPlayerSelectType() != null &&
                    viewModel.getPlayerSelectType().getValue() != null) {
                if (viewModel.getPlayerSelectType().getValue().equals("player_agentweb")) {
                    startBilibiliProgressListener();
                } else if (viewModel.getPlayerSelectType().getValue().equals("player_tencentx5")) {
                    startBilibiliProgressListenerForX5();
                }
            }
        }
    }

    /**
     * Sets up everything that does not depend on the chapter list: the title, the adapter and its
     * click handler, the stored player type (default player_agentweb), the collection label, the
     * player-type popup and the jump to the last learned chapter.
     */
    public void initViewData() {
        // 1、课程标题
        binding.pubTitleBar.setActivity(this);
        binding.pubTitleBar.setTitle(viewModel.entity.getClassTitleLong());

        // 2、绑定课程的适配器
        adapter = new VideoChaptersJsonAdapter(this, new ComListener.ClickListener() {

            // Clicks that fall outside the current list, or arrive before the list exists, are
            // ignored. An accepted click may count toward a full-screen ad, moves the play mark
            // and saves the new position, then loads the chapter URL.
            @Override
            public void onClick(int postion) {
                // 检查位置是否有效
                if (viewModel.getJsonList().getValue() == null || postion < 0 || postion >= viewModel.getJsonList().getValue().size()) {
                    return;
                }

                // 检查是否可以播放该课程
                String title = viewModel.getJsonList().getValue().get(postion).getTitle();
                // The view model's canPlayClassDegreeVideo decides from the position and title
                // whether this chapter may be played. When it refuses, nothing in this handler
                // changes.
                boolean canPlay = viewModel.canPlayClassDegreeVideo(VideoChapterPlayJsonActivity.this, postion, title);
                if (canPlay) {
                    // 播放插屏广告
                    if (viewModel.entity.isClassFree()) {
                        // For free courses, every third accepted click can show a full-screen ad:
                        // playCount values 3, 6, 9 and so on pass the modulo test, and AdVipPolicy
                        // must also allow the ad.
                        viewModel.playCount++;
                        Logger.i("viewModel.playCount:" + viewModel.playCount);
                        if (viewModel.playCount % 3 == 0) {
                            if (AdVipPolicy.shouldShowInterstitialOnFreeCourse()) {
                                loadInterstitialFullAd(VideoChapterPlayJsonActivity.this);
                            }
                        }
                    }

                    // 校验用户
                    if (!AppCheckUtils.getInstance().checkUserVerify(VideoChapterPlayJsonActivity.this)) {
                        finish();
                        finishAffinity();
                    }

                    // 记录当前播放的位置
                    viewModel.postion = postion;

                    // 更新适配器
                    if (viewModel.oldPostion != viewModel.postion) {
                        // 取消上一个播放状态
                        if (viewModel.oldPostion >= 0 && viewModel.oldPostion < viewModel.getJsonList().getValue().size()) {
                            // Only the old chapter's flag is cleared and the new one set, then the
                            // whole adapter is refreshed. The saved last position and its title
                            // change only when the selection actually moves. For example, with
                            // oldPostion 2 a click on 5 unmarks 2, marks 5 and saves 5.
                            viewModel.getJsonList().getValue().get(viewModel.oldPostion).setPlay(false);
                        }

                        // 设置当前播放状态
                        viewModel.getJsonList().getValue().get(viewModel.postion).setPlay(true);
                        viewModel.oldPostion = viewModel.postion;

                        // 记录标题
                        viewModel.setLearnedLastTimeCourseTitle(VideoChapterPlayJsonActivity.this, viewModel.entity.getObjectId(), viewModel.postion);
                        viewModel.getLearnedLastTimeCourseTitle().setValue(viewModel.getJsonList().getValue().get(viewModel.postion).getTitle());
                        adapter.notifyDataSetChanged();
                    }
                    // Any accepted click clears the end-of-video latch and reloads the URL, even
                    // for the chapter already playing, so replaying that chapter can auto-advance
                    // again.
                    hasAutoPlayedNext = false;
                    videoPlayer(viewModel.getJsonList().getValue().get(viewModel.postion).getUrl());
                }
            }
        });

        // 3、设置适配器
        binding.chapterJsonRecyclerView.setAdapter(adapter);

        // 4、播放模式
        viewModel.getPlayerSelectType().setValue(SharedPreferencesUtil.getString(this, "video_play_jump_type", "player_agentweb"));

        // 5、检查课程是否已收藏
        if (viewModel.entity != null && !TextUtils.isEmpty(viewModel.entity.getObjectId())) {
            checkCollectionStatus(viewModel.entity.getObjectId());
        }

        // 6、选择不同的播放方式
        binding.vidoPlayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMenuPopup is created by initMenuPopup just below. This listener only runs on a
                // later click, after that assignment.
                mMenuPopup.showDown(v);
            }
        });
        initMenuPopup();

        // 7、滚动到上次学习的位置
        binding.tvLearnedLastTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewModel.postion is the chapter currently marked as playing; a negative value
                // leaves nothing to scroll to.
                int position = viewModel.postion;
                if (position >= 0) {
                    scrollToLearnedPosition(position);
                }
            }
        });
    }

    /**
     * 滚动到学习记录的条目
     */
    private void scrollToLearnedPosition(int learnedPosition) {
        // Posting to the scroll view runs the scroll after layout passes already queued on it, so
        // the list has been measured first.
        if (learnedPosition < 0 || binding.scrollview == null) {
            return;
        }

        // 等待列表数据加载完成后再滚动
        binding.scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollToPositionAccurately(learnedPosition);
            }
        });
    }

    /**
     * 更准确地滚动到指定位置
     */
    private void scrollToPositionAccurately(final int position) {
        if (binding.chapterJsonRecyclerView == null) {
            return;
        }

        // The list sits inside the outer scroll view, so the scroll takes two steps.
        // smoothScrollToPosition first asks the list to bring the item into view, and 500 ms later
        // the outer view is scrolled by the item's measured offset.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chapterJsonRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // 方法1：先使用RecyclerView的scrollToPosition，让目标项进入可见区域
        binding.chapterJsonRecyclerView.smoothScrollToPosition(position);

        // 方法2：使用延迟确保滚动动画完成
        binding.scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 现在目标项应该在RecyclerView中可见，可以获取其准确位置
                scrollNestedScrollViewToPosition(position);
            }
        }, 500); // 延迟500ms，等待RecyclerView滚动和布局完成

    }

    /**
     * 在NestedScrollView中滚动到指定位置
     */
    private void scrollNestedScrollViewToPosition(int position) {
        // The item's offset is its screen y minus the list's screen y, minus the status bar, the
        // title bar and a 50 px margin. For example, an item 900 px below the list top with bars
        // of 72 and 144 gives 900 - 266 = 634 px of downward scroll. A zero or negative result
        // causes no scroll.
        if (binding.chapterJsonRecyclerView == null || binding.scrollview == null) {
            return;
        }

        // 获取RecyclerView在屏幕中的位置
        int[] recyclerViewLocation = new int[2];
        binding.chapterJsonRecyclerView.getLocationOnScreen(recyclerViewLocation);

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chapterJsonRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // 尝试获取目标项的View
        View targetView = layoutManager.findViewByPosition(position);

        // findViewByPosition returns null for items that are not laid out, such as items still off
        // screen; those fall back to the estimate.
        if (targetView == null) {
            // 如果View还没创建，使用估算方式
            scrollToPositionByEstimation(position);
            return;
        }

        // 获取目标项在屏幕中的位置
        int[] targetViewLocation = new int[2];
        targetView.getLocationOnScreen(targetViewLocation);

        // 计算目标项相对于RecyclerView的位置
        int targetY = targetViewLocation[1] - recyclerViewLocation[1];

        // 获取屏幕高度
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 计算需要滚动的距离，扣除状态栏和标题栏高度
        int scrollDistance = targetY - (getStatusBarHeight() + getTitleBarHeight() + 50);  // 50 = 缓冲区

        // 如果目标在屏幕下方，直接向下滚动
        if (scrollDistance > 0) {
            binding.scrollview.smoothScrollBy(0, scrollDistance);
        }
    }

    /**
     * Assumes every item is as tall as item 0, or 100 px when item 0 is not laid out. For example,
     * position 10 with 120 px items estimates 1200, and subtracting 72 + 144 + 50 gives a 934 px
     * scroll. The toast numbers chapters from one, so here it names chapter 11.
     */
    private void scrollToPositionByEstimation(int position) {
        if (binding.chapterJsonRecyclerView == null || binding.scrollview == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chapterJsonRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // 获取第一个可见项作为参考
        View firstVisibleView = layoutManager.findViewByPosition(0);
        int itemHeight = firstVisibleView != null ? firstVisibleView.getHeight() : 100; // 默认高度

        // 估算位置
        int estimatedY = position * itemHeight;

        // 滚动到估算位置
        int scrollDistance = estimatedY - (getStatusBarHeight() + getTitleBarHeight() + 50);
        if (scrollDistance > 0) {
            binding.scrollview.smoothScrollBy(0, scrollDistance);
            BaseUtils.toast(this, "已滚动到第 " + (position + 1) + " 课 (估算)");
        }
    }

    /**
     * Popup positions 0, 1 and 2 map to player_agentweb, player_tencentx5 and player_browser, in
     * the order of the video_play_jump_type string array. The choice is saved under
     * video_play_jump_type, and the activity relaunches itself with the same course id, so the new
     * instance reads the type in initViewData and builds its player from scratch.
     */
    private void initMenuPopup() {
        // 初始化播放跳转方式
        String[] listMenu = getResources().getStringArray(R.array.video_play_jump_type);
        mMenuPopup = new XUISimplePopup<>(this, listMenu)
                .create(new XUISimplePopup.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int pos) {
                        switch (pos) {
                            case 0:
                                // 使用 WebView 进行播放
                                playerSelect = "player_agentweb";
                                break;
                            case 1:
                                // 使用腾讯 X5 内核进行播放
                                playerSelect = "player_tencentx5";
                                break;
                            case 2:
                                // 使用浏览器进行播放
                                playerSelect = "player_browser";
                                break;
                        }

                        // 1、将此次视频播放的跳转方式存储起来
                        SharedPreferencesUtil.putString(VideoChapterPlayJsonActivity.this, "video_play_jump_type", playerSelect);

                        BaseUtils.toast(VideoChapterPlayJsonActivity.this, getResources().getString(R.string.chapter_video_selected_jump_type) + listMenu[pos]);

                        if (viewModel.entity == null || TextUtils.isEmpty(viewModel.entity.getObjectId())) {
                            BaseUtils.toast(VideoChapterPlayJsonActivity.this, "课程数据为空");
                            return;
                        }

                        // The preference is already saved when the missing-data check returns
                        // early, so the choice still applies the next time this screen opens.
                        Intent intent = new Intent(VideoChapterPlayJsonActivity.this, VideoChapterPlayJsonActivity.class);
                        intent.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", viewModel.entity.getObjectId());
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * 检查课程收藏状态
     */
    private void checkCollectionStatus(String classObjectId) {
        // Sets the collection button text from CollectionManager's stored state: the cancel label
        // when the course is already collected, the collect label otherwise. collectBtn keeps the
        // label in step after each toggle.
        if (TextUtils.isEmpty(classObjectId)) {
            return;
        }

        CollectionManager collectionManager = CollectionManager.getInstance();
        if (collectionManager.isCollected(this, classObjectId)) {
            viewModel.getIsCollectioned().setValue(this.getString(R.string.chanpter_new_collection_cannel_btn));
        } else {
            viewModel.getIsCollectioned().setValue(this.getString(R.string.chanpter_new_collection_btn2));
        }
    }

    // 点击事件代理类
    public class ClickProxy {

        /**
         * ClickProxy's methods are wired to views through binding.setClick in onCreate. The note
         * button works on the chapter at viewModel.postion in the adapter's current list, and
         * shows a toast instead while data is missing or the position is out of range.
         */
        public void clickWriteBtn() {
            if (adapter == null) {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "数据加载中，请稍候");
                return;
            }

            List<VChapterJsonEntity> list = adapter.getCurrentList();
            if (list == null || list.isEmpty()) {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "暂无章节数据");
                return;
            }

            // 检查position是否有效
            if (viewModel.postion < 0 || viewModel.postion >= list.size()) {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "请先选择章节");
                return;
            }

            VChapterJsonEntity entity = list.get(viewModel.postion);
            if (entity == null) {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "章节数据异常");
                return;
            }
            String courseChapterTitle = entity.getTitle();
            if (TextUtils.isEmpty(courseChapterTitle)) {
                courseChapterTitle = "";
            }

            // 打开写笔记对话框
            writingInfoDialog = new WritingInfoDialog(VideoChapterPlayJsonActivity.this, courseChapterTitle, new WritingInfoDialog.WritingInfoListener() {
                @Override
                public void SaveDraftListener(WritingEntity entity) {
                    try {
                        // A draft is stored in shared preferences with its title as the key, so a
                        // second draft with the same title overwrites the first. A storage failure
                        // is rethrown as a RuntimeException.
                        SharedPreferencesUtil.putObject(VideoChapterPlayJsonActivity.this, entity.getWritingTitle(), entity);
                        BaseUtils.toast(getString(R.string.toast_save_success));
                        writingInfoDialog.dismiss();

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void SendWritingInfoListener(WritingEntity entity) {
                    // Publishing saves the note as a new Bmob record. The dialog's onPublishFailed
                    // or onPublishSucceeded is called with the result, and the dialog is closed
                    // only on success.
                    entity.save(new SaveListener<String>() {
                        @Override
                        public void done(String objectId, cn.bmob.v3.exception.BmobException e) {
                            if (e != null) {
                                writingInfoDialog.onPublishFailed();
                                BaseUtils.toast(VideoChapterPlayJsonActivity.this, R.string.toast_request_exception);
                                return;
                            }
                            writingInfoDialog.onPublishSucceeded();
                            writingInfoDialog.dismiss();
                            BaseUtils.toast(VideoChapterPlayJsonActivity.this, R.string.btn_write_send_success);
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

        /**
         * Toggles whether the current course id is collected, through CollectionManager. The
         * button text changes only when add or remove reports success, so after a failure the
         * label still matches the stored state.
         */
        public void collectBtn() {
            if (viewModel.entity == null || TextUtils.isEmpty(viewModel.entity.getObjectId())) {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "课程信息为空");
                return;
            }

            String classObjectId = viewModel.entity.getObjectId();
            CollectionManager collectionManager = CollectionManager.getInstance();

            if (collectionManager.isCollected(VideoChapterPlayJsonActivity.this, classObjectId)) {
                // 取消收藏
                boolean success = collectionManager.removeCollection(VideoChapterPlayJsonActivity.this, classObjectId);

                if (success) {
                    // 更新收藏状态
                    viewModel.getIsCollectioned().setValue(VideoChapterPlayJsonActivity.this.getString(R.string.chanpter_new_collection_btn2));
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "取消收藏成功");
                } else {
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "取消收藏失败");
                }
            } else {
                // 添加收藏
                boolean success = collectionManager.addCollection(VideoChapterPlayJsonActivity.this, classObjectId);

                if (success) {
                    // 更新收藏状态
                    viewModel.getIsCollectioned().setValue(VideoChapterPlayJsonActivity.this.getString(R.string.chanpter_new_collection_cannel_btn));
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "收藏成功");
                } else {
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "收藏失败");
                }
            }
        }

        /**
         * Hands the whole chapter list, the current position, the degree string, the course id and
         * the free flag to WebFullVideoChaptersActivity, then finishes this activity. The list is
         * copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
         */
        public void fullScreenBtn() {
            // 检查entity是否为空
            if (viewModel.entity == null) {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "课程数据加载中，请稍候");
                return;
            }

            List<VChapterJsonEntity> entities = viewModel.getJsonList().getValue();
            if (entities != null && !entities.isEmpty()) {
                // 进入全屏模式
                Intent intent = new Intent(VideoChapterPlayJsonActivity.this, WebFullVideoChaptersActivity.class);
                intent.putExtra("intent_postion", viewModel.postion);
                intent.putParcelableArrayListExtra("intent_lessons", new ArrayList<>(entities));
                intent.putExtra("intent_class_degree", viewModel.degreeStr);
                intent.putExtra("intent_objectId", viewModel.entity.getObjectId());
                intent.putExtra("intent_class_isFree", viewModel.entity.isClassFree());
                startActivity(intent);
                finish();
            } else {
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "章节数据为空");
            }
        }

        public void downBtn() {
            showDownYunDialog();
        }
    }

    /**
     * 显示下载网盘资料对话框
     */
    private void showDownYunDialog() {
        // The description and hint come from a settings entry looked up by a fixed key, and are
        // used only when its second value is non-empty; otherwise both stay empty. The content
        // text is the course's downContent, or empty when that is missing.
        SettParam downParam = ComBusinessUtils.getInstance().getSettParam("37e038824c");
        String hintText = "", descriptText = "", contentText = "";
        if (downParam != null && !TextUtils.isEmpty(downParam.getSettTwo())) {
            descriptText = downParam.getSettTwo();
            hintText = downParam.getSettThree();
        }

        if (viewModel.entity != null) {
            if (!TextUtils.isEmpty(viewModel.entity.getDownContent())) {
                contentText = viewModel.entity.getDownContent();
            }
        }

        // Submitting opens the course's downContent link through ComBusinessUtils.webviewUrl.
        // Cancel and the third button do nothing, and the third button is hidden below.
        DownYunDialog downYunDialog = new DownYunDialog(this, new DownYunDialog.OnClickListener() {
            @Override
            public void submit() {
                // 跳转网页获取下载信息
                ComBusinessUtils.getInstance().webviewUrl(VideoChapterPlayJsonActivity.this, viewModel.entity.getDownContent());
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, R.string.yun_link_jump_str);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void threeClick() {

            }
        });
        downYunDialog.setDownDesText(descriptText);
        downYunDialog.setDownContentText(contentText);
        downYunDialog.setDownHintText(hintText);
        downYunDialog.setIsShowCancel(true);
        downYunDialog.setIsShowThree(false);
        downYunDialog.show();
    }

    /**
     * Exposes a BilibiliJavaScriptInterface to the page as BilibiliPlayer and injects a script
     * that, two seconds later, attaches timeupdate, ended, play and pause listeners to the first
     * video element. If the page has no video by then, no listeners are attached and only the
     * one-second poll reports progress.
     */
    private void setupBilibiliJavaScriptInterface() {
        if (mAgentWeb == null || mAgentWeb.getWebCreator().getWebView() == null) {
            return;
        }
        // 添加JavaScript接口
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.addJavascriptInterface(new BilibiliJavaScriptInterface(), "BilibiliPlayer");

        // 注入JavaScript代码来监听播放进度
        String js = "function setupBilibiliListeners() {" +
                "    var video = document.querySelector('video');" +
                "    if (video) {" +
                "        video.addEventListener('timeupdate', function() {" +
                "            BilibiliPlayer.onProgress(video.currentTime, video.duration);" +
                "        });" +
                "        video.addEventListener('ended', function() {" +
                "            BilibiliPlayer.onVideoEnded();" +
                "        });" +
                "        video.addEventListener('play', function() {" +
                "            BilibiliPlayer.onVideoPlay();" +
                "        });" +
                "        video.addEventListener('pause', function() {" +
                "            BilibiliPlayer.onVideoPause();" +
                "        });" +
                "    }" +
                "}" +
                "setTimeout(setupBilibiliListeners, 2000);";

        webView.evaluateJavascript(js, null);
    }

    // X5内核版本的JavaScript接口设置
    private void setupBilibiliJavaScriptInterfaceForX5() {
        // Registers the same bridge and script as setupBilibiliJavaScriptInterface, but on the X5
        // WebView from the layout.
        if (binding.tencentWebview == null) {
            return;
        }

        // 添加JavaScript接口
        binding.tencentWebview.addJavascriptInterface(new BilibiliJavaScriptInterface(), "BilibiliPlayer");

        // 注入JavaScript代码来监听播放进度
        String js = "function setupBilibiliListeners() {" +
                "    var video = document.querySelector('video');" +
                "    if (video) {" +
                "        video.addEventListener('timeupdate', function() {" +
                "            BilibiliPlayer.onProgress(video.currentTime, video.duration);" +
                "        });" +
                "        video.addEventListener('ended', function() {" +
                "            BilibiliPlayer.onVideoEnded();" +
                "        });" +
                "        video.addEventListener('play', function() {" +
                "            BilibiliPlayer.onVideoPlay();" +
                "        });" +
                "        video.addEventListener('pause', function() {" +
                "            BilibiliPlayer.onVideoPause();" +
                "        });" +
                "    }" +
                "}" +
                "setTimeout(setupBilibiliListeners, 2000);";

        binding.tencentWebview.evaluateJavascript(js, null);
    }

    // JavaScript接口类
    public class BilibiliJavaScriptInterface {

        /**
         * Methods marked JavascriptInterface are called from the page on a WebView thread, not the
         * UI thread. Each one therefore checks the flag, posts to the UI thread and checks the
         * flag again there, since the activity may be destroyed in between.
         */
        @android.webkit.JavascriptInterface
        public void onProgress(final double currentTime, final double duration) {
            if (isActivityDestroyed) {
                return;
            }
            runOnUiThread(new Runnable() {
                // The end test currentTime / duration * 100 >= 100 holds once currentTime reaches
                // duration. With a duration of 300, a time of 300 gives 100 and triggers, while
                // 299.5 gives about 99.8 and does not. A duration of 0, or NaN before metadata
                // loads, fails duration > 0.
                @Override
                public void run() {
                    // 检查Activity是否已销毁
                    if (isActivityDestroyed) {
                        return;
                    }

                    // 检查是否播放完成
                    if (duration > 0 && currentTime / duration * 100 >= 100) {
                        // 避免重复触发
                        if (!hasAutoPlayedNext) {
                            // The latch stays set until another chapter is started or onPause
                            // cancels the pending jump, so repeated end-of-video progress calls
                            // schedule only one next-chapter jump.
                            hasAutoPlayedNext = true;

                            // 显示提示
                            BaseUtils.toast(VideoChapterPlayJsonActivity.this,
                                    getString(R.string.v_play_next_str));

                            // 延迟1秒自动播放下一集
                            progressHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The jump runs one second after the toast, is dropped if the
                                    // activity is destroyed first, and is removed entirely by
                                    // onPause.
                                    if (isActivityDestroyed) {
                                        return;
                                    }
                                    playNextVideo();
                                }
                            }, 1000);
                        }
                    }
                }
            });
        }

        /**
         * The ended event only shows a toast and stops the poll; the move to the next chapter is
         * scheduled only from onProgress.
         */
        @android.webkit.JavascriptInterface
        public void onVideoEnded() {
            if (isActivityDestroyed) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 检查Activity是否已销毁
                    if (isActivityDestroyed) {
                        return;
                    }
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, R.string.v_play_completed_str);
                    // 停止进度监听
                    if (progressRunnable != null) {
                        progressHandler.removeCallbacks(progressRunnable);
                    }
                }
            });
        }

        /**
         * Pause and play events only show toasts and change no state.
         */
        @android.webkit.JavascriptInterface
        public void onVideoPause() {
            if (isActivityDestroyed) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 检查Activity是否已销毁
                    if (isActivityDestroyed) {
                        return;
                    }
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "视频暂停播放");
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void onVideoPlay() {
            if (isActivityDestroyed) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 检查Activity是否已销毁
                    if (isActivityDestroyed) {
                        return;
                    }
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "视频开始播放");
                }
            });
        }
    }

    /**
     * 播放下一集
     */
    private void playNextVideo() {
        // Advances from viewModel.postion to the next index. On the last chapter, for example
        // position 9 of 10, it only shows the all-completed toast. Nothing happens while the
        // course entity is null.
        if (viewModel.getJsonList().getValue() == null || viewModel.getJsonList().getValue().isEmpty()) {
            return;
        }

        // 获取当前播放位置
        int currentPos = viewModel.postion;
        int totalCount = viewModel.getJsonList().getValue().size();
        int nextPos = currentPos + 1;

        if (viewModel.entity != null) {
            // 播放下一集
            if (nextPos < totalCount) {
                playVideoAtPosition(nextPos);
            } else {
                BaseUtils.toastLong(this, R.string.v_play_all_completed_str);
            }
        }
    }

    /**
     * 播放指定位置的视频
     */
    private void playVideoAtPosition(int position) {
        // 1、还原上一条子集
        if (viewModel.getJsonList().getValue() != null && position >= 0 && position < viewModel.getJsonList().getValue().size()) {
            // Acts only when the position lies inside the list and differs from oldPostion, so
            // asking for the chapter already marked does nothing. It moves the play mark, clears
            // the end-of-video latch and saves the position for this course. The URL is loaded
            // only if canPlayClassDegreeVideo allows it.
            if (viewModel.oldPostion != position) {
                if (viewModel.oldPostion >= 0 && viewModel.oldPostion < viewModel.getJsonList().getValue().size()) {
                    viewModel.getJsonList().getValue().get(viewModel.oldPostion).setPlay(false);
                }
                viewModel.getJsonList().getValue().get(position).setPlay(true);

                // 记录播放位置
                viewModel.oldPostion = position;
                viewModel.postion = position;
                hasAutoPlayedNext = false;
                adapter.notifyDataSetChanged();

                //2、记录课程标题
                if (viewModel.entity != null) {
                    viewModel.setLearnedLastTimeCourseTitle(VideoChapterPlayJsonActivity.this, viewModel.entity.getObjectId(), position);
                    viewModel.getLearnedLastTimeCourseTitle().setValue(viewModel.getJsonList().getValue().get(position).getTitle());

                    // 3、检查课程权限
                    String title = viewModel.getJsonList().getValue().get(position).getTitle();
                    if (viewModel.canPlayClassDegreeVideo(VideoChapterPlayJsonActivity.this, position, title)) {
                        videoPlayer(viewModel.getJsonList().getValue().get(position).getUrl());
                    }
                }
            }
        }
    }

    /**
     * 将页面发送语音播放暂停的广播
     */
    private void sendVoicePause() {
        // 请求获取音频焦点
        AppAudioFocusManager.getInstance(this).requestAudioFocus("video");
        // 发送广播
        Intent intent = new Intent("broadcast_reading_play_pause");
        // Requests audio focus under the tag "video" and sends broadcast_reading_play_pause.
        // setPackage limits delivery to receivers in this app's package.
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);
    }

    // 添加更新学习人数的方法
    private void updateLearnCountSilent(ClassInfoEntity entity) {
        // Runs once for each successful course load, before the screen is set up. Its result is
        // only logged, so a failed update does not affect playback. For example, a fetched count
        // of 41 is logged as 42 on success.
        if (entity != null && entity.getObjectId() != null) {
            // 增加学习人数
            int currentLearnCount = entity.getLearnCount();
            // The count is raised by one locally, and the server adds one to its own count.
            // The three flags are set again with their current values so the update carries them
            // unchanged.
            int newLearnCount = currentLearnCount + 1;
            entity.setLearnCount(newLearnCount);
            entity.increment("learnCount");

            // 其他字段保持不变
            entity.setTingClass(entity.isTingClass());
            entity.setGone(entity.isGone());
            entity.setClassFree(entity.isClassFree());

            // 更新到Bmob数据库
            entity.update(new cn.bmob.v3.listener.UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        Logger.i("学习人数更新成功 - ObjectId: " + entity.getObjectId() + ", 新人数: " + newLearnCount);
                    } else {
                        Logger.i("学习人数更新失败 - ObjectId: " + entity.getObjectId() + ", 错误: " + e.getMessage() + ", 错误码: " + e.getErrorCode());
                    }
                }
            });
        }
    }

    /**
     * Shows the loading dialog, which stays until loadChapters' observer or an error path closes
     * it. A failure, or a result that is not a ClassInfoEntity, closes the dialog, shows a toast
     * and finishes. Only a proper entity goes on to the learn-count update and
     * initAfterDataLoaded.
     */
    private void loadClassInfoFromBmob(String objectId) {
        Logger.i("开始从Bmob获取课程数据，objectId: " + objectId);
        // 显示加载动画
        showLoadDialog();
        viewModel.getClassInfoFromBmob(this, objectId, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                if (data instanceof ClassInfoEntity) {
                    viewModel.entity = (ClassInfoEntity) data;
                    Logger.i("从Bmob获取课程数据成功: " + viewModel.entity.getClassTitle());

                    // 更新学习人数
                    updateLearnCountSilent(viewModel.entity);

                    // 重新初始化界面
                    initAfterDataLoaded();
                } else {
                    // 关闭加载动画
                    dismissLoadDialog();
                    Logger.i("从Bmob获取的数据类型不正确");
                    BaseUtils.toast(VideoChapterPlayJsonActivity.this, "课程数据格式错误");
                    finish();
                }
            }

            @Override
            public void getDataFail(String msg) {
                // 关闭加载动画
                dismissLoadDialog();
                Logger.i("从Bmob获取课程数据失败: " + msg);
                BaseUtils.toast(VideoChapterPlayJsonActivity.this, "获取课程数据失败: " + msg);
                finish();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // 添加空指针检查
        if (viewModel == null || viewModel.entity == null) {
            return;
        }

        // On return to this screen the stored last position is read again. If it differs from
        // oldPostion and lies inside the list, the play mark moves and initPlayer rebuilds the
        // player on that chapter. For example, a stored 4 with oldPostion 2 marks 4, unmarks 2 and
        // loads chapter 4; a stored value equal to oldPostion leaves the player as it is.
        int newPostion = viewModel.loadLeanedLastTimeCourseTitle(this, viewModel.entity.getObjectId());
        if (viewModel.oldPostion != newPostion && viewModel.getJsonList() != null &&
                viewModel.getJsonList().getValue() != null && !viewModel.getJsonList().getValue().isEmpty()) {
            if (newPostion != RecyclerView.NO_POSITION && newPostion < viewModel.getJsonList().getValue().size()) {
                viewModel.getLearnedLastTimeCourseTitle().setValue(viewModel.getJsonList().getValue().get(newPostion).getTitle());
                // 设置为播放
                viewModel.getJsonList().getValue().get(newPostion).setPlay(true);

                // 取消之前的播放
                if (viewModel.oldPostion >= 0 && viewModel.oldPostion < viewModel.getJsonList().getValue().size()) {
                    viewModel.getJsonList().getValue().get(viewModel.oldPostion).setPlay(false);
                }

                initPlayer(viewModel.getJsonList().getValue().get(newPostion).getUrl());
                viewModel.oldPostion = newPostion;
                viewModel.postion = newPostion;
                adapter.notifyDataSetChanged();
            }
        }
    }

}
