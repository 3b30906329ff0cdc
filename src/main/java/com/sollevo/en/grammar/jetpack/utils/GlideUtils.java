/*
 * Sizes an ImageView so that, at full available width, its height follows an image's
 * width-to-height ratio, then loads the image into it with Glide. Most loaders take raw dimensions
 * as numbers or as a "w|h" string and get the width from getScreenWidth. They set the view's box
 * through applyBannerLayoutHeight before the request starts, then ask Glide to decode at that same
 * size. glideImgAutoHeight instead corrects the height once the image arrives, using the
 * drawable's intrinsic size. Instance loaders are reached through the lazily created instance from
 * getInstance, and the static helpers need no instance.
 */
package com.sollevo.en.grammar.jetpack.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sollevo.en.grammar.App;

public class GlideUtils {

    /**
     * Created under the class lock in getInstance; volatile makes the written reference visible to
     * other threads.
     */
    private static volatile GlideUtils glideUtil;

    private GlideUtils() {
    }

    public static int getAvailableWidth(ImageView imageView, int defaultWidth) {
        return resolveAvailableWidth(imageView, defaultWidth);
    }

    /**
     * 按可用宽度与原图宽高比设置图片区域高度。
     */
    public static void applyBannerLayoutHeight(ImageView imageView, int availableWidth,
                                               int imageRawWidth, int imageRawHeight) {
        // Any non-positive size leaves the layout untouched, which also keeps the division below
        // from seeing a zero width.
        if (imageView == null || imageRawWidth <= 0 || imageRawHeight <= 0 || availableWidth <= 0) {
            return;
        }
        // Integer division truncates: width 1080 with a raw 750x422 image gives 1080*422/750 =
        // 607.
        int targetHeight = availableWidth * imageRawHeight / imageRawWidth;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (lp == null) {
            // A view not yet attached has no params, so new ones are built with the computed
            // height.
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    targetHeight);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = targetHeight;
        }
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Both the null check and the creation run inside the lock, so concurrent first calls still
     * produce one instance.
     */
    public static GlideUtils getInstance() {
        synchronized (GlideUtils.class) {
            if (glideUtil == null) {
                glideUtil = new GlideUtils();
            }
        }
        return glideUtil;
    }

    /**
     * 取屏幕宽度（优先使用 App 中记录的宽度）。
     */
    public static int getScreenWidth(Context context) {
        // A positive width recorded on App wins; 0 is returned when neither source exists, which
        // makes applyBannerLayoutHeight a no-op.
        if (App.app != null && App.app.width > 0) {
            return App.app.width;
        }
        if (context != null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return 0;
    }

    /** 解析 "宽|高"，无效时返回 null */
    private static int[] parseWidthHeight(String wXh) {
        if (TextUtils.isEmpty(wXh)) {
            return null;
        }
        // The pipe is escaped because split takes a regex, so "750|422" yields {"750", "422"}.
        String[] sizeArr = wXh.split("\\|");
        if (sizeArr.length != 2 || TextUtils.isEmpty(sizeArr[0]) || TextUtils.isEmpty(sizeArr[1])) {
            return null;
        }
        try {
            int width = Integer.parseInt(sizeArr[0].trim());
            int height = Integer.parseInt(sizeArr[1].trim());
            // Zero, negative or non-numeric parts all end in null.
            if (width > 0 && height > 0) {
                return new int[]{width, height};
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /**
     * The view must not be null. Before layout getWidth() is 0, so the parent's width minus its
     * start and end padding is tried before defaultWidth.
     */
    private static int resolveAvailableWidth(ImageView imageView, int defaultWidth) {
        if (imageView.getWidth() > 0) {
            return imageView.getWidth();
        }
        if (imageView.getParent() instanceof View) {
            View parent = (View) imageView.getParent();
            int w = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
            if (w > 0) {
                return w;
            }
        }
        return defaultWidth;
    }

    public void glideImgAutoHeight(Context context, ImageView imageView, String url, String wXhStr) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Presetting the height from wXhStr reserves space before the download; an invalid string
        // skips this and relies on the listener.
        final int screenWidth = getScreenWidth(context);
        int[] rawSize = parseWidthHeight(wXhStr);
        if (rawSize != null) {
            applyBannerLayoutHeight(imageView, screenWidth, rawSize[0], rawSize[1]);
        }
        Glide.with(context).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                final int imgWidth = resource.getIntrinsicWidth();
                final int imgHeight = resource.getIntrinsicHeight();
                // The view is usually laid out by now; screenWidth is only the fallback.
                int imgViewWidth = getAvailableWidth(imageView, screenWidth);
                if (imgWidth > 0 && imgHeight > 0 && imgViewWidth > 0) {
                    // Float math then rounding: 1080 * 422 / 750 = 607.68 becomes 608, one pixel
                    // more than the truncated preset.
                    int height = Math.round((float) imgViewWidth * imgHeight / imgWidth);
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // Only existing params are adjusted; unlike applyBannerLayoutHeight, no params
                    // are created and the scale type is left alone.
                    if (lp != null) {
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = height;
                        imageView.setLayoutParams(lp);
                    }
                }
                // Returning false lets Glide still put the drawable into the view.
                return false;
            }
        }).into(imageView);
    }

