/*
 * Holds one audio chapter: its title, audio and lyric URLs, length, word list, and a changeable
 * playing flag. VoiceChaptersAdapter reads the playing flag to style the row. Duration and the
 * word list have getters but no setters.
 */
package com.sollevo.en.grammar.jetpack.courses.entity;

public class AChapterJsonEntity {


    private String title;
    private String voiceUrl;
    private String lrcUrl;
    /**
     * Set through setItemPlaying, and read on each bind to choose the playing or normal row style.
     */
    private boolean itemPlaying;
    /** The lesson's length in seconds and the words it teaches, as the chapters JSON gives them. */
    private int duration;
    /**
     * Starts as an empty list. getWordsList returns this same list, so callers who change it
     * change the entity.
     */
    private java.util.List<String> wordsList = new java.util.ArrayList<>();

    public int getDuration() {
        return duration;
    }

    public java.util.List<String> getWordsList() {
        return wordsList;
    }


    public String getLrcUrl() {
        return lrcUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }



    public boolean isItemPlaying() {
        return itemPlaying;
    }


    public void setItemPlaying(boolean itemPlaying) {
        this.itemPlaying = itemPlaying;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }



}
