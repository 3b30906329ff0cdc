/*
 * Room maps each instance to one row of ebook_bookmark, indexed on book_key. A row ties a book key
 * to a JSON locator, an optional chapter title, a double progression and created and updated
 * timestamps. It also carries a sync status starting at 0 and an optional Bmob objectId. Both
 * required strings default to empty rather than null.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.data.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 书籍书签实体类
 * 记录用户在阅读电子书时收藏的位置。
 * 包含了书籍关联信息、进度定位数据。
 */
@Entity(
        tableName = "ebook_bookmark",
        indices = {@Index("book_key")} // 为书籍Key建立索引
)
public class BookmarkEntity {
    // An id of 0 tells Room to generate one on insert.
    @PrimaryKey(autoGenerate = true) // 数据库自增主键
    public long id;
    // 书籍关联键，标识所属书籍
    @NonNull
    @ColumnInfo(name = "book_key")
    public String bookKey = "";

    // 书签位置的 JSON 快照
    @NonNull
    @ColumnInfo(name = "locator_json")
    public String locatorJson = "";

    // 所属章节标题
    @Nullable
    @ColumnInfo(name = "chapter_title")
    public String chapterTitle;

    // 整书阅读进度
    @ColumnInfo(name = "progression")
    public double progression;

    // 书签的创建时间
    @ColumnInfo(name = "created_at")
    public long createdAt;

    // 书签的修改时间
    @ColumnInfo(name = "updated_at")
    public long updatedAt;
    
    // 后端同步状态
    @ColumnInfo(name = "sync_status")
    public int syncStatus = 0;
    
    // Bmob 后端的 objectId
    @Nullable
    @ColumnInfo(name = "bmob_object_id")
    public String bmobObjectId;
    
}
