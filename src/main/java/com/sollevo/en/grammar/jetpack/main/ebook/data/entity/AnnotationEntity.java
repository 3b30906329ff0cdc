/*
 * Room maps each instance to one row of ebook_annotation, and book_key is indexed so one book's
 * annotations can be queried by that column. The two required strings start as empty strings,
 * while excerpt, note, chapter title and Bmob objectId may stay null. A new object defaults to
 * highlight style, sync status 0 and tint 0xFFFFEB3B, a literal above Integer.MAX_VALUE that is
 * held as the signed int -5317. Leaving id at 0 lets Room assign the key on insert.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.data.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 标注实体类
 * 用户在阅读电子书时产生的标注信息，包含高亮、下划线或备注等标记。
 * 存储了标注的位置（书籍Key、锚点JSON）、关联的原文摘录文字、附加的备注文本、样式类型和颜色以及同步状态。
 */
@Entity(
        tableName = "ebook_annotation",
        indices = {@Index("book_key")}
)
public class AnnotationEntity {

    // These are the values meant for the style column; nothing in the entity checks that style
    // holds one of them.
    public static final int STYLE_HIGHLIGHT = 0; // 高亮样式
    public static final int STYLE_UNDERLINE = 1; // 仅下划线
    public static final int STYLE_NOTE = 2; // 带备注的标注
    // 主键ID，数据库自增
    @PrimaryKey(autoGenerate = true)
    public long id;
    // 书籍关联键
    @NonNull
    @ColumnInfo(name = "book_key")
    public String bookKey = "";
    // 标注位置的 JSON 快照
    @NonNull
    @ColumnInfo(name = "locator_json")
    public String locatorJson = "";
    // 标注样式类型（高亮、下划线、备注）
    @ColumnInfo(name = "style")
    public int style = STYLE_HIGHLIGHT;
    // 高亮的显示颜色值
    @ColumnInfo(name = "tint_color")
    public int tintColor = 0xFFFFEB3B; // 默认高亮黄色
    // 标注对应的原文摘录
    @Nullable
    @ColumnInfo(name = "excerpt_text")
    public String excerptText;
    //  用户输入的注释内容
    @Nullable
    @ColumnInfo(name = "note")
    public String note;
    // 所属章节标题
    @Nullable
    @ColumnInfo(name = "chapter_title")
    public String chapterTitle;
    // 创建时间
    @ColumnInfo(name = "created_at")
    public long createdAt;
    // 更新时间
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
