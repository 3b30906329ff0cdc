/*
 * An image banner whose items use a rounded-image layout. getItemLayoutId and getImageViewId tell
 * the base banner which layout to inflate for each item and which view inside it receives the
 * image. getItemWidth then narrows every item by the page margin on both sides.
 */
package com.sollevo.en.grammar.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sollevo.en.grammar.R;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseImageBanner;

public class RadiusImageBanner extends BaseImageBanner<RadiusImageBanner> {
    @Override
    public int getItemLayoutId() {
        return R.layout.xui_adapter_radius_image;
    }

    @Override
    public int getImageViewId() {
        return R.id.riv;
    }

    public RadiusImageBanner(Context context) {
        super(context);
    }

    public RadiusImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For example, a base width of 1080px and a margin of 48px give 1080 − 96 = 984px.
     */
    @Override
    public int getItemWidth() {
        // 获取资源文件中的margin值
        int margin = getResources().getDimensionPixelSize(R.dimen.ds_page_margin);

        // 计算图片宽度：原始宽度减去两边间距
        return super.getItemWidth() - 2 * margin;
    }
}
