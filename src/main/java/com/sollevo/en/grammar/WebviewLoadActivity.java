/*
 * onCreate sets the title from its extra and loads the url extra into an AgentWeb view that fills
 * webParentLayout. onDestroy hands the page's teardown to AgentWeb's lifecycle before the
 * activity's own.
 */
package com.sollevo.en.grammar;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.databinding.ActivityWebviewLoadJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;

/**
 * A web page under a title bar: the agreement and policy pages, help and promotion links.
 * Extras: intent_title, intent_url.
 */
public class WebviewLoadActivity extends BaseActivity {

    ActivityWebviewLoadJBinding binding;
    AgentWeb agentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewLoadJBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing intent_title passes null, which a TextView shows as empty text.
        binding.contentTitleText.setText(getIntent().getStringExtra("intent_title"));
        binding.backBtn.setOnClickListener(v -> finish());
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webParentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("intent_url"));
    }

    @Override
    public void onDestroy() {
        // agentWeb is always set by onCreate, which runs before this method.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
