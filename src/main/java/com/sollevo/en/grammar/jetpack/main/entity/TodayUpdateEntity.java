/*
 * Gson-mapped item for a "today's update" entry, with a class type, an image URL, an update
 * marker, an object id and a title. All five values are Strings, and the accessors only read and
 * write them.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import com.google.gson.annotations.SerializedName;

public class TodayUpdateEntity {
    @SerializedName("classType")
    private String classType;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * isUpdate is stored as text, so callers compare strings rather than test a boolean. Gson
     * turns a JSON boolean or number here into its text form, for example true becomes "true".
     */
    @SerializedName("isUpdate")
    private String isUpdate;
    /**
     * objectId is kept as an opaque string taken straight from the JSON "objectId" key.
     */
    @SerializedName("objectId")
    private String objectId;
    @SerializedName("title")
    private String title;

    public String getClassType() {
        return classType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
