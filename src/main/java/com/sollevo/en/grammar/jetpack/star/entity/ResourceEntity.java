/*
 * Data model for one downloadable or viewable resource, stored through the Bmob SDK as a
 * `BmobObject` and `Serializable` so a whole instance can travel in an `Intent` extra. Plain
 * getters and setters expose the raw fields, and the `getDisplay*` methods turn them into UI text
 * with fallbacks. `isDownloadListVisible` decides from the two link fields whether any download
 * option exists.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

import android.text.TextUtils;

import cn.bmob.v3.BmobObject;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;

import java.io.Serializable;

public class ResourceEntity extends BmobObject implements Serializable {

    /**
     * Pinned serial version so instances serialized with this class layout stay readable while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String title;
    private String imgUrl;
    private String classify;
    private String videoUrl;
    private String author;
    private String authorIcon;
    private String size;
    /**
     * Single counter shared by `getDisplayDownNum` and `getDisplayReadNum`; only the suffix
     * strings differ between them.
     */
    private int downNum;
    private boolean isVip;
    private boolean isGone;
    private String content;
    /**
     * Link or share text for one download channel; together with `kuakeContent` it drives
     * `isDownloadListVisible` and the download dialog buttons.
     */
    private String baiduContent;
    private String kuakeContent;
    private String ebookFileUrl;
    private String ebookClassify;

    public String getAuthor() {
        return author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getBaiduContent() {
        return baiduContent;
    }

    public String getClassify() {
        return classify;
    }

    public String getContent() {
        return content;
    }

    /**
     * Cuts the author to its first 5 characters, so "ABCDEFGH" becomes "ABCDE"; a null or empty
     * author yields a fixed placeholder instead.
     */
    public String getDisplayAuthor() {
        if (!TextUtils.isEmpty(author)) {
            return author.length() > 5 ? author.substring(0, 5) : author;
        }
        return "匿名上传";
    }

    /**
     * Integer division drops the remainder above 1000, so 1999 shows as "1" plus the k-suffix
     * string and 999 as "999" plus the plain suffix. It reads resources through `App.app`, so the
     * application object must already be set.
     */
    public String getDisplayDownNum() {
        if (downNum >= 1000) {
            return downNum / 1000 + App.app.getResources().getString(R.string.down_num_str_k);
        }
        return downNum + App.app.getResources().getString(R.string.down_num_str);
    }

    /**
     * Same thresholds and truncation as `getDisplayDownNum`, applied to the same `downNum`, but
     * with the read-count suffix strings.
     */
    public String getDisplayReadNum() {
        if (downNum >= 1000) {
            return downNum / 1000 + App.app.getResources().getString(R.string.read_num_str_k);
        }
        return downNum + App.app.getResources().getString(R.string.read_num_str);
    }

    public String getDisplaySize() {
        // Null or empty size shows as "--".
        return !TextUtils.isEmpty(size) ? size : "--";
    }

    public int getDownNum() {
        return downNum;
    }

    public String getEbookClassify() {
        return ebookClassify;
    }

    public String getEbookFileUrl() {
        return ebookFileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKuakeContent() {
        return kuakeContent;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDownloadListVisible() {
        // True when either channel has non-empty content; both null or empty means no download
        // list.
        return !TextUtils.isEmpty(baiduContent) || !TextUtils.isEmpty(kuakeContent);
    }

    public boolean isGone() {
        return isGone;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Returns the same `isVip` field as `isVip()`.
     */
    public boolean isVipBoolean() {
        return isVip;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public void setBaiduContent(String baiduContent) {
        this.baiduContent = baiduContent;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setEbookClassify(String ebookClassify) {
        this.ebookClassify = ebookClassify;
    }

    public void setEbookFileUrl(String ebookFileUrl) {
        this.ebookFileUrl = ebookFileUrl;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKuakeContent(String kuakeContent) {
        this.kuakeContent = kuakeContent;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
