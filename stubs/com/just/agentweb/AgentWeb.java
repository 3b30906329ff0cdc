/* Stand-in for AgentWeb (not served): a WebView, with an optional top progress bar, added to the caller's parent view. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Built with AgentWeb.with(activity).setAgentWebParent(parent, params), then useDefaultIndicator()
 * or closeIndicator(), createAgentWeb(), ready(), and get() or go(url). The WebView runs
 * JavaScript, keeps DOM storage and opens links inside itself.
 */
public class AgentWeb {
    private final WebView webView;
    /** What was added to the parent: the WebView itself, or a frame holding it and the indicator. */
    private final View root;
    private boolean destroyed;

    private AgentWeb(Activity activity, boolean indicator) {
        webView = new WebView(activity);
        configure(webView);
        if (indicator) {
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
            root = frame;
        } else {
            root = webView;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps every link, whatever its scheme, inside this WebView;
        // AgentWeb's own default client instead passes links such as tel: or intent: to other
        // apps.
        webView.setWebViewClient(new WebViewClient());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView, root);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(this);
    }

    public AgentWeb clearWebCache() {
        if (!destroyed) {
            webView.clearCache(true);
        }
        return this;
    }

    /** Stops the page, takes the view out of its parent and destroys the WebView, once. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        webView.stopLoading();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder, true);
        }

        public CommonBuilder closeIndicator() {
            return new CommonBuilder(builder, false);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder builder;
        private final boolean indicator;

        CommonBuilder(AgentBuilder builder, boolean indicator) {
            this.builder = builder;
            this.indicator = indicator;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder.activity, indicator), builder);
        }
    }

    /** A built AgentWeb that ready() puts into its parent. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final AgentBuilder builder;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb, AgentBuilder builder) {
            this.agentWeb = agentWeb;
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                ready = true;
                if (builder.params != null) {
                    builder.parent.addView(agentWeb.root, builder.params);
                } else {
                    builder.parent.addView(agentWeb.root);
                }
            }
            return this;
        }

        public AgentWeb get() {
            ready();
            return agentWeb;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    public static class WebCreator {
        private final WebView webView;
        private final View root;

        WebCreator(WebView webView, View root) {
            this.webView = webView;
            this.root = root;
        }

        public WebView getWebView() {
            return webView;
        }

        /** The view that was added to the parent. */
        public View getWebParentLayout() {
            return root;
        }
    }

    public static class WebLifeCycle {
        private final AgentWeb agentWeb;

        WebLifeCycle(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public void onDestroy() {
            agentWeb.destroy();
        }
    }
}
