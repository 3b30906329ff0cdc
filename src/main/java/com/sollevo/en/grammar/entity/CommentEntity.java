/*
 * Plain holder for one comment on a piece of writing: its text, a time string and the commenter's
 * name. WritingEntity gets lists of these from WritingCommentParser.
 */
package com.sollevo.en.grammar.entity;

/**
 * 作文评论实体类
 */
public class CommentEntity {

    private String commentText;
    /**
     * The time is kept as a String, so no date format is checked or enforced here.
     */
    private String dataTime;
    private String userName;

    public String getCommentText() {
        return commentText;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
