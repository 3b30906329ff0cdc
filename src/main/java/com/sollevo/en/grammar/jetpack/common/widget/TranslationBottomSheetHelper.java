/*
 * Builds a bottom sheet in code as a white column with rounded top corners: a handle strip, an
 * indeterminate progress bar and a clipped web container. It then loads the dictionary page for
 * the trimmed, URI-encoded word. When a page finishes loading, the progress bar is hidden and
 * TranslationInvoker is called with the view and URL. When the sheet is dismissed, the WebView is
 * stopped and destroyed before the optional callback runs. Every call builds a new dialog and
 * WebView, so nothing is shared between calls.
 */
package com.sollevo.en.grammar.jetpack.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

/**
 * Bottom sheet that shows a word's dictionary page in a WebView: a handle bar that closes the sheet,
 * a progress bar until the page has loaded, and the page with its top clipped off and its scroll
 * stopped short of the page footer (BottomClampedWebView).
 */
public final class TranslationBottomSheetHelper {

    /**
     * The word is appended after trimming and Uri.encode; a null word becomes an empty query
     * value.
     */
    static final String DICTIONARY_URL_PREFIX = "https://m.iciba.com/word?w=";
    /**
     * Fraction of screen height the sheet takes; for example, 2400 px gives 1560 px after
     * truncation.
     */
    private static final float SHEET_HEIGHT_RATIO = 0.65f;
    /**
     * The dp values here are multiplied by display density. At density 3.0 the handle is 120 px,
     * the top clip 249 px and the bottom clip 315 px.
     */
    private static final int HANDLE_HEIGHT_DP = 40;
    private static final int TOP_CLIP_DP = 83;
    private static final int BOTTOM_CLIP_DP = 105;

    private TranslationBottomSheetHelper() {
    }

    public static void show(Activity activity, String word) {
        show(activity, word, null);
    }

    /**
     * onDismiss, when given, runs once the sheet is closed, however it was closed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void show(Activity activity, String word, Runnable onDismiss) {
        // Returns before anything is built, so onDismiss is never run in this case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int sheetHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * SHEET_HEIGHT_RATIO);
        int handleHeight = (int) (HANDLE_HEIGHT_DP * density);
        int topClipPx = (int) (TOP_CLIP_DP * density);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only the top
        // corners are rounded, at 16 dp.
        background.setCornerRadii(new float[]{16 * density, 16 * density, 16 * density, 16 * density, 0, 0, 0, 0});
        root.setBackground(background);

        FrameLayout handle = new FrameLayout(activity);
        View bar = new View(activity);
        GradientDrawable barShape = new GradientDrawable();
        barShape.setColor(0x80888888);
        barShape.setCornerRadius(3 * density);
        bar.setBackground(barShape);
        // A 40 by 5 dp grey pill centred in the handle strip.
        handle.addView(bar, new FrameLayout.LayoutParams((int) (40 * density), (int) (5 * density), Gravity.CENTER));
        // The whole handle strip, not just the pill, is the click target.
        handle.setOnClickListener(new ClickDispatcher(dialog, 0));
        root.addView(handle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, handleHeight));

        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The page is made taller than its container by topClipPx and shifted up by as much, so
        // the page's own header stays out of sight.
        FrameLayout webContainer = new FrameLayout(activity);
        webContainer.setClipChildren(true);
        // Example: 1560 − 120 = 1440 px. The web view is then 1440 + 249 = 1689 px tall and starts
        // 249 px above the container.
        int containerHeight = sheetHeight - handleHeight;
        final BottomClampedWebView webView = new BottomClampedWebView(activity, (int) (BOTTOM_CLIP_DP * density));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebChromeClient(new WebChromeClient());
        final TranslationInvoker onPageLoaded = new TranslationInvoker();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one load, for example on redirects.
                // Hiding the bar again does nothing, but the invoker runs on every call.
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                onPageLoaded.invoke(view, url);
            }
        });
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight + topClipPx);
        webParams.topMargin = -topClipPx;
        webContainer.addView(webView, webParams);
        // Height 0 with weight 1 gives the container the space left after the handle and progress
        // bar. While the bar shows, the container is shorter than containerHeight and clips the
        // web view's bottom too.
        root.addView(webContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight));
        // Skipping the collapsed state, the sheet opens fully expanded and a drag down hides it
        // instead of stopping at a peek height.
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Runs on every kind of close, whether dragged away, back pressed, touch outside or
        // dismiss().
        dialog.setOnDismissListener(d -> {
            webView.stopLoading();
            // After destroy the WebView cannot be used again, which is why each show builds a new
            // one.
            webView.destroy();
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
        // Loading starts before the dialog is shown.
        webView.loadUrl(DICTIONARY_URL_PREFIX + Uri.encode(word == null ? "" : word.trim()));
        dialog.show();
    }

    /**
     * Click on the handle bar.
     */
    public static void dismissDialog(BottomSheetDialog dialog, View view) {
        // The view argument is not used. Dismissing triggers the dismiss listener set in show,
        // which destroys the WebView.
        dialog.dismiss();
    }

    /**
     * Called when a page has loaded: the scroll limit is set again for the page's real height.
     */
    public static Unit clampWebScroll(WebView webView, String url) {
        // Any other WebView type is left as is.
        if (webView instanceof BottomClampedWebView) {
            ((BottomClampedWebView) webView).clampScrollAfterLayout();
        }
        // Returns Unit.INSTANCE so the method fits a Kotlin function type that returns Unit.
        return Unit.INSTANCE;
    }
}
