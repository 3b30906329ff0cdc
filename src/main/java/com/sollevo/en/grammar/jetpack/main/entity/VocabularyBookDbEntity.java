/*
 * Room row for the vocabulary book table, keyed by the word itself, with a descending index on
 * createdAt. The note is kept non-null both at the column level and in code: every constructor and
 * setNote turn a null note into "". Learn status is an int meant to hold one of the three STATUS
 * constants.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The descending index on createdAt suits queries ordered newest-added first.
 */
@Entity(tableName = "vocabulary_book_table",
        indices = @Index(value = {"createdAt"}, orders = Index.Order.DESC, name = "index_vocabulary_book_created_at")
)
public class VocabularyBookDbEntity {

    // These are plain int codes. setLearnStatus does not check its argument, so values other than
    // 0, 1 or 2 are stored as given.
    public static final int STATUS_NEW = 0;//待学习
    public static final int STATUS_MASTERED = 1;//已会
    public static final int STATUS_REVIEWING = 2;//复习中
    // Because the word is the primary key, adding the same word twice targets the same row. The
    // DAO's conflict strategy decides what happens then.
    @NonNull
    @ColumnInfo(name = "word")
    @PrimaryKey
    private String word; // 存储单词内容
    @ColumnInfo(name = "createdAt")
    private long createdAt; // 存储生词本添加时间（毫秒时间戳）
    @ColumnInfo(name = "learnStatus")
    private int learnStatus; // 存储单词学习状态 (0:待学习, 1:已会, 2:复习中)

    @NonNull
    @ColumnInfo(name = "note")
    private String note; // 备注字段，默认空字符串

    // Room uses this no-arg constructor because the other two are marked @Ignore. It sets the note
    // to "" so the NOT NULL column never receives null.
    public VocabularyBookDbEntity() {
        this.note = "";
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    // Returns "" when the note is null, so callers can use the result without a null check.
    public String getNote() {
        return note == null ? "" : note; // 防止 get 出来是 null
    }

    public String getWord() {
        return word;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

    // Stores "" in place of null to keep the @NonNull note column valid.
    public void setNote(String newNote) {
        this.note = newNote == null ? "" : newNote;
    }

    public void setWord(String word) {
        this.word = word;
    }

    // @Ignore keeps Room from choosing this constructor. It exists for app code that builds a row
    // with an empty note.
    @Ignore
    public VocabularyBookDbEntity(@NonNull String word, long createdAt, int learnStatus) {
        this.word = word;
        this.createdAt = createdAt;
        this.learnStatus = learnStatus;
        this.note = ""; // 默认为空
    }

    @Ignore
    public VocabularyBookDbEntity(@NonNull String word, long createdAt, int learnStatus, String note) {
        this.word = word;
        this.createdAt = createdAt;
        this.learnStatus = learnStatus;
        // A null note passed in becomes "", the same rule setNote follows.
        this.note = (note == null) ? "" : note;
    }
}
