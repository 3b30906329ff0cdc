/*
 * Stand-in for XUI (com.xuexiang.xui, not served by any registry): a banner whose pages are inflated
 * from getItemLayoutId() and whose image view getImageViewId() is loaded with Glide.
 */
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

public abstract class BaseImageBanner<T extends BaseImageBanner<T>> extends BaseBanner<BannerItem, T> {

    public BaseImageBanner(Context context) {
        super(context);
    }

    public BaseImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Layout of one page. */
    public abstract int getItemLayoutId();

    /** Id of the ImageView inside getItemLayoutId() that shows the item's image. */
    public abstract int getImageViewId();

    @Override
    protected View onCreateItemView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getItemLayoutId(), parent, false);
    }

    @Override
    protected void onBindItemView(View itemView, BannerItem item, int position) {
        ImageView imageView = itemView.findViewById(getImageViewId());
        if (imageView != null) {
            Glide.with(imageView).load(item.getImgUrl()).into(imageView);
        }
    }
}
