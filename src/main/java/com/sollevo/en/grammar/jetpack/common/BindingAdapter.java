/*
 * Data binding adapters that turn layout attribute values into view changes: Glide image loads
 * with placeholders and sizing, backgrounds picked from a boolean or a fixed string, visibility
 * toggles, and text color, size, font and line spacing. Every method is static and keeps no state.
 * The binding framework calls each one with the view and the new value whenever the bound
 * expression changes. Two adapters share the attribute imageFromUrlWhRadiusImageView and are told
 * apart by the type of the bound value: String or ComImageEntity.
 */
package com.sollevo.en.grammar.jetpack.common;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;
import com.sollevo.en.grammar.jetpack.utils.GlideUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.tencent.smtt.sdk.WebView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindingAdapter {

    // 加载图片
    @androidx.databinding.BindingAdapter("imageFromUrl")
    public static void bindImageFromUrl(final ImageView imageView, String url) {
        // A null or empty url is replaced by a local drawable id, so Glide loads that resource
        // instead. A failed load of a real url shows the loading drawable as the error image.
        Object model = url;
        if (TextUtils.isEmpty(url)){
            model = Integer.valueOf(R.drawable.zwt); //一张默认的图片--如果没有图标的话（加载本地drawable文件）
        }
        //使用glide加载图片，
        RequestBuilder requestBuilder = Glide.with(imageView.getContext()).load(model);
        requestBuilder.placeholder(R.drawable.translucence);//加载成功之前占位图 如果resource也等于null的话就清除所有之前的
        requestBuilder.error(R.drawable.loading);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());//过度动画一直加载
        requestBuilder.into(imageView);
    }
    // 加载课程图片
    @androidx.databinding.BindingAdapter("bindImageFromUrlCourse")
    public static void bindImageFromUrlCourse(final ImageView imageView, String url) {
        // 获取屏幕宽度并计算每张图片宽度
        float density = imageView.getContext().getResources().getDisplayMetrics().density;
        // Worked example with density 3 and a 1080px screen: margins are 72 and 36 and the gap is
        // 24. availableWidth = 1080 - 72 - 36 - 72 = 900, so imageWidth is 300 and imageHeight is
        // 300*300/270 = 333 after integer truncation.
        int leftMargin = (int) (24 * density); // 左边距24dp
        int rightMargin = (int) (12 * density); // 右边距12dp
        int imageGap = (int) (8 * density); // 每张图的gap，8dp
        int screenWidth = GlideUtils.getScreenWidth(imageView.getContext()); // 屏幕宽度
        int availableWidth = screenWidth - leftMargin - rightMargin - (imageGap * 3); // 每行3张图，减去3个gap
        int imageWidth = availableWidth / 3; // 每张图的宽度
        // The multiplication comes before the division so the value is truncated only once.
        int imageHeight = imageWidth * 300 / 270; // 每张图的高度，宽高比0.9

        // 动态更新ImageView宽高
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The width is set to MATCH_PARENT and only the height is fixed. The override below makes
        // Glide decode at the computed size, and CENTER_CROP fills whatever width the view ends up
        // with.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = imageHeight;
        }
        imageView.setLayoutParams(layoutParams);

        // 使用glide加载图片，加载成功之前占位图，无渐变显示
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Unlike bindImageFromUrl, the url goes to Glide as given, with no fallback drawable,
        // error image or cross-fade.
        Glide.with(imageView.getContext()).load(url).override(imageWidth, imageHeight) // 让Glide按宽高加载图片
                .placeholder(R.drawable.zwt)  // 占位图
                .into(imageView);  // 图片加载到指定控件
    }


    // 学况
    @androidx.databinding.BindingAdapter("imageCircleImageViewFromUrl")
    public static void imageCircleImageViewFromUrl(final CircleImageView circleImageView, String url) {
        // A null or empty url leaves the view untouched, so it keeps whatever image it already
        // shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(circleImageView.getContext()).load(url).into(circleImageView);
        }

    }

    // 加载图片
    @androidx.databinding.BindingAdapter("imageFromUrlWhRadiusImageView")
    public static void imageFromUrlWhRadiusImageView(final RadiusImageView radiusImageView, String url) {
        // Same fallback, placeholder, error image and cross-fade as bindImageFromUrl, applied to a
        // RadiusImageView.
        Object model = url;
        if (TextUtils.isEmpty(url)){
            model = Integer.valueOf(R.drawable.zwt); //一张默认的图片--如果没有图标的话（加载本地drawable文件）
        }
        //使用glide加载图片，
        RequestBuilder requestBuilder = Glide.with(radiusImageView.getContext()).load(model);
        requestBuilder.placeholder(R.drawable.translucence);//加载成功之前占位图 如果resource也等于null的话就清除所有之前的
        requestBuilder.error(R.drawable.loading);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());//过度动画一直加载
        requestBuilder.into(radiusImageView);
    }


    // 加载图片
    @androidx.databinding.BindingAdapter("imageFromUrlWh")
    public static void bindImageFromUrlWh(final ImageView imageView, ComImageEntity entity) {
        // A null entity or an empty url leaves the view unchanged. Sizing needs both dimensions
        // non-null and positive; otherwise the image loads at the current layout size.
        if (entity != null ){
            String url = entity.getImageUrl();
            if (TextUtils.isEmpty(url)){ return; }

            Integer imgWidth = entity.getWidth();
            Integer imgHeight = entity.getHeight();

            int showWidth = GlideUtils.getScreenWidth(imageView.getContext());

            if (imgWidth != null && imgHeight != null
                    && imgWidth > 0 && imgHeight > 0) {
                // The view height and the decode size below are both derived from showWidth,
                // imgWidth and imgHeight, so the layout and the loaded image use the same ratio.
                GlideUtils.applyBannerLayoutHeight(imageView, showWidth, imgWidth, imgHeight);
            }

            //使用glide加载图片，
            RequestBuilder requestBuilder = Glide.with(imageView.getContext()).load(url);

            if (imgWidth != null && imgHeight != null
                    && imgWidth > 0 && imgHeight > 0) {
                requestBuilder.override(showWidth, BaseUtils.getImgShowHeight(showWidth, imgWidth, imgHeight));
            }

            requestBuilder.placeholder(R.drawable.translucence);//加载成功之前占位图 如果resource也等于null的话就清除所有之前的
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());//过度动画一直加载
            requestBuilder.into(imageView);
        }

    }

    // 加载图片
    @androidx.databinding.BindingAdapter("imageFromUrlWhRadiusImageView")
    public static void imageFromUrlWhRadiusImageView(RadiusImageView radiusImageView, ComImageEntity entity) {

        // Nothing loads unless the entity has a url and both dimensions are positive. All loading
        // is handed to GlideUtils.glideImgWh.
        if (entity != null ){
            String url = entity.getImageUrl();
            if (TextUtils.isEmpty(url)){ return; }

            Integer imgWidth = entity.getWidth();
            Integer imgHeight = entity.getHeight();

            if (imgWidth != null && imgHeight != null
                    && imgWidth > 0 && imgHeight > 0) {
                GlideUtils.getInstance().glideImgWh(radiusImageView.getContext(), radiusImageView, url, imgWidth, imgHeight);
            }
        }

    }

    //图标下载完成状态显示
    @androidx.databinding.BindingAdapter("imageFromFileIsExist")
    public static void bindImageFromFileIsExist(ImageView imageView, boolean fileIsExist) {
        // The icon is set as the view background, not as its image content. True shows the delete
        // icon and false shows the download icon.
        if (fileIsExist){
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.jetpack_delete_img));
        }else {
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.jetpack_down_img));
        }
    }

    //图标循环状态显示
    @androidx.databinding.BindingAdapter("imageFromCirculationTtpe")
    public static void bindImageFromCirculationTtpe(ImageView imageView, String circulationTtpe) {
        // circulationTtpe must not be null because equals is called on it. Any value other than
        // NON, SINGLE or ALL leaves the background unchanged.
        if (circulationTtpe.equals("NON")){
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.jetpack_circulation_no));
        }else if (circulationTtpe.equals("SINGLE")){
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.jetpack_circulation_one));
        }else  if (circulationTtpe.equals("ALL")){
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.jetpack_circulation_all));
        }

    }

    @androidx.databinding.BindingAdapter({"isCorrectFromBoolean"})
    public static void isCorrectFromBoolean(final ImageView imageView, boolean isCorrect) {
        if (isCorrect){
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.right_img));
        }else {
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.wrong_img));
        }
    }

    //当前单词关联状态显示
    @androidx.databinding.BindingAdapter({"isVisibleFromBoolean"})
    public static void isVisibleFromBoolean(final View view, boolean isCorrect) {
        // GONE takes the view out of layout rather than just hiding it. isGoneFromBoolean applies
        // the same rule with the flag inverted.
        if (isCorrect){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isShowKnowledgesRecyclerview"})
    public static void isShowKnowledgesRecyclerview(final RecyclerView recyclerView, boolean isCorrect) {
        if (isCorrect){
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isShowTextView"})
    public static void isShowTextView(final TextView textView, boolean isCorrect) {
        if (isCorrect){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isGoneFromBoolean"})
    public static void isGoneFromBoolean(final View view, boolean isCorrect) {
        // Inverse of isVisibleFromBoolean: true hides the view.
        if (isCorrect){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @androidx.databinding.BindingAdapter({"isShowImgFormcourseType"})
    public static void isGoneImg(final ImageView imageView, String coursetType) {
        // coursetType must be non-null. Only the exact value "video" shows the icon.
        if (coursetType.equals("video")){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isShowLearnVideo"})
    public static void isShowLearnVideo(final LinearLayout linearLayout, String learnVideoUrl) {
        // Null and empty both count as "no video", so the layout is removed.
        if (!TextUtils.isEmpty(learnVideoUrl)){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isGoneFromStrEmpty"})
    public static void isGoneFromStrEmpty(final View view, String msg) {
        if (TextUtils.isEmpty(msg)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @androidx.databinding.BindingAdapter({"isVisibleFromStrEmpty"})
    public static void isVisibleFromStrEmpty(final View view, String msg) {
        // Inverse of isGoneFromStrEmpty: the view shows only when msg is null or empty.
        if (TextUtils.isEmpty(msg)){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    //下载状态
    @androidx.databinding.BindingAdapter("isGoneTextViewFromDowning")
    public static void isGoneTextView(final TextView textView, boolean downing) {
        if (downing){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
    }

    //下载状态
    @androidx.databinding.BindingAdapter("isGoneImagFromDowning")
    public static void isViewGone(final ImageView imageView, boolean downing) {
        // Opposite of isGoneTextView: while downloading, the image is hidden and the text is
        // shown. Binding both to the same flag swaps them.
        if (downing){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    //列表项交替背景色
    @androidx.databinding.BindingAdapter("setLayoutItemBackground")
    public static void setLayoutItemBackground(LinearLayout linearLayout, int position) {
        // Even positions such as 0 and 2 get public_bg_color and odd ones get white. A negative
        // odd position gives -1 % 2 = -1, which is not 0, so it also gets white.
        if (position % 2 == 0){
            linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(R.color.public_bg_color));
        }else {
            linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(R.color.white));
        }
    }

    @androidx.databinding.BindingAdapter("setTxtColor")
    public static void setTxtColor(TextView text_tv,int color_txt){
        // color_txt must be an ARGB color value, not an R.color resource id.
        text_tv.setTextColor(color_txt);
    }

    @androidx.databinding.BindingAdapter("setTxtLineSpacing")
    public static void setTxtLineSpacing(TextView text_tv,int lineSpacingMultiplier){
        // lineSpacingMultiplier为10-15 时 表示行间距系数为1.0-1.5
        if (lineSpacingMultiplier <= 0){
            return;
        }

        // For example, 15 becomes a multiplier of 1.5f. The first argument of 0 adds no fixed
        // extra spacing. Zero or negative input leaves the current spacing as it is.
        float addSpacing = lineSpacingMultiplier / 10.0f;

        text_tv.setLineSpacing(0, addSpacing);
    }

    @androidx.databinding.BindingAdapter("setTxtFont")
    public static void setTxtFont(TextView text_tv, int typeFace) {
        // typeFace is a font resource id, and 0 means "keep the current typeface". A null result
        // from getFont also leaves the typeface unchanged.
        if (typeFace != 0) {
            // 重点使用ResourcesCompat.getFont()来加载字体
            Typeface font = ResourcesCompat.getFont(text_tv.getContext(), typeFace);
            // 确保字体加载成功
            if (font != null) {
                text_tv.setTypeface(font);
            }
        }
    }


    @androidx.databinding.BindingAdapter("setTxtSize")
    public static void setTxtSize(TextView text_tv,int txtSize){
        // setTextSize with a single number reads it as sp.
        text_tv.setTextSize(txtSize);
    }

    @androidx.databinding.BindingAdapter({"isPhoneticPlay"})
    public static void isPhoneticPlay(final LinearLayout linearLayout, boolean isPlaying) {
        // Both branches log the flag, so every bind is logged.
        if (isPlaying){
            linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(R.drawable.shape_tabcolor10_hollow_bg));
            Logger.i("isPhoneticPlay:" + isPlaying);
        }else {
            linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(R.drawable.shape_ea10_hollow_bg));
            Logger.i("isPhoneticPlay:" + isPlaying);
        }
    }

    @androidx.databinding.BindingAdapter({"isJianTouSwitch"})
    public static void isJianTouSwitch(final ImageView imageView, boolean isPlaying) {
        if (isPlaying){
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.jiantou_right1_down));
        }else {
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.jiantou_right1));
        }
    }

    @androidx.databinding.BindingAdapter({"isAnswerResult"})
    public static void isAnswerResult(final ImageView imageView, boolean isResult) {
        if (isResult){
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.question_right));
        }else {
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.question_error));
        }
        // The result is logged on every bind, whichever icon was chosen.
        Logger.i("question answer result:" + isResult);
    }

    @androidx.databinding.BindingAdapter({"isQuestionCollected"})
    public static void isQuestionCollected(final ImageView imageView, boolean isResult) {
        if (isResult){
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.collected));
        }else {
            imageView.setBackground(imageView.getContext().getResources().getDrawable(R.drawable.collect_nor));
        }
    }


    @androidx.databinding.BindingAdapter({"isImagePlayFromBoolean"})
    public static void isImagePlayFromBoolean(final ImageView imageView, boolean isPlay) {
        if (isPlay){
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.audio_play_gray3));
        }else {
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.audio_play_gray0));
        }
    }

    /**
     * Sets the same two drawables as isImagePlayFromBoolean; only the attribute name differs.
     */
    @androidx.databinding.BindingAdapter({"isImage2PlayFromBoolean"})
    public static void isImage2PlayFromBoolean(final ImageView imageView, boolean isPlay) {
        if (isPlay){
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.audio_play_gray3));
        }else {
            imageView.setBackground(imageView.getResources().getDrawable(R.drawable.audio_play_gray0));
        }
    }

    @androidx.databinding.BindingAdapter({"isGoneTXWebViewFromJumpType"})
    public static void isGoneTXWebViewFromJumpType(final WebView webView, String val) {
        // val must be non-null. Only player_tencentx5 shows the Tencent SDK WebView; any other
        // value hides it.
        if (val.equals("player_tencentx5")){
            webView.setVisibility(View.VISIBLE);
        }else {
            webView.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isGoneLayoutFromJumpType"})
    public static void isGoneLayoutFromJumpType(final LinearLayout linearLayout, String val) {
        // val must be non-null. Only player_agentweb shows this layout.
        if (val.equals("player_agentweb")){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @androidx.databinding.BindingAdapter({"isGoneButtonFromJumpType"})
    public static void isGoneButtonFromJumpType(final TextView textView, String val) {
        // With all three jump-type adapters bound to one value: player_tencentx5 shows the WebView
        // and the button, player_agentweb shows the layout and the button, and player_browser
        // hides all three.
        if (val.equals("player_browser")){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @androidx.databinding.BindingAdapter({"wordClassifyCountText"})
    public static void wordClassifyCountText(final TextView textView, int count) {
        // A positive count is formatted into words_classify_word_count. Zero or a negative count
        // shows the words_classify_no_word string instead.
        if (count > 0) {
            textView.setText(textView.getContext().getString(R.string.words_classify_word_count, count));
        } else {
            textView.setText(R.string.words_classify_no_word);
        }
    }

    @androidx.databinding.BindingAdapter({"isWordClassifySelected"})
    public static void isWordClassifySelected(final LinearLayout linearLayout, boolean selected) {
        // Switches between the selected and normal card shapes, loaded through ContextCompat.
        if (selected) {
            linearLayout.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.shape_words_classify_card_selected));
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.shape_words_classify_card));
        }
    }

    @androidx.databinding.BindingAdapter({"isWordClassifyTitleSelected"})
    public static void isWordClassifyTitleSelected(final TextView textView, boolean selected) {
        // Unlike setTxtColor, this takes color resource ids and resolves them through the view's
        // context.
        int colorRes = selected ? R.color.public_mian_btn_press_color : R.color.pub_title_color;
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }


}
