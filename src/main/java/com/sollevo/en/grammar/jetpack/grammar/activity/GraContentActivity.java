/*
 * Displays one grammar knowledge item: a content list from the view model, an optional video in an
 * embedded web player, and an optional banner ad. onCreate binds the view model and styles the
 * status bar, then reads the intent extras and records the visit. It wires the list, refresh and
 * click listeners and picks the web player. Data loads only after that, because loadData's success
 * path needs both videoUrl and the chosen player. Observed lists reach the adapter through
 * submitContentList, and onDestroy releases the banner ad and the web players.
 */
package com.sollevo.en.grammar.jetpack.grammar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.b_2;
import com.bytedance.sdk.openadsdk.g0;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.q_2;
import com.bytedance.sdk.openadsdk.r;
import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebViewVideoFullActivity;
import com.sollevo.en.grammar.databinding.ActivityGraKnowledgeContentBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComMethod;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.jetpack.grammar.adapter.GraKnowContentAdapter;
import com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraKnowContentViewModel;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GraContentActivity extends BaseActivity {
    private g0 mBannerAd;
    private ActivityGraKnowledgeContentBinding binding;
    private GraKnowContentViewModel viewModel;
    GraKnowContentAdapter adapter;
    String objectId;
    String title;
    String videoUrl;
    AgentWeb mAgentWeb;
    String playerSelectType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gra_knowledge_content);
        // NewInstanceFactory builds the view model through its no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(GraKnowContentViewModel.class);
        binding.setModel(viewModel);
        binding.setLifecycleOwner(this);
        applyWhiteStatusBarTheme();
        getIntents();
        initView();
        initPlayer();
        loadData();
    }
    /**
     * Makes the status bar white with dark icons on Android 11 and later, and pushes the title bar
     * below it by setting its top padding to the status bar height; existing top padding is
     * replaced.
     */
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
     * Returns the platform status_bar_height dimension in pixels, or 0 if the resource id is not
     * found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    private void getIntents() {
        title=getIntent().getStringExtra("GraContentActivity_title");
        objectId=getIntent().getStringExtra("GraContentActivity_objectId");
        videoUrl=getIntent().getStringExtra("GraContentActivity_video_url");
        // Each opening adds one to a per-item counter keyed by object id, so
        // reading_knowledge_num_42 goes from 3 to 4; with no id extra, the key ends in "null".
        int reading_knowledge_num = SharedPreferencesUtil.getInt(this, "reading_knowledge_num_"+objectId, 0);
        SharedPreferencesUtil.putInt(this, "reading_knowledge_num_"+objectId, reading_knowledge_num+1);
        //保存学习记录到本地
        ArrayList<String> itemData = new ArrayList<>();
        itemData.add(objectId);
        itemData.add(title);
        itemData.add(videoUrl);
        ComStaticDefin.isLearned=true;
        SharedPreferencesUtil.putArrayList(this, "gra_learn_history", itemData);
    }


    /**
     * Shows a loading dialog and asks the view model for the list; both the success and the
     * failure callback dismiss the dialog. The video is handled only on success and only when a
     * URL was passed in.
     */
    private void loadData() {
        showLoadDialog();
        viewModel.getGraKnowContentListFromRepository(this, objectId, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                dismissLoadDialog();
                if (!TextUtils.isEmpty(videoUrl)){
                    // The full-screen button later reads this stored URL; when no video URL was
                    // passed, this activity never sets it.
                    viewModel.videoUrl.setValue(videoUrl);
                    loadUrl(videoUrl);
                }
            }
            @Override
            public void getDataFail(String error) {
                dismissLoadDialog();
            }
        });
        //按广告策略决定是否加载横幅广告
        if (AdVipPolicy.shouldShowBannerAd()) {
            loadBannerAd(this);
        }
    }
    private void initView() {
        binding.pubTitleBar.setActivity(this);
        binding.pubTitleBar.setTitle(title);
        adapter = new GraKnowContentAdapter(this);
        binding.grammarRecyclerview.setAdapter(adapter);
        // Observing with the activity as owner stops list updates once the activity is destroyed.
        viewModel.getGraKnowContentList().observe(this, new ActivityListObserver(this, 0));//提交数据到适配器中显示
        // Messages from the view model are shown as toasts while the activity is active.
        viewModel.getToastMessage().observe(this,data -> {
            BaseUtils.toast(GraContentActivity.this,data);
        });

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Load-more is switched off, so only pull-to-refresh is handled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A null or empty list triggers a full reload and keeps the refresh indicator for
                // 2000 ms; a filled list is not reloaded, and the indicator closes after 500 ms.
                if (adapter.getCurrentList() == null||adapter.getCurrentList().size()==0){
                    loadData();//列表为空时重新加载数据
                    binding.refreshLayout.finishRefresh(2000);
                }else {
                    binding.refreshLayout.finishRefresh(500);
                }
            }
        });

        // Opens the full-screen player with the URL held in the view model, which is null if no
        // video URL reached it.
        binding.fullVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GraContentActivity.this, WebViewVideoFullActivity.class);
                // 将当前页面的某些数据传递到第二个页面
                intent.putExtra("WebViewVideoFullActivity_url", viewModel.getVideoUrl().getValue()); // 添加参数
                // 启动第二个页面
                startActivity(intent);
            }
        });

        binding.graFeedbackErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComMethod.getInstance().showOnlieKefu(GraContentActivity.this);
            }
        });

    }

    private void submitListToAdapter(List dataBeans) {
        adapter.submitList(dataBeans);
    }

    /** Hands a content list to the activity's adapter; called by ActivityListObserver (kind 0). */
    public static void submitContentList(GraContentActivity activity, List dataBeans) {
        activity.submitListToAdapter(dataBeans);
    }
    /**
     * The player type comes from the video_play_jump_type preference, with player_agentweb as the
     * default. Any value other than player_tencentx5 selects AgentWeb. Only the chosen view is
     * made visible, and mAgentWeb stays null on the X5 path. loadUrl branches on the same value,
     * so it never uses that null field.
     */
    private void initPlayer() {
        playerSelectType = SharedPreferencesUtil.getString(this, "video_play_jump_type", "player_agentweb");
        if (playerSelectType.equals("player_tencentx5")){
            binding.tencentWebview.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
            // The X5 settings enable JavaScript, plugins, file access and automatic windows, fit
            // wide pages to the screen, and load from cache before the network.
            WebSettings settings = binding.tencentWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setPluginsEnabled(true); // 是否使用插件
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置在加载webview时，缓存加载方式
            settings.setAllowFileAccess(true); // 设置是否允许访问文件数据
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadsImagesAutomatically(true); // 设置是否自动加载图片
            settings.setDefaultTextEncodingName("utf-8"); // 设置默认编码
        }else {
            binding.tencentWebview.setVisibility(View.GONE);
            binding.videoLayout.setVisibility(View.VISIBLE);
            // AgentWeb creates its own web view inside videoLayout, filling it in both directions,
            // and shows its default progress indicator.
            mAgentWeb = AgentWeb.with(this)//传入Activity
                    .setAgentWebParent(binding.videoLayout,new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .get();
        }
    }
    private void loadUrl(String videoUrl) {
        // Audio focus is requested under the grammar_video tag before either player starts
        // loading.
        AppAudioFocusManager.getInstance(this).requestAudioFocus("grammar_video");
        if (playerSelectType.equals("player_tencentx5")){
            binding.tencentWebview.getSettings().setJavaScriptEnabled(true); // 设置是否启用了JavaScript
            binding.tencentWebview.loadUrl(videoUrl);
            binding.tencentWebview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
        }else {
            mAgentWeb.getUrlLoader().loadUrl(videoUrl);
        }
    }
    /**
     * Fills a new b_2 object field by field, sizing it from the screen width stored in
     * App.app.width.
     */
    private b_2 buildBannerAdslot() {
        int width = App.app.width;
        final b_2 adSlot = new b_2();
        adSlot.a = "YOUR_BANNER_CODE_ID"; // 广告位id
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        // 图片宽高
        adSlot.b = width;
        // The value set after the width is the width scaled by 45/300 with integer division; a
        // width of 1080 gives 1080 * 45 / 300 = 162.
        adSlot.c = width * 45 / 300;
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
        adSlot.u = TTAdLoadType.UNKNOWN; // 广告加载类型
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = null;
        return adSlot;
    }
    /**
     * The load is asynchronous, so nothing appears until the success callback runs. Errors are
     * ignored and leave the ad container empty.
     */
    private void loadBannerAd(Activity act) {
        Activity activity = act;
        b_2 adSlot = buildBannerAdslot();
        r.b_2.a.ix().createAdNative(act).loadBannerExpressAd(adSlot, new q_2.f() {
            @Override
            public void onError(int code, String message) {
            }
            @Override
            public void onNativeExpressAdLoad(List<g0> ads) {
                // A null or empty result is dropped; otherwise only the first ad is kept in
                // mBannerAd so onDestroy can release it, and it is shown in containerAd.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                mBannerAd = ads.get(0);
                showBannerView(activity, mBannerAd, binding.containerAd);
            }
        });
    }
    /**
     * Returns early on a null ad or container. Otherwise it registers the interaction and dislike
     * callbacks, then replaces the container's contents with the ad's view when one exists.
     */
    private void showBannerView(Activity act, g0 gromoreAd, ViewGroup container) {
        if (gromoreAd == null || container == null) {
            return;
        }
        gromoreAd.setExpressInteractionListener(new g0.b_2() {
            @Override
            public void onAdClicked(View view, int type) {
            }
            @Override
            public void onAdShow(View view, int type) {
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
        });

        /**
         * dislike设置
         */
        gromoreAd.setDislikeCallback(act, new n.a_2() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike option clears the container, which hides the banner.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
        // The container is cleared before adding, so a repeated load leaves only the newest ad
        // view.
        View expressAdView = gromoreAd.getExpressAdView();
        if (expressAdView != null) {
            container.removeAllViews();
            container.addView(expressAdView);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed and nulled before super.onDestroy, and the web players are
        // released after it.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
        // AgentWeb exists only when the default player was chosen; its cache is cleared before its
        // web lifecycle ends.
        if (mAgentWeb!=null){
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // The X5 view is destroyed whenever the binding holds it, even when the AgentWeb player
        // was the one used.
        if (binding.tencentWebview!=null){
            binding.tencentWebview.destroy();
        }
    }
}
