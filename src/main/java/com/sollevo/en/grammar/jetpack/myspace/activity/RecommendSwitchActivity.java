/*
 * Shows one on/off button for the recommendation setting, stored as the boolean "recommend_switch"
 * in shared preferences with a default of on. initView reads the stored value into isOpen and sets
 * the button's text, background and text colour to match. Each click writes the opposite of isOpen
 * and runs initView again, so the button and isOpen follow the new value.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

public class RecommendSwitchActivity extends BaseActivity {
    TextView switchBtn;
    boolean isOpen;
    PubTitleBar pubTitleBar;

    /**
     * Static route back into initView, used by the click handler to reread the setting and redraw.
     */
    public static void refreshSwitchView(RecommendSwitchActivity activity) {
        activity.initView();
    }

    private void initView() {
        // A missing key counts as on.
        isOpen = SharedPreferencesUtil.getBoolean(RecommendSwitchActivity.this, "recommend_switch", true);
        if (isOpen) {
            switchBtn.setText(getString(R.string.recommend_switch_open));
            switchBtn.setBackgroundResource(R.drawable.shape_recommend_switch_on_bg);
            switchBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            switchBtn.setText(getString(R.string.recommend_switch_close));
            switchBtn.setBackgroundResource(R.drawable.shape_recommend_switch_off_bg);
            switchBtn.setTextColor(ContextCompat.getColor(this, R.color.myspace_text_secondary));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_switch_j);
        switchBtn = findViewById(R.id.switch_btn);
        pubTitleBar = findViewById(R.id.pub_title_bar);
        WhiteStatusBarHelper.apply(this, findViewById(R.id.title_bar_container));
        pubTitleBar.setActivity(RecommendSwitchActivity.this);
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the inverse of the value read by the last initView, so isOpen must be
                // current before any click.
                SharedPreferencesUtil.putBoolean(RecommendSwitchActivity.this, "recommend_switch", !isOpen);
                RecommendSwitchActivity.refreshSwitchView(RecommendSwitchActivity.this);
            }
        });

        // First draw of the button from the stored value; switchBtn must be bound above.
        initView();
    }
}
