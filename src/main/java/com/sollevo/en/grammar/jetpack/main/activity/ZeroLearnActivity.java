/*
 * Loads a learning page whose address and title come from a stored setting into a WebView that
 * clamps its bottom scrolling, and offers a button that opens the course list. If the setting is
 * missing or its address is empty, onCreate shows an error toast and finishes before any web view
 * is created. When a page finishes, the loading dialog is dismissed, a script asks the page to
 * re-run its mobile screen fitting, and the bottom scroll is clamped several times while the
 * layout settles. The lifecycle callbacks pause, resume and finally tear down the web view.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.widget.BottomClampedWebView;
import com.sollevo.en.grammar.jetpack.courses.activity.CourseListActivity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.DensityUtils;

public class ZeroLearnActivity extends BaseActivity {

    TextView content_title_text;
    FrameLayout web_parent_layout;
    BottomClampedWebView webView;

    /**
     * Passed to CourseListActivity as the CourseListActivity_sett extra when the start button is
     * pressed.
     */
    private static final String COURSE_SETT_PARAM = "settThree";
    /**
     * Converted to pixels and given to BottomClampedWebView as the amount to clip at the bottom.
     */
    private static final int WEB_BOTTOM_CLIP_DP = 120;

    String url;
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_zero_learn_j);

        initView();
        loadLearnData();
        // loadLearnData resets url to an empty string first, so a missing setting, an empty
        // address and a null address all end here.
        if (TextUtils.isEmpty(url)) {
            BaseUtils.toast(this, getString(R.string.toast_init_data_error));
            finish();
            return;
        }

        // The title keeps its layout text when the setting provides none.
        if (!TextUtils.isEmpty(title)) {
            content_title_text.setText(title);
        }

        loadUrl(url);
    }

    private void initView() {
        content_title_text = findViewById(R.id.content_title_text);
        web_parent_layout = findViewById(R.id.web_parent_layout);
        Button startCourseBtn = findViewById(R.id.start_course_btn);
        startCourseBtn.setOnClickListener(v -> startCourseListActivity());
    }

    private void startCourseListActivity() {
        Intent intent = new Intent(this, CourseListActivity.class);
        intent.putExtra("CourseListActivity_sett", COURSE_SETT_PARAM);
        startActivity(intent);
    }

    private void loadLearnData() {
        // Cleared before the lookup so that no earlier value survives; title is set only when the
        // setting exists.
        url = "";

        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("unDiLLLf");
        if(null != settParam){
            url = settParam.getSettSix();
            title = settParam.getSettThree();
        }
    }

    private void loadUrl(String url) {
        int clipPx = DensityUtils.dp2px(this, WEB_BOTTOM_CLIP_DP);
        webView = new BottomClampedWebView(this, clipPx);
        configureWebView(webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadDialog();
                adaptWezhanMobilePage(view);
                scheduleBottomScrollClamp(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors dismiss the dialog; a failed subresource leaves it open
                // until onPageFinished.
                if (request != null && request.isForMainFrame()) {
                    dismissLoadDialog();
                }
            }
        });
        web_parent_layout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // The dialog opens right before loading and is closed by onPageFinished or by a main-frame
        // error.
        showLoadDialog(getString(R.string.loading));
        webView.loadUrl(url);
    }

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // Caching is off, so each visit fetches the page again, and mixed content is always
        // allowed, so http resources load inside an https page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        // An initial scale of 0 leaves the starting zoom to the WebView default.
        webView.setInitialScale(0);
        webView.setBackgroundColor(Color.WHITE);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    private void adaptWezhanMobilePage(WebView webView) {
        // The script calls mobileUtil.fixScreen(true) when the page defines it and fires a resize
        // event: at once, again after 300 ms and after 1000 ms, and once more on the window load
        // event.
        String js = "(function(){" +
            "function adapt(){" +
            "if(window.mobileUtil&&typeof mobileUtil.fixScreen==='function'){" +
            "mobileUtil.fixScreen(true);" +
            "}" +
            "window.dispatchEvent(new Event('resize'));" +
            "}" +
            "adapt();" +
            "setTimeout(adapt,300);" +
            "setTimeout(adapt,1000);" +
            "window.addEventListener('load',adapt);" +
            "})();";
        webView.evaluateJavascript(js, null);
    }

    // 页面布局可能多次变化，立即及延时多次修正底部滚动位置
    private void scheduleBottomScrollClamp(WebView webView) {
        // The clamp runs immediately and then 300, 1000 and 1500 ms later through the view's
        // message queue.
        Runnable clampTask = () -> clampWebViewScroll(webView);
        clampTask.run();
        webView.postDelayed(clampTask, 300L);
        webView.postDelayed(clampTask, 1000L);
        webView.postDelayed(clampTask, 1500L);
    }

    /**
     * Only a BottomClampedWebView is clamped; any other WebView is left alone.
     */
    private static void clampWebViewScroll(WebView webView) {
        if (webView instanceof BottomClampedWebView) {
            ((BottomClampedWebView) webView).clampScrollAfterLayout();
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed first. The web view then stops loading, loads a blank page and
        // is destroyed, and the field is nulled so that later onPause or onResume calls skip it.
        dismissLoadDialog();
        if (webView != null) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
