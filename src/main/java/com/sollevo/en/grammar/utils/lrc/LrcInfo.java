package com.sollevo.en.grammar.utils.lrc;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed .lrc file: the tags of its head and its lines with their start times (ms), both lists
 * in the order of the times.
 */
public class LrcInfo {
    private String title;
    private String artist;
    private String album;
    private final List<String> lrcList = new ArrayList<>();
    private final List<Long> timeList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public List<String> getLrcList() {
        return lrcList;
    }

    public List<Long> getTimeList() {
        return timeList;
    }
}
