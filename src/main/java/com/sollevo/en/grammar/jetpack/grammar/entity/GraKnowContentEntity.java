/*
 * A Gson-mapped holder for one knowledge content item: the point, its translation, an example
 * sentence, the key part of that example, an audio reference and a description. The translation
 * getter cleans its value on every read, and all other accessors pass values through unchanged.
 */
package com.sollevo.en.grammar.jetpack.grammar.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GraKnowContentEntity {
    @SerializedName("point")
    private String point;
    @SerializedName("translate")
    private String translate;
    @SerializedName("example")
    private String example;
    @SerializedName("exampleKeyPoint")
    private String exampleKeyPoint;
    @SerializedName("audio")
    private String audio;
    @SerializedName("des")
    private String des;

    public String getAudio() {
        return audio;
    }

    public String getDes() {
        return des;
    }

    public String getExample() {
        return example;
    }

    public String getExampleKeyPoint() {
        return exampleKeyPoint;
    }

    public String getPoint() {
        return point;
    }

    public String getTranslate() {
        // A null or empty translation is returned as it is, so the regex never runs on null.
        if (TextUtils.isEmpty(translate)) return translate;
        // This strips only a leading "翻译" label with an ASCII or full-width colon and any
        // surrounding spaces, so "  翻译： 你好" becomes "你好". The stored field keeps the raw text.
        return translate.replaceFirst("^\\s*翻译\\s*[:：]\\s*", "");
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setExampleKeyPoint(String exampleKeyPoint) {
        this.exampleKeyPoint = exampleKeyPoint;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
