/*
 * Holds one block of reading text: a contentEn string with four int display settings for it, a
 * contentZh string and an isGoneContentZh flag. copy gives a caller an independent duplicate, so
 * one instance can be restyled without touching the one it came from.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

/**
 * 阅读内容(文章)
 */
public class ReadingContents {
    private String contentEn;
    private String contentZh;
    /**
     * These four ints default to 0 until set; nothing here checks their range or whether they hold
     * a usable value.
     */
    private int contentEnColor;
    private int contentEnSize;
    private int contentEnFontRes;
    private int contentEnLineSpacing;
    /**
     * Starts false on a new instance and changes only through setGoneContentZh.
     */
    private boolean isGoneContentZh;

    public ReadingContents() {
    }

    /**
     * Copies all seven fields. The strings are immutable and the rest are primitives, so the copy
     * shares no mutable state with this instance, and later setter calls on either object leave
     * the other unchanged.
     */
    public ReadingContents copy(){
        ReadingContents newContents = new ReadingContents();
        newContents.contentEn = contentEn;
        newContents.contentZh = contentZh;
        newContents.contentEnColor = contentEnColor;
        newContents.contentEnSize = contentEnSize;
        newContents.contentEnFontRes = contentEnFontRes;
        newContents.contentEnLineSpacing = contentEnLineSpacing;
        newContents.isGoneContentZh = isGoneContentZh;
        return newContents;
    }

    public String getContentEn() {
        return contentEn;
    }

    public int getContentEnColor() {
        return contentEnColor;
    }

    public int getContentEnFontRes() {
        return contentEnFontRes;
    }

    public int getContentEnLineSpacing() {
        return contentEnLineSpacing;
    }

    public int getContentEnSize() {
        return contentEnSize;
    }

    public String getContentZh() {
        return contentZh;
    }

    public boolean isGoneContentZh() {
        return isGoneContentZh;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentEnColor(int contentEnColor) {
        this.contentEnColor = contentEnColor;
    }

    public void setContentEnFontRes(int contentEnFontRes) {
        this.contentEnFontRes = contentEnFontRes;
    }

    public void setContentEnLineSpacing(int contentEnLineSpacing) {
        this.contentEnLineSpacing = contentEnLineSpacing;
    }

    public void setContentEnSize(int contentEnSize) {
        this.contentEnSize = contentEnSize;
    }

    public void setContentZh(String contentZh) {
        this.contentZh = contentZh;
    }

    public void setGoneContentZh(boolean goneContentZh) {
        isGoneContentZh = goneContentZh;
    }
}