    /**
     * Strings are parsed without trimming, so " 750" makes the method return without loading.
     */
    public void glideImgWh(Context context, ImageView imageView, String url, String widthStr, String heightStr) {
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) || imageView == null) {
            return;
        }
        int imgWidth;
        int imgHeight;
        try {
            imgWidth = Integer.parseInt(widthStr);
            imgHeight = Integer.parseInt(heightStr);
        } catch (NumberFormatException e) {
            return;
        }
        if (imgWidth <= 0 || imgHeight <= 0) {
            return;
        }
        final int screenWidth = getScreenWidth(context);
        applyBannerLayoutHeight(imageView, screenWidth, imgWidth, imgHeight);
        // The decode size matches the box set just before: screen 1080 and 750x422 give
        // override(1080, 607).
        Glide.with(context).load(url).override(screenWidth, imgHeight * screenWidth / imgWidth).into(imageView);
    }

    public void glideImgWhStr(Context context, ImageView imageView, String url, String wXhStr) {
        if (TextUtils.isEmpty(wXhStr) || imageView == null) {
            return;
        }
        String[] sizeArr = wXhStr.split("\\|");
        if (sizeArr.length != 2 || TextUtils.isEmpty(sizeArr[0]) || TextUtils.isEmpty(sizeArr[1])) {
            return;
        }
        // Non-numeric or non-positive parts give null, and nothing is loaded.
        int[] rawSize = parseWidthHeight(wXhStr);
        if (rawSize == null) {
            return;
        }
        int imgWidth = rawSize[0];
        int imgHeight = rawSize[1];
        final int screenWidth = getScreenWidth(context);
        applyBannerLayoutHeight(imageView, screenWidth, imgWidth, imgHeight);
        Glide.with(context).load(url).override(screenWidth, imgHeight * screenWidth / imgWidth).into(imageView);
    }

    public void glideImgWh(Context context, ImageView imageView, String url, int width, int height) {
        if (width <= 0 || height <= 0 || imageView == null) {
            return;
        }
        final int screenWidth = getScreenWidth(context);
        applyBannerLayoutHeight(imageView, screenWidth, width, height);
        Glide.with(context).load(url).override(screenWidth, height * screenWidth / width).into(imageView);
    }

    public void glideImgWh(Context context, ImageView imageView, int resId, int width, int height) {
        if (width <= 0 || height <= 0 || imageView == null) {
            return;
        }
        final int screenWidth = getScreenWidth(context);
        applyBannerLayoutHeight(imageView, screenWidth, width, height);
        // Boxing to Integer makes Glide treat the value as a resource id model.
        Glide.with(context).load(Integer.valueOf(resId)).override(screenWidth, height * screenWidth / width).into(imageView);
    }
}
