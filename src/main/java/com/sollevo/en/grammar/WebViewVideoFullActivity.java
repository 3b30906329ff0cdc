/*
 * onCreate makes the window full screen, landscape and kept awake, then reads the url and shows
 * one of two players while hiding the other's view. Which player is live is known only through
 * mAgentWeb: it is set for AgentWeb and stays null for X5. onPause, onResume and onDestroy route
 * their lifecycle call by that null check.
 */
package com.sollevo.en.grammar;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.databinding.ActivityWebViewVideoFullJBinding;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.tencent.smtt.sdk.WebSettings;

/**
 * A grammar topic's video in full screen (extra WebViewVideoFullActivity_url), in the web player
 * that SP video_play_jump_type picks, like GraContentActivity: Tencent X5 for "player_tencentx5",
 * AgentWeb otherwise.
 */
public class WebViewVideoFullActivity extends AppCompatActivity {

    ActivityWebViewVideoFullJBinding binding;
    AgentWeb mAgentWeb;
    String playerSelectType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SENSOR_LANDSCAPE lets the sensor choose either landscape side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding = ActivityWebViewVideoFullJBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("WebViewVideoFullActivity_url");
        if (TextUtils.isEmpty(url)) {
            BaseUtils.toast(this, getResources().getString(R.string.toast_back_retry));
            // Returns before either player is set up. The lifecycle methods then take the X5
            // branch, because binding is set and mAgentWeb is null.
            return;
        }
        // Any value other than "player_tencentx5" picks AgentWeb, including the default
        // "player_agentweb" used when the key is unset.
        playerSelectType = SharedPreferencesUtil.getString(this, "video_play_jump_type", "player_agentweb");
        if ("player_tencentx5".equals(playerSelectType)) {
            binding.tencentWebview.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
            // JavaScript is on for the page's video player. A wide viewport with overview mode
            // fits the page to the screen width.
            WebSettings settings = binding.tencentWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("utf-8");
            // With a WebViewClient set, navigations load inside this view rather than being handed
            // to another app.
            binding.tencentWebview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
            binding.tencentWebview.loadUrl(url);
        } else {
            binding.tencentWebview.setVisibility(View.GONE);
            binding.videoLayout.setVisibility(View.VISIBLE);
            // -1 by -1 is MATCH_PARENT in both directions, so the AgentWeb view fills videoLayout.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.videoLayout, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A non-null mAgentWeb means the AgentWeb branch ran; otherwise the X5 view gets the call.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onPause();
        } else if (binding != null) {
            binding.tencentWebview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onResume();
        } else if (binding != null) {
            binding.tencentWebview.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the keep-awake flag that onCreate added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        } else if (binding != null) {
            binding.tencentWebview.destroy();
        }
        super.onDestroy();
    }
}
