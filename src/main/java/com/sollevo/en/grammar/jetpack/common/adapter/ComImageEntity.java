package com.sollevo.en.grammar.jetpack.common.adapter;

import java.io.Serializable;

/**
 * An image to show in a list or banner: its URL and, when known, its size in pixels, from which
 * the binding adapters work out the height it takes at the screen's width.
 */
public class ComImageEntity implements Serializable {
    private String imageUrl;
    private Integer width;
    private Integer height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
