/*
 * Shows a screen with a title bar whose single action opens the record-query web page. onCreate
 * binds the layout, attaches a ClickProxy, and applies the white status-bar styling to the title
 * container before the title bar receives this activity.
 */
package com.sollevo.en.grammar.jetpack.myspace.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.ActivityBeianBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;

public class BeianActivity extends BaseActivity {

    ActivityBeianBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_beian);
        binding.setClick(new ClickProxy());
        binding.setLifecycleOwner(this);
        WhiteStatusBarHelper.apply(this,binding.titleBarContainer);
        binding.pubTitleBar.setActivity(this);
    }

    public class ClickProxy{

        //点击 - 查询备案
        public void clickBeianQuery(){
                // WebviewLoadActivity receives the page title and address under the keys
                // "intent_title" and "intent_url", the same pair AboutUsActivity.clickBeian sends.
                Intent intent = new Intent(BeianActivity.this, WebviewLoadActivity.class);
                intent.putExtra("intent_title",BeianActivity.this.getString(R.string.beian_query_title));
                intent.putExtra("intent_url","https://beian.miit.gov.cn");
                BeianActivity.this.startActivity(intent);
        }

    }

}
