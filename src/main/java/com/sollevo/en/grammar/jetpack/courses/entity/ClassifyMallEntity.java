/*
 * Groups courses under one category, with the category's title, image URL, description and tag. It
 * implements Serializable, and ClassInfoEntity does too, so a group can be serialized with its
 * course list. That works only when the list object itself is serializable, as an ArrayList is.
 */
package com.sollevo.en.grammar.jetpack.courses.entity;

import java.io.Serializable;
import java.util.List;

public class ClassifyMallEntity implements Serializable {
    /**
     * Stays null until setClassInfoEntity is called. The setter keeps the caller's list rather
     * than a copy, so later changes to that list show here.
     */
    private List<ClassInfoEntity> classInfoEntity;
    private String classifyTitle;
    private String classifyImgUrl;
    private String classfiyDes;
    /**
     * A plain string. Nothing in this class ties it to the classifyTag of the courses in the list.
     */
    private String classifyTag;

    public List<ClassInfoEntity> getClassInfoEntity() {
        return classInfoEntity;
    }

    public String getClassfiyDes() {
        return classfiyDes;
    }

    public String getClassifyImgUrl() {
        return classifyImgUrl;
    }

    public String getClassifyTag() {
        return classifyTag;
    }

    public String getClassifyTitle() {
        return classifyTitle;
    }

    public void setClassInfoEntity(List<ClassInfoEntity> classInfoEntity) {
        this.classInfoEntity = classInfoEntity;
    }

    public void setClassfiyDes(String classfiyDes) {
        this.classfiyDes = classfiyDes;
    }

    public void setClassifyImgUrl(String classifyImgUrl) {
        this.classifyImgUrl = classifyImgUrl;
    }

    public void setClassifyTag(String classifyTag) {
        this.classifyTag = classifyTag;
    }

    public void setClassifyTitle(String classifyTitle) {
        this.classifyTitle = classifyTitle;
    }
}
