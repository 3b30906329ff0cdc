/*
 * Shows an image loaded from a SettParam value, plus a button that copies another SettParam value
 * to the clipboard and then tries to open an app by a fixed package name. When the copy succeeds,
 * the current date is stored in SharedPreferences under shared_per_zfb_hb_day and the dialog
 * closes. Views are looked up in onCreate, so the image and both buttons are set up only once the
 * dialog is created.
 */
package com.sollevo.en.grammar.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.xuexiang.xutil.XUtil;

public class ZfbHbDialog extends Dialog {
    Context context;
    private Button back_btn;
    private Button zfb_hb_btn;
    private ImageView zfb_hb_img_view;
    SettParam settParam;

    /**
     * The SettParam is kept for the click handler and the image load, both of which read it after
     * onCreate.
     */
    public ZfbHbDialog(@NonNull final Context context, int themeResId, SettParam settParam) {
        super(context, themeResId);
        this.context = context;
        this.settParam = settParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zfb_hb_dialog_j);
        // initView must run before loadImage, which draws into zfb_hb_img_view.
        initView();
        loadImage();
    }

    private void initView() {
        zfb_hb_img_view = findViewById(R.id.zfb_hb_img_view);
        zfb_hb_btn = findViewById(R.id.zfb_hb_btn);
        back_btn = findViewById(R.id.back_btn);

        zfb_hb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy result decides everything: if copyText returns false the dialog stays
                // open and nothing is launched or saved.
                boolean flag = BaseUtils.copyText(context, settParam.getSettFour());
                if (flag) {
                    BaseUtils.toast(context, R.string.zfb_hb_go_app);

                    final PackageManager packageManager = XUtil.getPackageManager();
                    Intent intent = new Intent();
                    // A null launch intent means no app with that package is installed, which gets
                    // a long toast instead of a launch.
                    intent = packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    if (null == intent) {
                        BaseUtils.toastLong(context, "未安装");
                    } else {
                        context.startActivity(intent);
                    }

                    // The date is recorded and the dialog closed whether or not the app could be
                    // launched.
                    String day = BaseUtils.getCurrentDate();
                    SharedPreferencesUtil.putString(context, "shared_per_zfb_hb_day", day);
                    ZfbHbDialog.this.dismiss();
                }
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZfbHbDialog.this.dismiss();
            }
        });
    }

    private void loadImage() {
        settParam.getSettThree().split("|");

        RequestBuilder<Drawable> options = Glide.with(context).load(settParam.getSettTwo());

        // Width is the stored screen width minus 200 px, and height keeps an 800:1164 ratio, e.g.
        // 1080 gives 880 and 880*1164/800 = 1280 after integer division.
        int width = App.app.width - 200;
        int height = width * 1164 / 800;
        // The translucence drawable shows until the image finishes loading.
        options.override(width, height).placeholder(R.drawable.translucence).into(zfb_hb_img_view);
    }
}
