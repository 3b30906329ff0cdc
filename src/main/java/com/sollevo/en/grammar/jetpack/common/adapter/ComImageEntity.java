package com.sollevo.en.grammar.jetpack.common.adapter;

/**
 * An image to show at its own aspect ratio: its URL and its width and height in pixels, as the
 * image binding adapters (imageFromUrlWh) read them.
 */
public class ComImageEntity {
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
