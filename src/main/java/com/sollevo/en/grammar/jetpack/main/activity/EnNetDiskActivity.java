/*
 * Builds a page with a link that can be opened or copied, plus a column of images, all driven by
 * two SettParam records fetched by fixed keys through ComBusinessUtils. initView fills the texts
 * and replaces the default url when its record exists, then wires two click handlers that read url
 * at click time rather than at setup. loadImages splits one pipe-separated setting into image
 * addresses and adds a full-width ImageView per address to imagesLayout.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityEnNetDiskBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.utils.GlideUtils;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;

public class EnNetDiskActivity extends BaseActivity {
    ActivityEnNetDiskBinding binding;
    /**
     * Default link, used only when the settings record below is missing; both click handlers read
     * this field when clicked.
     */
    String url="https://pan.quark.cn/s/example0000";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_en_net_disk);
        binding.pubTitleBar.setActivity(this);
        initView();
        loadImages();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28; at
     * density 3.0, 10 dp gives 30.5, truncated to 30.
     */
    private int dp2px(int dp){
        float density=getResources().getDisplayMetrics().density;
        return (int)(dp*density+0.5f);
    }

    private void initView() {
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("31F9u558");
        if(settParam!=null){
            binding.netDiskTitleText.setText(settParam.getSettOne());
            binding.netDiskDesText.setText(settParam.getSettTwo());
            binding.clickNetDiskUrl.setText(settParam.getSettThree());
            binding.netDiskTipText.setText(settParam.getSettFive());
            // settFour replaces the default link even when it is empty; the copy handler then
            // falls back to the label text.
            url=settParam.getSettFour();
        }
        binding.clickNetDiskUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // resolveActivity returns null when no installed app can handle the link, so the
                // click does nothing instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // A chooser asks the user to pick a browser on every click instead of using a
                    // saved default.
                    Intent chooser = Intent.createChooser(intent, "请选择浏览器打开");
                    EnNetDiskActivity.this.startActivity(chooser);
                }
            }
        });
        binding.copyNetDiskUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a null or empty url, the text shown on the link label is copied instead.
                String finalUrl = TextUtils.isEmpty(url)?binding.clickNetDiskUrl.getText().toString():url;
                ClipboardManager clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // If the clipboard service is unavailable, nothing is copied and no success toast
                // appears.
                if(clipboard!=null){
                    ClipData clip= ClipData.newPlainText("net_disk_url",finalUrl);
                    clipboard.setPrimaryClip(clip);
                    BaseUtils.toast(EnNetDiskActivity.this,"复制成功");
                }
            }
        });
    }

    private void loadImages() {
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("06eed6c99d");
        // No images are added when the record or its settFour value is missing or empty.
        if(settParam==null|| TextUtils.isEmpty(settParam.getSettFour()))return;
        String src = settParam.getSettFour();
        // split takes a regex, so the pipe is escaped; "a|b|" gives two entries because trailing
        // empty strings are dropped, while "a||b" keeps an empty middle entry that still gets an
        // ImageView.
        String[] array = src.split("\\|");
        if(array!=null&&array.length>0){
            for(String urlAny:array){
                ImageView img = new ImageView(EnNetDiskActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Leaves a 10 dp gap below each image.
                layoutParams.bottomMargin = dp2px(10);
                img.setLayoutParams(layoutParams);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                // adjustViewBounds lets the wrap_content height follow the image's aspect ratio at
                // full width.
                img.setAdjustViewBounds(true);
                // The same settFive value of the record is passed with every address; how it is
                // used is decided inside glideImgWhStr.
                GlideUtils.getInstance().glideImgWhStr(this, img, urlAny,settParam.getSettFive());
                binding.imagesLayout.addView(img);
            }
        }
    }
}
