/*
 * Stores one piece of writing: author name, time, title, body, a raw comments string, an avatar
 * URL, an int level and a praise count. The comments string is parsed into CommentEntity objects
 * by WritingCommentParser only when first asked for, and the result is cached in a transient
 * field. setComments and invalidateParsedComments clear that cache. Parcelable support writes only
 * the eight stored fields, so a rebuilt object parses its comments again on first access.
 */
package com.sollevo.en.grammar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

import com.sollevo.en.grammar.utils.WritingCommentParser;

import java.util.List;

/**
 * 作文实体类，getParsedComments() 延迟解析评论字符串
 */
public class WritingEntity extends BmobObject implements Parcelable {

    private static final long serialVersionUID = -2730644354146271254L;
    private String userName;
    private String dataTime;
    private String writingTitle;
    private String writingInfo;
    private String comments;
    private String userIconUrl;

    // 延迟解析字段，首次访问时才解析，瞬态字段（Parcelable 不处理）
    private transient List<CommentEntity> parsedComments;

    /**
     * Both default to 0 until set or loaded.
     */
    private int level;
    private int praise;

    public WritingEntity() {
    }

    public String getComments() {
        return comments;
    }

    public String getDataTime() {
        return dataTime;
    }

    public int getLevel() {
        return level;
    }

    /**
     * 延迟获取已解析的评论列表。首次调用时才解析 comments 字符串。
     * setComments 时自动重置缓存。
     */
    public List<CommentEntity> getParsedComments() {
        // A null cache is what triggers parsing. Once parsed, the same list is returned on later
        // calls until setComments or invalidateParsedComments sets the cache back to null.
        if (parsedComments == null) {
            parsedComments = WritingCommentParser.parse(comments);
        }
        return parsedComments;
    }

    /**
     * 确保评论已解析
     */
    public void ensureParsedComments() {
        // Runs the same lazy step as getParsedComments but returns nothing. Calling it earlier
        // means a later getParsedComments only reads the cache.
        if (parsedComments == null) {
            parsedComments = WritingCommentParser.parse(comments);
        }
    }

    public int getPraise() {
        return praise;
    }

    public String getUserIconUrl() {
        return this.userIconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getWritingInfo() {
        return writingInfo;
    }

    public String getWritingTitle() {
        return writingTitle;
    }

    /**
     * 使延迟解析缓存失效（如需强制重新解析）
     */
    public void invalidateParsedComments() {
        // Clears the cache without touching the comments string, so the next getParsedComments
        // parses the same string again.
        parsedComments = null;
    }

    public void setComments(String comments) {
        this.comments = comments;
        // Without this reset, getParsedComments would keep returning the list parsed from the old
        // string.
        this.parsedComments = null; // 重置缓存
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWritingInfo(String writingInfo) {
        this.writingInfo = writingInfo;
    }

    public void setWritingTitle(String writingTitle) {
        this.writingTitle = writingTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six strings, then level and praise as ints. The Parcel constructor must read them
        // in this same order. Neither the cached parsed list nor any fields inherited from
        // BmobObject are written here.
        dest.writeString(this.userName);
        dest.writeString(this.dataTime);
        dest.writeString(this.writingTitle);
        dest.writeString(this.writingInfo);
        dest.writeString(this.comments);
        dest.writeString(this.userIconUrl);
        dest.writeInt(this.level);
        dest.writeInt(this.praise);
    }

    /**
     * Reads back in the same order as writeToParcel. parsedComments is left null, so the first
     * getParsedComments parses the restored comments string.
     */
    public WritingEntity(Parcel in) {
        this.userName = in.readString();
        this.dataTime = in.readString();
        this.writingTitle = in.readString();
        this.writingInfo = in.readString();
        this.comments = in.readString();
        this.userIconUrl = in.readString();
        this.level = in.readInt();
        this.praise = in.readInt();
    }

    /**
     * Android rebuilds WritingEntity through this CREATOR. createFromParcel uses the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<WritingEntity> CREATOR = new Creator<WritingEntity>() {
        @Override
        public WritingEntity createFromParcel(Parcel source) {
            return new WritingEntity(source);
        }

        @Override
        public WritingEntity[] newArray(int size) {
            return new WritingEntity[size];
        }
    };
}
