/*
 * Room entity for resource_down_collect_table, with the same columns, key and createdAt index as
 * ResourceCollectDbEntity but in a separate table, so a record can sit in both tables
 * independently. The two types share no common supertype. Moving a record from one table to the
 * other means copying each field by hand, and a column added to one has to be added to the other
 * to keep them alike.
 */
package com.sollevo.en.grammar.jetpack.star.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The index name differs from the one on resource_collect_table because SQLite index names must be
 * unique across the whole database.
 */
@Entity(tableName = "resource_down_collect_table", indices = {
        @Index(value = "createdAt", name = "index_resource_down_collect_created_at", orders = Index.Order.DESC)
})
public class ResourceDownCollectDbEntity {
    // NonNull primary key: objectId has to be set before insert, and a repeated objectId conflicts
    // according to the DAO's OnConflictStrategy.
    @PrimaryKey @NonNull
    @ColumnInfo(name = "objectId")
    private String objectId;
    /** 类型 */
    @ColumnInfo(name = "classify")
    private String classify;
    /** 作者 */
    @ColumnInfo(name = "author")
    private String author;
    @ColumnInfo(name = "authorIcon")
    private String authorIcon;
    /** 标题（题名） */
    @ColumnInfo(name = "title")
    private String title;
    /** 文件大小 */
    @ColumnInfo(name = "size")
    private String size;
    /** 核心内容 */
    @ColumnInfo(name = "content")
    private String content;
    // Download count kept as a plain int; the setter has no lower bound or overflow check.
    @ColumnInfo(name = "downNum")
    private int downNum;
    /** 表明是否是会员 */
    @ColumnInfo(name = "isVip")
    private boolean isVip;
    // Stored by Room as an INTEGER 0 or 1, like isVip above it.
    @ColumnInfo(name = "isGone")
    private boolean isGone;
    /** 图片 */
    @ColumnInfo(name = "imgUrl")
    private String imgUrl;
    // ebookClassify and ebookFileUrl are independent strings; nothing here requires one when the
    // other is set.
    @ColumnInfo(name = "ebookClassify")
    private String ebookClassify;
    @ColumnInfo(name = "ebookFileUrl")
    private String ebookFileUrl;
    @ColumnInfo(name = "baiduContent")
    private String baiduContent;
    /** 视频网址 */
    @ColumnInfo(name = "videoUrl")
    private String videoUrl;
    @ColumnInfo(name = "kuakeContent")
    private String kuakeContent;
    // Long sort key covered by the descending index. The setter stores any value as given, so its
    // unit is set by whoever writes it.
    @ColumnInfo(name = "createdAt")
    private long createdAt;
    // Leaves objectId null, so it has to be set before the row is inserted.
    public ResourceDownCollectDbEntity() {
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getBaiduContent() {
        return baiduContent;
    }

    public String getClassify() {
        return classify;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDownNum() {
        return downNum;
    }

    public String getEbookClassify() {
        return ebookClassify;
    }

    public String getEbookFileUrl() {
        return ebookFileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKuakeContent() {
        return kuakeContent;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isGone() {
        return isGone;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public void setBaiduContent(String baiduContent) {
        this.baiduContent = baiduContent;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setEbookClassify(String ebookClassify) {
        this.ebookClassify = ebookClassify;
    }

    public void setEbookFileUrl(String ebookFileUrl) {
        this.ebookFileUrl = ebookFileUrl;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKuakeContent(String kuakeContent) {
        this.kuakeContent = kuakeContent;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
