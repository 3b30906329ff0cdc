/*
 * Describes one course both as a Room table row and as a Bmob cloud object. It carries display
 * text, level and type details, tags, counts, and two chapter-list strings kept as raw JSON.
 * getEffectiveChaptersJson picks one of the two strings based on the listening-course flag. Two
 * constants list field names for list queries. Both constants hold the same names, and neither
 * names either chapter-list field.
 */
package com.sollevo.en.grammar.jetpack.courses.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

/**
 * The five names in ignoredColumns are not declared in this class. Listing them keeps them out of
 * the Room table.
 */
@Entity(tableName = "ClassInfoEntity", ignoredColumns = {"ACL", "_c_", "createdAt", "updatedAt", "objectId"})
public class ClassInfoEntity extends BmobObject implements Serializable {
    // Room assigns this local key on insert when it is 0. It is separate from classObjectId and
    // from the Bmob object id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo
    private String classImgUrl;
    @ColumnInfo
    private String classTitle;
    @ColumnInfo
    private String classTitleLong;//课程详情title
    @ColumnInfo
    private String classType;
    @ColumnInfo
    private String classNum;
    @ColumnInfo
    private String classLevel;
    @ColumnInfo
    private String classDes;
    @ColumnInfo
    private String classDegree;
    @ColumnInfo
    private boolean classFree;
    // Kept as an unparsed string. getEffectiveChaptersJson returns it for courses that are not
    // listening courses.
    private String chaptersJson;//章节列表
    // Returned by getEffectiveChaptersJson only when isTingClass is true.
    private String chaptersJsonTing;//章节列表:听力课程
    private String downContent;//下载下来的课程内容
    private String classifyTag;//服务器分类tag
    private String classifyLevelTag;//服务器分类:难度标签
    private int levelId;//难度表ID
    private int learnCount;//学习人数
    // Switches getEffectiveChaptersJson between chaptersJsonTing and chaptersJson.
    private boolean isTingClass;//是否是听力课程
    private String classObjectId;//服务器类ID
    private boolean isGone;//已下架
    //用于列表查询优化的字段集合
    public final static String LIST_QUERY_KEYS_LEVEL =
            "objectId,id,downContent,classImgUrl,classTitle,classTitleLong,classType,classNum," +
                    "classLevel,classDes,classDegree,classFree,classFreeBoolean,classifyTag,classifyLevelTag," +
                    "levelId,learnCount,classObjectId,isTingClass,isGone,createdAtDate,updatedAtDate";

    // The same text as LIST_QUERY_KEYS_LEVEL, character for character, so an edit to one does not
    // carry over to the other.
    public final static String LIST_QUERY_KEYS_CLASSIFY =
            "objectId,id,downContent,classImgUrl,classTitle,classTitleLong,classType,classNum," +
                    "classLevel,classDes,classDegree,classFree,classFreeBoolean,classifyTag,classifyLevelTag," +
                    "levelId,learnCount,classObjectId,isTingClass,isGone,createdAtDate,updatedAtDate";

    public String getChaptersJson() {
        return chaptersJson;
    }

    public String getChaptersJsonTing() {
        return chaptersJsonTing;
    }

    public String getClassDegree() {
        return classDegree;
    }

    public String getClassDes() {
        return classDes;
    }

    public String getClassImgUrl() {
        return classImgUrl;
    }

    public String getClassLevel() {
        return classLevel;
    }

    public String getClassNum() {
        return classNum;
    }
    public String getClassObjectId() {
        return classObjectId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public String getClassTitleLong() {
        return classTitleLong;
    }

    public String getClassType() {
        return classType;
    }

    public String getClassifyLevelTag() {
        return classifyLevelTag;
    }

    public String getClassifyTag() {
        return classifyTag;
    }

    public String getDownContent() {
        return downContent;
    }

    // There is no fallback between the two strings. A listening course with only chaptersJson set
    // returns null here.
    public String getEffectiveChaptersJson() {
        return isTingClass ? getChaptersJsonTing() : getChaptersJson();
    }

    // The Room key, set by Room after insert through setId.
    public int getId() {
        return id;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public int getLevelId() {
        return levelId;
    }

    // classFree is a Room column. The query key lists also name classFreeBoolean, which is not a
    // field declared here.
    public boolean isClassFree() {
        return classFree;
    }

    public boolean isGone() {
        return isGone;
    }

    public boolean isTingClass() {
        return isTingClass;
    }

    public void setChaptersJson(String chaptersJson) {
        this.chaptersJson = chaptersJson;
    }

    public void setChaptersJsonTing(String chaptersJsonTing) {
        this.chaptersJsonTing = chaptersJsonTing;
    }

    public void setClassDegree(String classDegree) {
        this.classDegree = classDegree;
    }

    public void setClassDes(String classDes) {
        this.classDes = classDes;
    }

    public void setClassFree(boolean classFree) {
        this.classFree = classFree;
    }

    public void setClassImgUrl(String classImgUrl) {
        this.classImgUrl = classImgUrl;
    }

    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public void setClassObjectId(String classObjectId) {
        this.classObjectId = classObjectId;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setClassTitleLong(String classTitleLong) {
        this.classTitleLong = classTitleLong;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setClassifyLevelTag(String classifyLevelTag) {
        this.classifyLevelTag = classifyLevelTag;
    }

    public void setClassifyTag(String classifyTag) {
        this.classifyTag = classifyTag;
    }

    public void setDownContent(String downContent) {
        this.downContent = downContent;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnCount(int learnCount) {
        this.learnCount = learnCount;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setTingClass(boolean tingClass) {
        isTingClass = tingClass;
    }
}
