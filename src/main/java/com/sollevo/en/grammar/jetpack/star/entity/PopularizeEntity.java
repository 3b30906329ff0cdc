/*
 * Bmob-backed record for a promotional entry, holding a class title, a partner title, an image
 * address with its width and height, a click target address and a ComImageEntity. Every member is
 * a plain getter or setter with no checks, so any field may be null or 0 until it is set.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

import cn.bmob.v3.BmobObject;

import com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity;

public class PopularizeEntity extends BmobObject {
    private ComImageEntity imageEntity;
    private String popuClassTitle;
    private String popuClassImgUrl;
    private String popuPartnerTitle;
    /**
     * Width and height stay 0 when never set, so any ratio computed from them has to handle a zero
     * height.
     */
    private int popuClassImgW;
    private int popuClassImgH;
    private String popuClassClickUrl;

    /**
     * The public no-arg constructor lets the object be created empty and filled through the
     * setters.
     */
    public PopularizeEntity() {}

    public ComImageEntity getImageEntity() {
        return imageEntity;
    }

    public String getPopuClassClickUrl() {
        return popuClassClickUrl;
    }

    public int getPopuClassImgH() {
        return popuClassImgH;
    }

    public String getPopuClassImgUrl() {
        return popuClassImgUrl;
    }

    public int getPopuClassImgW() {
        return popuClassImgW;
    }

    public String getPopuClassTitle() {
        return popuClassTitle;
    }

    public String getPopuPartnerTitle() {
        return popuPartnerTitle;
    }

    public void setImageEntity(ComImageEntity imageEntity) {
        this.imageEntity = imageEntity;
    }

    public void setPopuClassClickUrl(String popuClassClickUrl) {
        this.popuClassClickUrl = popuClassClickUrl;
    }

    public void setPopuClassImgH(int popuClassImgH) {
        this.popuClassImgH = popuClassImgH;
    }

    public void setPopuClassImgUrl(String popuClassImgUrl) {
        this.popuClassImgUrl = popuClassImgUrl;
    }

    public void setPopuClassImgW(int popuClassImgW) {
        this.popuClassImgW = popuClassImgW;
    }

    public void setPopuClassTitle(String popuClassTitle) {
        this.popuClassTitle = popuClassTitle;
    }

    public void setPopuPartnerTitle(String popuPartnerTitle) {
        this.popuPartnerTitle = popuPartnerTitle;
    }

}
