package com.sollevo.en.grammar.jetpack.main.entity;

/**
 * One tile of the home page's function grid, parsed by Gson from the JSON list in SettParam
 * mh69KXXe.settTen. The type picks the screen a tap opens (mall, words, wordsbook, down_resource,
 * chapters, phonetic, zero), shown as its title over its image; for "chapters" the objectId names the course list's SettParam field.
 */
public class MainGridEntity {
    private String objectId;
    private String title;
    private String type;
    private String imgUrl;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
