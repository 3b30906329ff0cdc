package com.sollevo.en.grammar.jetpack.star.entity;

import java.io.Serializable;

/**
 * One class (tab) of the resource and e-book lists: the key that resources carry in their
 * classify field, the title shown, and whether it is the selected tab.
 */
public class ResourceClassEntity implements Serializable {
    private String objectId;
    private String key;
    private String title;
    private boolean selected;
    private boolean downloadListVisible = true;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDownloadListVisible() {
        return downloadListVisible;
    }

    public void setDownloadListVisible(boolean downloadListVisible) {
        this.downloadListVisible = downloadListVisible;
    }
}
