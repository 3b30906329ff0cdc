/*
 * Shows a web page in an AgentWeb view under a title bar, and takes both the title and the address
 * from the launching intent's extras. onCreate reads the extras first, then sets the title and
 * finds the parent layout, and only then builds the web view and loads the address. The search
 * button starts another instance of this same activity with a translation title and a fixed
 * dictionary address, stacking it on top.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;

// 查词网页
public class WordSearchWebActivity extends BaseActivity {

    AgentWeb preAgentWeb;
    LinearLayout web_parent_layout;
    Button search_btn;
    TextView content_title_text;

    String title;
    String url;

    /**
     * Extra keys for the title and the address; a missing extra leaves the matching field null.
     */
    public static final String intent_title = "intent_title";
    public static final String intent_url = "intent_url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_word_search_web);
        getIntents();
        initView();
        loadUrl(url);
    }

    private void getIntents() {
        title = getIntent().getStringExtra(intent_title);
        url = getIntent().getStringExtra(intent_url);
    }

    private void initView() {
        search_btn = findViewById(R.id.search_btn);
        content_title_text = findViewById(R.id.content_title_text);
        content_title_text.setText(title);
        web_parent_layout = findViewById(R.id.web_parent_layout);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(WordSearchWebActivity.this, WordSearchWebActivity.class);
                searchIntent.putExtra(WordSearchWebActivity.intent_title, getString(R.string.search_translate_str));
                searchIntent.putExtra(WordSearchWebActivity.intent_url, "https://m.iciba.com/a");
                startActivity(searchIntent);
            }
        });
    }

    private void loadUrl(String url) {
        // -1 is MATCH_PARENT for both dimensions, so the web view fills web_parent_layout, and the
        // default progress indicator is shown while the page loads.
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web_parent_layout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web cache is cleared before the AgentWeb lifecycle is destroyed; both steps are
        // skipped if loadUrl never ran.
        if(preAgentWeb!=null){
            preAgentWeb.clearWebCache();
            preAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

}
