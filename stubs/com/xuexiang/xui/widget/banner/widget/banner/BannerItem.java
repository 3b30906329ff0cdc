/* Stand-in for XUI (com.xuexiang.xui, not served by any registry): one banner page (title and image URL). */
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
